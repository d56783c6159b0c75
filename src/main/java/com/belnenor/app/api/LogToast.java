/*
 * Wraps android.util.Log so callers pick a level with an int flag: 1 verbose, 2 debug, 3 info, 4
 * warn, 5 error, 6 wtf, and any other value logs nothing. The constructor turns both switches on,
 * so every instance writes logs. showLog uses one fixed tag; showUrl uses another fixed tag and
 * its own switch. The log overloads take the tag from the caller, and one of them appends an
 * exception's stack trace to the message.
 */
package com.belnenor.app.api;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class LogToast {
    /**
     * isLog gates showLog and both log overloads; urlLog gates only showUrl.
     */
    private boolean isLog = false;
    private boolean urlLog = false;
    private String Tag = "ONEZ";

    /**
     * Sets both switches to true, overriding the false initializers.
     */
    public LogToast() {
        isLog = true;
        urlLog = true;
    }

    /**
     * 打印普通字符串
     */
    public void showLog(int flag, String strLog) {
        if (isLog) {// 判断是否显示Log
            switch (flag) {
                case 1:
                    Log.v(Tag, strLog);
                    break;
                case 2:
                    Log.d(Tag, strLog);
                    break;
                case 3:
                    Log.i(Tag, strLog);
                    break;
                case 4:
                    Log.w(Tag, strLog);
                    break;
                case 5:
                    Log.e(Tag, strLog);
                    break;
                case 6:
                    Log.wtf(Tag, strLog);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * 打印请求URL
     */
    public void showUrl(int flag, String strLog) {
        if (urlLog) {// 判断是否显示Log
            switch (flag) {
                case 1:
                    Log.v("UrlData", strLog);
                    break;
                case 2:
                    Log.d("UrlData", strLog);
                    break;
                case 3:
                    Log.i("UrlData", strLog);
                    break;
                case 4:
                    Log.w("UrlData", strLog);
                    break;
                case 5:
                    Log.e("UrlData", strLog);
                    break;
                case 6:
                    Log.wtf("UrlData", strLog);
                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Same flag-to-level mapping as showLog, but with the caller's tag.
     */
    public void log(String tagstr, String strLog, int flag) {
        if (isLog) {// 判断是否显示Log
            switch (flag) {
                case 1:
                    Log.v(tagstr, strLog);
                    break;
                case 2:
                    Log.d(tagstr, strLog);
                    break;
                case 3:
                    Log.i(tagstr, strLog);
                    break;
                case 4:
                    Log.w(tagstr, strLog);
                    break;
                case 5:
                    Log.e(tagstr, strLog);
                    break;
                case 6:
                    Log.wtf(tagstr, strLog);
                    break;
                default:
                    break;
            }

        }

    }

    /*
     * 获取异常堆栈字符串，异常为空或由UnknownHostException引起时返回空串
     */
    private String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        // 异常链中含有UnknownHostException时不输出堆栈
        Throwable t = tr;
        // Walks the whole cause chain, so an UnknownHostException wrapped inside another exception
        // also suppresses the trace.
        while (t != null) {
            if (t instanceof UnknownHostException) {
                return "";
            }
            t = t.getCause();
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        pw.flush();
        // The returned text is the full printStackTrace output, including every Caused by section.
        return sw.toString();
    }

    public void log(String tagstr, String strLog, Throwable tr, int flag) {
        // The trace is appended to the message with no separator; when it is empty, only strLog is
        // logged.
        log(tagstr, strLog + getStackTraceString(tr), flag);
    }

}
