package com.belnenor.app.bean;

/**
 * Withdrawal record (member.logapp.get_list → data.list[]); status "-1"/"0"/"1".
 */
public class WithDataBean {

    private String money;
    private String createtime;
    private String status;
    private String realmoney;
    private String deductionmoney;

    public String getMoney() {
        return money;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getStatus() {
        return status;
    }

    public String getRealmoney() {
        return realmoney;
    }

    public String getDeductionmoney() {
        return deductionmoney;
    }
}
