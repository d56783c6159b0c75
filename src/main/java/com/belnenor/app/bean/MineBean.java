package com.belnenor.app.bean;

/**
 * Order-state entry of the "my" page: local icon, name and the count of orders in that state.
 */
public class MineBean {

    /**
     * Set once in the constructor; with no setters, the entry is fixed after creation.
     */
    private int icon;
    private String name;
    /**
     * The count is a string; convert it before any arithmetic.
     */
    private String number;

    public MineBean(int icon, String name, String number) {
        this.icon = icon;
        this.name = name;
        this.number = number;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}
