package com.belnenor.app.bean;

/**
 * Goods of a shop (merch.merchIndex / merch.merchGoods → data.goods[]); id and isrebate pick the product page.
 */
public class ShopHomeBean {

    private String id;
    private String isrebate;
    private String thumb;
    private String marketprice;
    /**
     * Only a subtitle is kept; this bean has no title field.
     */
    private String subtitle;

    public String getId() {
        return id;
    }

    public String getIsrebate() {
        return isrebate;
    }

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
