/*
 * Holds one coupon of the user as five read-only text fields; status, limit and money values stay
 * strings, so callers compare or parse them themselves.
 */
package com.belnenor.app.bean;

/**
 * Coupon of the user (sale.coupon.my.getCouponList → data.coupons[]).
 */
public class FeastBean {

    private String couponStatus;
    private String limitgoodcateids;
    private String timestr;
    private String couponname;
    private String deductMoney;

    public String getCouponStatus() {
        return couponStatus;
    }

    public String getLimitgoodcateids() {
        return limitgoodcateids;
    }

    public String getTimestr() {
        return timestr;
    }

    public String getCouponname() {
        return couponname;
    }

    public String getDeductMoney() {
        return deductMoney;
    }
}
