/*
 * Holds one news category's id and name as read-only text, set nowhere in the class.
 */
package com.belnenor.app.bean;

/**
 * News category (article.article_category → data.category[]).
 */
public class TabLayoutBean {

    private String id;
    private String category_name;

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
