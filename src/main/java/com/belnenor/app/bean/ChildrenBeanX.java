package com.belnenor.app.bean;

import java.util.List;

/**
 * Second-level category of the category page with its child cells.
 */
public class ChildrenBeanX {

    private String name;
    /**
     * The cells shown under this name.
     */
    private List<ChildrenBean> children;

    public String getName() {
        return name;
    }

    public List<ChildrenBean> getChildren() {
        return children;
    }
}
