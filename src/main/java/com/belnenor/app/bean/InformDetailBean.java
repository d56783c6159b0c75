/*
 * Holds one article's detail as four read-only text fields; unlike the list entry it has no id,
 * and nothing in the class sets a field.
 */
package com.belnenor.app.bean;

/**
 * Article detail (article.articles_detail → data.articles[]).
 */
public class InformDetailBean {

    private String article_title;
    private String resp_desc;
    private String article_date_v;
    private String resp_img;

    public String getArticle_title() {
        return article_title;
    }

    public String getResp_desc() {
        return resp_desc;
    }

    public String getArticle_date_v() {
        return article_date_v;
    }

    public String getResp_img() {
        return resp_img;
    }
}
