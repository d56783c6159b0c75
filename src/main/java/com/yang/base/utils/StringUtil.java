package com.yang.base.utils;

import java.util.List;

/**
 * 字符串工具
 */
public class StringUtil {
    public static boolean isNotEmpty(String str) {
        // A string of only spaces counts as not empty.
        return str != null && str.length() > 0;
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /**
     * 不是手机号：a mainland mobile number is 11 digits, starting with 1 and then 3-9.
     */
    public static boolean isNotMobileNO(String mobile) {
        // mobile must not be null, and the whole string must match, so spaces or a +86 prefix
        // fail.
        return !mobile.matches("^1[3-9]\\d{9}$");
    }
}
