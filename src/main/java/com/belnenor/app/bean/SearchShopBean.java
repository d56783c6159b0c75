package com.belnenor.app.bean;

/**
 * Shop found by a search (search.search type 2 → data.result[]).
 */
public class SearchShopBean {

    /**
     * Only the shop type fits this bean; goods results of a search use SearchCommBean.
     */
    private String id;
    private String logo;
    private String merchname;

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getMerchname() {
        return merchname;
    }
}
