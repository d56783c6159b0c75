package com.belnenor.app.bean;

/**
 * Shop found by a search.
 */
public class SearchShopBean {

    private String logo;
    private String merchname;

    public String getLogo() {
        return logo;
    }

    public String getMerchname() {
        return merchname;
    }
}
