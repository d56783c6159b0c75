package com.belnenor.app.bean;

/**
 * Search suggestion (search.imSearch → data[]).
 */
public class Prompt_Bean {

    private String name;

    public String getName() {
        return name;
    }
}
