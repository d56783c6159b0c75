/*
 * Holds one spec combination's id, item-id key and price as read-only text; nothing in the class
 * sets these fields.
 */
package com.belnenor.app.bean;

/**
 * Spec combination (goods.get_picker → data.options[]); specs is "itemId_itemId…".
 */
public class CommodityZHBean {

    private String id;
    private String specs;
    private String marketprice;

    public String getId() {
        return id;
    }

    public String getSpecs() {
        return specs;
    }

    public String getMarketprice() {
        return marketprice;
    }
}
