/*
 * Holds one goods line of an order: seven read-only text fields plus a list of name/value spec
 * pairs; nothing in the class sets a field.
 */
package com.belnenor.app.bean;

import java.util.List;

/**
 * Goods of an order (userorder.detail → data.goods[]).
 */
public class OrderDetailsBean {

    private String thumb;
    private String cateName;
    private String title;
    private String marketprice;
    private String productprice;
    private String total;
    private String priceItem;
    /**
     * Stays null when no spec list was filled in, so check before looping.
     */
    private List<SpecsItemsBean> specsItems;

    public String getThumb() {
        return thumb;
    }

    public String getCateName() {
        return cateName;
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

    public String getTotal() {
        return total;
    }

    public String getPriceItem() {
        return priceItem;
    }

    public List<SpecsItemsBean> getSpecsItems() {
        return specsItems;
    }

    /**
     * Name/value spec pair; a distinct type from the same-named nested pairs of other beans, so
     * they are not interchangeable.
     */
    public static class SpecsItemsBean {

        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
