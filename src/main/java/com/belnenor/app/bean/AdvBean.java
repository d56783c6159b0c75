package com.belnenor.app.bean;

/**
 * Advert of the rush-sale pages (rebate.advs → data[]).
 */
public class AdvBean {

    /**
     * Image address of the advert.
     */
    private String thumb;

    public String getThumb() {
        return thumb;
    }
}
