/*
 * Holds one distribution order as five read-only text fields; nothing in the class sets them, so
 * each getter returns null until the fields are filled from outside.
 */
package com.belnenor.app.bean;

/**
 * Distribution order (appcommission.order.get_list → data.list[]).
 */
public class DistricommFragBean {

    private String ordersn;
    private String level;
    private String createtime;
    private String commission;
    private String status;

    public String getOrdersn() {
        return ordersn;
    }

    public String getLevel() {
        return level;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getCommission() {
        return commission;
    }

    public String getStatus() {
        return status;
    }
}
