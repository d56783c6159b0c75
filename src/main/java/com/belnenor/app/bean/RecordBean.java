package com.belnenor.app.bean;

/**
 * Search history word, kept in RecordLiteHelper.
 */
public class RecordBean {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * Lets RecordLiteHelper.toBean build beans from stored rows.
     */
    public void setName(String name) {
        this.name = name;
    }
}
