package com.belnenor.app.utils;

public class StringUtil {

    /**
     * True when the text is not a mainland mobile number (11 digits starting with 1).
     */
    public static boolean isNotMobileNO(String mobile) {
        // matches needs the whole text to match, so spaces or a +86 prefix fail.
        return mobile == null || !mobile.matches("1\\d{10}");
    }
}
