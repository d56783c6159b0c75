package com.belnenor.app.bean;

/**
 * Bank name for a bank-card withdrawal (member.withdrawapp → data.banklist[]).
 */
public class BankNamebean {

    /**
     * Display name offered in the bank list.
     */
    private String bankname;

    public String getBankname() {
        return bankname;
    }
}
