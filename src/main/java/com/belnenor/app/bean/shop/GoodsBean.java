/*
 * One goods line of the shopping cart: ids, title, image, category, chosen option with its spec
 * pairs, prices, quantity and the server's selected flag. Only the quantity and the local checked
 * state can be changed after reading, so those two are the only fields edited in place.
 */
package com.belnenor.app.bean.shop;

import java.util.List;

/**
 * Goods line of the cart; checked is the local pick state.
 */
public class GoodsBean {

    private String id;
    private String goodsid;
    private String title;
    private String thumb;
    private String cateName;
    private String newOptionTitle;
    private List<SpecsItemsBean> specsItems;
    private String productprice;
    private String marketprice;
    private String total;
    /**
     * The server's own selection flag as text, kept apart from checked, which only this app sets.
     */
    private String selected;
    private boolean checked;

    public String getId() {
        return id;
    }

    public String getGoodsid() {
        return goodsid;
    }

    public String getTitle() {
        return title;
    }

    public String getThumb() {
        return thumb;
    }

    public String getCateName() {
        return cateName;
    }

    public String getNewOptionTitle() {
        return newOptionTitle;
    }

    public List<SpecsItemsBean> getSpecsItems() {
        return specsItems;
    }

    public String getProductprice() {
        return productprice;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getTotal() {
        return total;
    }

    /**
     * Quantity stays text, so callers pass the new count already formatted as a string.
     */
    public void setTotal(String total) {
        this.total = total;
    }

    public String getSelected() {
        return selected;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * One name and value pair of the chosen option; read-only.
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
