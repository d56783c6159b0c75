/*
 * Holds one goods entry of a sale list as read from the server: id, rebate flag, image, title,
 * progress and market price, all kept as text with getters only.
 */
package com.belnenor.app.bean;

/**
 * Goods of a sale list (rebate.goodsList / rebate.pointGoodsList → data.goods[]).
 */
public class VarietiesRushListBean {

    private String goodsid;
    private String isrebate;
    private String thumb;
    private String title;
    /**
     * Kept as text like every field here; this class does no parsing to a number.
     */
    private String progress;
    private String marketprice;

    public String getGoodsid() {
        return goodsid;
    }

    public String getIsrebate() {
        return isrebate;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getProgress() {
        return progress;
    }

    public String getMarketprice() {
        return marketprice;
    }
}
