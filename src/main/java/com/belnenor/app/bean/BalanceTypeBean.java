/*
 * One selectable withdrawal way: type holds the code and title the text to show.
 */
package com.belnenor.app.bean;

/**
 * Withdrawal way (member.withdrawapp → data.type_array[]).
 */
public class BalanceTypeBean {

    private String type;
    private String title;

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
