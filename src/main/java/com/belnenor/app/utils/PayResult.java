package com.belnenor.app.utils;

/**
 * 支付宝支付结果: the SDK answers "resultStatus={9000};result={...};memo={...}"; memo is not read.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        // A ";" only separates the parts when the next key follows, so one inside a value stays.
        for (String part : rawResult.split(";(?=\\w+=\\{)")) {
            // resultStatus must be tested first, since it also starts with "result".
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = getValue(part, "result");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // The value ends at the part's last "}", so braces inside it are kept, e.g.
        // "result={a{b}}" → "a{b}".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
