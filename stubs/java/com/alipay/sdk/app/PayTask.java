// Plain stand-in for Alipay's PayTask (com.alipay.sdk.app): the real pay() needs Alipay's own app and
// service, which this build cannot reach, so nothing is ever paid. pay() answers in the SDK's
// resultStatus={…};result={…};memo={…} form with 6001 — the cashier was left without paying — and the
// order stays unpaid. Only a test's own call to setPaidForTest(true) makes it answer 9000, with the
// order's out_trade_no (read from orderInfo) in the result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayTask {
    private static volatile boolean sPaidForTest = false;
    private static final Pattern OUT_TRADE_NO = Pattern.compile("out_trade_no\"?\\s*[:=]\\s*\"?([^\"&,}]*)");

    /** For tests only: true makes every later pay() answer paid, false unpaid again. */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        if (!sPaidForTest) {
            return "resultStatus={6001};result={};memo={支付未完成}";
        }
        String outTradeNo = "";
        try {
            Matcher matcher = OUT_TRADE_NO.matcher(URLDecoder.decode(orderInfo, "UTF-8"));
            if (matcher.find()) outTradeNo = matcher.group(1);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return "resultStatus={9000};result={{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\","
                + "\"out_trade_no\":\"" + outTradeNo + "\"}}};memo={}";
    }
}
