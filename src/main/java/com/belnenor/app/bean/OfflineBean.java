/*
 * Holds one downline member as five read-only text fields; counts and totals stay strings, and
 * nothing in the class sets a field, so each getter returns null until filled from outside.
 */
package com.belnenor.app.bean;

/**
 * Downline member (appcommission.down.get_list → data.list[]).
 */
public class OfflineBean {

    private String avatar;
    private String nickname;
    private String agenttime;
    private String commission_total;
    private String agentcount;

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAgenttime() {
        return agenttime;
    }

    public String getCommission_total() {
        return commission_total;
    }

    public String getAgentcount() {
        return agentcount;
    }
}
