package com.belnenor.app.bean;

/**
 * One row of the acoustic list screen: title and progress (percent).
 */
public class AcousticListBean {

    private String title;
    /**
     * Progress as a whole percent, for example 40 for 40%.
     */
    private int pos;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
