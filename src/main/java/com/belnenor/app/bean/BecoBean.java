/*
 * Read-only recommended goods item. isrebate is a string flag of the same kind that
 * TypelistActivity compares with "0" and "1" to pick a goods page.
 */
package com.belnenor.app.bean;

/**
 * Recommended goods (shop.recomment → data.recomments[]).
 */
public class BecoBean {

    private String id;
    private String thumb;
    private String title;
    private String marketprice;
    private String isrebate;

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

    public String getIsrebate() {
        return isrebate;
    }
}
