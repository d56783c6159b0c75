package com.belnenor.app.bean;

/**
 * Category nav of the global-buy home (world.index → data.navs[]).
 */
public class GridHomeBean {

    private String id;
    private String name;
    /**
     * An image address kept as received; no URL is built here.
     */
    private String thumb;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }
}
