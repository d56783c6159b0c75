/*
 * Holds one sale category with its title image and the goods listed under it; every field is
 * read-only text or a list, none set within the class.
 */
package com.belnenor.app.bean;

import java.util.List;

/**
 * Category of the category sale (rebate.categoryList → data[]).
 */
public class VarietiesListBean {

    private String id;
    private String titleimg;
    private List<GoodsBean> goods;

    public String getId() {
        return id;
    }

    public String getTitleimg() {
        return titleimg;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * One goods entry of the category; progress and price are kept as strings, so parse them
     * before using them as numbers.
     */
    public static class GoodsBean {

        private String goodsid;
        private String isrebate;
        private String thumb;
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

        public String getProgress() {
            return progress;
        }

        public String getMarketprice() {
            return marketprice;
        }
    }
}
