package com.belnenor.app.bean;

/**
 * Third-level category cell of the category page.
 */
public class ChildrenBean {

    /**
     * This id is what TypelistActivity receives as its "categoryId" extra.
     */
    private String id;
    private String name;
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
