package com.belnenor.app.bean;

/**
 * Nav entry of the home page (shop.indexFirst → data.navs[]); url is the category id.
 */
public class Host_index_Bean {

    private String icon;
    private String navname;
    private String url;

    public String getIcon() {
        return icon;
    }

    public String getNavname() {
        return navname;
    }

    public String getUrl() {
        return url;
    }
}
