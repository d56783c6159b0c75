/*
 * Holds one followed shop: three read-only text fields plus two flags, check and visi, which are
 * the only fields with setters.
 */
package com.belnenor.app.bean;

/**
 * Followed shop (merch.followMerchList → data.merchs[]); check/visi are local edit states.
 */
public class FollowBean {

    private String followid;
    private String merchname;
    private String logo;
    /**
     * Both flags default to false in a new object; only setCheck and setVisi change them.
     */
    private boolean check;
    private boolean visi;

    public String getFollowid() {
        return followid;
    }

    public String getMerchname() {
        return merchname;
    }

    public String getLogo() {
        return logo;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isVisi() {
        return visi;
    }

    public void setVisi(boolean visi) {
        this.visi = visi;
    }
}
