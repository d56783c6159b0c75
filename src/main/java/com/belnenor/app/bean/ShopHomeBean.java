package com.belnenor.app.bean;

/**
 * Goods of a shop (merch.merchIndex / merch.merchGoods → data.goods[]).
 */
public class ShopHomeBean {

    private String thumb;
    private String marketprice;
    private String subtitle;

    public String getThumb() {
        return thumb;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
