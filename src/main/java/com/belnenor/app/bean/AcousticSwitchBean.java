package com.belnenor.app.bean;

/**
 * One device switch of the acoustic room: name, time text and on/off state.
 */
public class AcousticSwitchBean {

    private String name;
    private String time;
    /**
     * true means the switch is on.
     */
    private boolean chick;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isChick() {
        return chick;
    }

    public void setChick(boolean chick) {
        this.chick = chick;
    }
}
