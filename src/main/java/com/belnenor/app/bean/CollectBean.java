/*
 * Holds one collected goods row. The server fields have getters only, while check and visi have
 * setters so the list screen can change them.
 */
package com.belnenor.app.bean;

/**
 * Collected goods (member.favorite.getCollectList → data.collections[]); check/visi are local edit states.
 */
public class CollectBean {

    private String id;
    private String collectid;
    private String title;
    private String thumb;
    private String marketprice;
    private String cates;
    private String isrebate;
    /**
     * Both booleans default to false, so new rows start unchecked and with visi off until a setter
     * changes them.
     */
    private boolean check;
    private boolean visi;

    public String getId() {
        return id;
    }

    public String getCollectid() {
        return collectid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getCates() {
        return cates;
    }

    public String getIsrebate() {
        return isrebate;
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
