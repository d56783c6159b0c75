package com.belnenor.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Times are Unix timestamps in seconds, as the server sends them.
 */
public class DateUtil {

    /**
     * 当前时间戳 (seconds).
     */
    public static String timeStamp() {
        // Integer division drops the milliseconds, e.g. 1700000000999 ms → "1700000000".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 时间戳 (seconds) → text in the given format, e.g. "yyyy-MM-dd HH:mm:ss".
     */
    public static String timeStamp2Date(String seconds, String format) {
        // Uses the device's time zone and locale. Text that is not a number throws
        // NumberFormatException.
        return new SimpleDateFormat(format).format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * Distance between two timestamps as a sign and the seconds: now - end, "-3600" when end is an
     * hour ahead, "+0" when they are equal. Callers drop the sign and count down the seconds.
     */
    public static String twoDateDistance(String now, String end) {
        long d = Long.parseLong(now) - Long.parseLong(end);
        return (d < 0 ? "-" : "+") + Math.abs(d);
    }
}
