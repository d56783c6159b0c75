/*
 * Holds one home-page section: its advert image, title image, name and the goods listed under it.
 * Each goods entry is the nested GoodsBean, with id, rebate flag, image, title and discount
 * labels.
 */
package com.belnenor.app.bean;

import java.util.List;

/**
 * Home section (shop.indexSecond → data[]), read with Gson.
 */
public class YanlookBean {

    private String advimg;
    private String titleimg;
    private String name;
    private List<GoodsBean> goods;

    public String getAdvimg() {
        return advimg;
    }

    public String getTitleimg() {
        return titleimg;
    }

    public String getName() {
        return name;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    /**
     * Static, so it can be built with no YanlookBean instance around it.
     */
    public static class GoodsBean {

        private String id;
        private String isrebate;
        private String thumb;
        private String title;
        /**
         * Plain text labels, one per discount.
         */
        private List<String> discounts;

        public String getId() {
            return id;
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

        public List<String> getDiscounts() {
            return discounts;
        }
    }
}
