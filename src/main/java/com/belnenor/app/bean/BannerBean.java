package com.belnenor.app.bean;

/**
 * Banner image (advs[] / banners[] of the home, global and shop pages).
 */
public class BannerBean {

    /**
     * Image address of the banner.
     */
    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
