/*
 * Holds one goods search result: seven read-only text fields plus a list of name/value spec pairs,
 * none set within the class.
 */
package com.belnenor.app.bean;

import java.util.List;

/**
 * Goods found by a search (search.search → data.result[]).
 */
public class SearchCommBean {

    private String id;
    private String isrebate;
    private String thumb;
    private String title;
    private String cateName;
    private String marketprice;
    private String productprice;
    /**
     * Null when no spec list was filled in; check before looping.
     */
    private List<SpecsItems> specsItems;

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

    public String getCateName() {
        return cateName;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getProductprice() {
        return productprice;
    }

    public List<SpecsItems> getSpecsItems() {
        return specsItems;
    }

    /**
     * Name/value spec pair; a separate type from the spec pairs of other beans even though the
     * fields match.
     */
    public static class SpecsItems {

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
