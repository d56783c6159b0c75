/*
 * Holds one withdrawal record as five read-only text fields; nothing in the class sets them, so
 * each getter returns null until the fields are filled from outside.
 */
package com.belnenor.app.bean;

/**
 * Commission withdrawal record (appcommission.log.get_list → data.list[]).
 */
public class DistriCommDetaBean {

    private String applyno;
    private String commission;
    private String deductionmoney;
    private String dealtime;
    private String statusstr;

    public String getApplyno() {
        return applyno;
    }

    public String getCommission() {
        return commission;
    }

    public String getDeductionmoney() {
        return deductionmoney;
    }

    public String getDealtime() {
        return dealtime;
    }

    public String getStatusstr() {
        return statusstr;
    }
}
