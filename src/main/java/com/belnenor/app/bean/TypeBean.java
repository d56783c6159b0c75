package com.belnenor.app.bean;

/**
 * Entry of a pop-up or spinner list.
 */
public class TypeBean {

    private String id;
    private String name;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
