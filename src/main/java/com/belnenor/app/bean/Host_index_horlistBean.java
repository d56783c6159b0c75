/*
 * Holds one flash-sale card with its picture, title and two prices, all as read-only text; nothing
 * in the class sets them, so they stay null until filled.
 */
package com.belnenor.app.bean;

/**
 * Flash-sale goods of the home page (shop.indexFirst → data.swipers[]).
 */
public class Host_index_horlistBean {

    private String thumb;
    private String title;
    private String marketprice;
    private String productprice;

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getProductprice() {
        return productprice;
    }
}
