/*
 * Holds one order of the order lists with its shop, its ids and its goods lines; each goods line
 * carries prices, spec pairs, refund and comment state as text, plus a pick flag. Only the pick
 * flag has a setter; every other field is read-only and stays null until filled from outside.
 */
package com.belnenor.app.bean;

import java.util.List;

/**
 * Order of the order lists (userorder.get_list → data.list[]).
 */
public class PendPayBean {

    private String shopname;
    private String orderid;
    private String merchid;
    /**
     * Null when no goods were filled in; a loop over it needs a null check first.
     */
    private List<GoodsListBean> goodsList;

    public String getShopname() {
        return shopname;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getMerchid() {
        return merchid;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * Goods line of an order; check is the local pick state.
     */
    public static class GoodsListBean {

        private String id;
        private String optionid;
        /**
         * Each goods line keeps its own orderid besides the outer one, since a static nested
         * object holds no reference to its enclosing order.
         */
        private String orderid;
        private String thumb;
        private String title;
        private String cateName;
        private String marketprice;
        private String productprice;
        private String totalItem;
        private String priceItem;
        private List<SpecsItemsBean> specsItems;
        /**
         * Refund and comment state are text, not numeric codes; a key missing from the input
         * leaves them null.
         */
        private String refundid;
        private String refundStatus;
        private String refundType;
        private String commentStatus;
        /**
         * Starts false for each new line; only setCheck changes it.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getOptionid() {
            return optionid;
        }

        public String getOrderid() {
            return orderid;
        }

        public String getThumb() {
            return thumb;
        }

        public String getTitle() {
            return title;
        }

        public String getCateName() {
            return cateName;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getProductprice() {
            return productprice;
        }

        public String getTotalItem() {
            return totalItem;
        }

        public String getPriceItem() {
            return priceItem;
        }

        public List<SpecsItemsBean> getSpecsItems() {
            return specsItems;
        }

        public String getRefundid() {
            return refundid;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getRefundType() {
            return refundType;
        }

        public String getCommentStatus() {
            return commentStatus;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }

    /**
     * Name/value spec pair used by the goods lines of this class; a distinct type from the
     * same-named pairs in other beans.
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
