/*
 * Holds one usable coupon: four read-only text fields, with threshold and discount kept as
 * strings, plus a pick flag that alone has a setter.
 */
package com.belnenor.app.bean;

/**
 * Usable coupon at checkout (order.createm.getUseCoupon → data.list[]); check is the local pick.
 */
public class MemberYhqBean {

    private String id;
    private String couponname;
    private String enough;
    private String deduct;
    /**
     * Starts false in a new object; only setCheck changes it.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public String getCouponname() {
        return couponname;
    }

    public String getEnough() {
        return enough;
    }

    public String getDeduct() {
        return deduct;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
