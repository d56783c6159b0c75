/*
 * Holds the parsed withdrawal page data. The one field is the nested last-used account, whose
 * values are exposed through getters only.
 */
package com.belnenor.app.bean;

/**
 * Withdrawal page data (member.withdrawapp → data); last_data is the last withdrawal account used.
 */
public class BalanceDataBean {

    private LastDataBean last_data;

    public LastDataBean getLast_data() {
        return last_data;
    }

    /**
     * applytype: "1" WeChat, "2" Alipay, "3" bank card.
     */
    public static class LastDataBean {

        /**
         * There are no setters, so after parsing these values are only read. applytype is kept as
         * a string code, not a number.
         */
        private String applytype;
        private String alipay;
        private String realname;
        private String bankcard;
        private String bankname;

        public String getApplytype() {
            return applytype;
        }

        public String getAlipay() {
            return alipay;
        }

        public String getRealname() {
            return realname;
        }

        public String getBankcard() {
            return bankcard;
        }

        public String getBankname() {
            return bankname;
        }
    }
}
