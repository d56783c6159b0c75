/*
 * Holds one global-buy goods card as five read-only text fields; nothing here sets them, so each
 * getter returns null until filled from outside.
 */
package com.belnenor.app.bean;

/**
 * Goods of the global-buy pages (world.index / world.getGoods).
 */
public class GlobalIndexBean {

    private String id;
    private String thumb;
    private String title;
    private String marketprice;
    private String city;

    public String getId() {
        return id;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getCity() {
        return city;
    }
}
