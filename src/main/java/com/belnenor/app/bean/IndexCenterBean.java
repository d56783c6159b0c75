package com.belnenor.app.bean;

/**
 * Category picture of the home page (shop.indexFirst → data.categorySwipers[]).
 */
public class IndexCenterBean {

    private String thumb;
    private String name;

    public String getThumb() {
        return thumb;
    }

    public String getName() {
        return name;
    }
}
