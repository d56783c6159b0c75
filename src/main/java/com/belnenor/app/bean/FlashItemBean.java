/*
 * Holds one article list entry as six read-only text fields, the id included; nothing in the class
 * sets a field, so each getter returns null until filled from outside.
 */
package com.belnenor.app.bean;

/**
 * News article of a list (article.articles → data.articles[]).
 */
public class FlashItemBean {

    private String id;
    private String article_title;
    private String resp_desc;
    private String article_date_v;
    private String article_readnum_v;
    private String resp_img;

    public String getId() {
        return id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public String getResp_desc() {
        return resp_desc;
    }

    public String getArticle_date_v() {
        return article_date_v;
    }

    public String getArticle_readnum_v() {
        return article_readnum_v;
    }

    public String getResp_img() {
        return resp_img;
    }
}
