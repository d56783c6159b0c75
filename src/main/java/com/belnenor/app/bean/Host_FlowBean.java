package com.belnenor.app.bean;

/**
 * Hot search word (search.hotWords → data[]).
 */
public class Host_FlowBean {

    /**
     * The only field; getWord_name returns null if it was never filled.
     */
    private String word_name;

    public String getWord_name() {
        return word_name;
    }
}
