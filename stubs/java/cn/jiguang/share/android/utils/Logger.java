// Plain stand-in for JShare's Logger (cn.jiguang.share, not served): debug log lines.
package cn.jiguang.share.android.utils;

import android.util.Log;

public class Logger {
    public static void dd(String tag, String msg) {
        Log.d(tag, msg);
    }
}
