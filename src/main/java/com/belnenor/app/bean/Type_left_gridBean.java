package com.belnenor.app.bean;

import java.util.List;

/**
 * Top-level category of the category page (category.index → data[]).
 */
public class Type_left_gridBean {

    private String name;
    /**
     * No default list; getChildren returns null if nothing filled it.
     */
    private List<ChildrenBeanX> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBeanX> getChildren() {
        return children;
    }
}
