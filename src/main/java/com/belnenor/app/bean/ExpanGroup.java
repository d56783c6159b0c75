/*
 * Groups browsing history by day: each instance holds a date label and the goods seen that day,
 * all read-only and filled from outside.
 */
package com.belnenor.app.bean;

import java.util.List;

/**
 * Footprints of one day (member.history.historyList → data.history[]).
 */
public class ExpanGroup {

    private String date;
    private List<ListBean> list;

    public String getDate() {
        return date;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One goods entry seen that day; goodsid and isrebate are kept as text, and as in the outer
     * class nothing here sets a field.
     */
    public static class ListBean {

        private String goodsid;
        private String isrebate;
        private String title;
        private String thumb;
        private String marketprice;
        private String cates;

        public String getGoodsid() {
            return goodsid;
        }

        public String getIsrebate() {
            return isrebate;
        }

        public String getTitle() {
            return title;
        }

        public String getThumb() {
            return thumb;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getCates() {
            return cates;
        }
    }
}
