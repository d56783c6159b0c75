/*
 * Holds one after-sale request as nine read-only text fields covering the goods, amounts, time,
 * code and way; nothing in the class sets a field, so each getter returns null until filled.
 */
package com.belnenor.app.bean;

/**
 * After-sale request (goodsrefund.refundStatus → data).
 */
public class RefundDataBean {

    private String goods_thumb;
    private String goods_name;
    /**
     * Price, count and refund amount are strings; parse them before any arithmetic.
     */
    private String goods_price;
    private String goods_num;
    private String content;
    private String back_price;
    private String create_time;
    private String refund_code;
    private String refund_way;

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getGoods_num() {
        return goods_num;
    }

    public String getContent() {
        return content;
    }

    public String getBack_price() {
        return back_price;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getRefund_code() {
        return refund_code;
    }

    public String getRefund_way() {
        return refund_way;
    }
}
