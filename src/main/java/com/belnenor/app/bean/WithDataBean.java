/*
 * Read-only holder of one withdrawal record: amount asked, amount paid out, amount deducted, time,
 * status code and payout method, each kept as the server's text.
 */
package com.belnenor.app.bean;

/**
 * Withdrawal record (member.logapp.get_list → data.list[]); status "-1"/"0"/"1"; typename is the
 * payout method (微信钱包/支付宝/银行卡).
 */
public class WithDataBean {

    private String money;
    private String createtime;
    /**
     * Compared as text against the codes named above; no numeric form is offered.
     */
    private String status;
    private String realmoney;
    private String deductionmoney;
    private String typename;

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

    public String getTypename() {
        return typename;
    }
}
