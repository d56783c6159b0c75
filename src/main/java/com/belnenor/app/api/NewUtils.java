/*
 * Shows toasts and checks connectivity through a stored Context, and formats doubles with
 * DecimalFormat. The instance methods read that context, so build the object with the Context
 * constructor; the three-argument formatter is static.
 */
package com.belnenor.app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import java.text.DecimalFormat;

/**
 * 简单而实用的工具
 * 目前提供了Toast、网络状态
 */
public class NewUtils {
    private Context context;

    public NewUtils(Context context) {
        this.context = context;
    }

    /**
     * Leaves context null, so getNetWorkStatus on such an instance returns false through its
     * catch.
     */
    public NewUtils() {

    }

    /**
     * 简化Toast操作
     *
     * @param msg
     */
    public void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 简化Toast操作
     *
     * @param msg
     */
    public void showShort(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 简化Toast操作
     *
     * @param msgId
     */
    public void show(int msgId) {
        Toast.makeText(context, msgId, Toast.LENGTH_LONG).show();
    }


    /**
     * 获取网络状态
     */
    public boolean getNetWorkStatus() {
        try {
            ConnectivityManager con = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            NetworkInfo workinfo = con.getActiveNetworkInfo();
            if (workinfo == null) {
                return false;
            }
            if (workinfo.isConnected()) {
                if (workinfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
            // Reached when the network is not connected or not in CONNECTED state, so true here
            // does not mean a connection is up.
            return workinfo.isAvailable();
        } catch (Exception _ex) {
            return false;
        }
    }

    /**
     * 获取固定位数的数
     * @param d 原浮点数
     * @param integerPlaces 整数个数
     * @param fractionPlaces 小数个数
     */
    public static String changedLengthTo(double d, int integerPlaces,
                                         int fractionPlaces) {
        // 获取一个数值格式化对象
        String pattern = "";
        // With integerPlaces 3 and fractionPlaces 2 the pattern is ##0.00, so 5.678 formats as
        // 5.68; integerPlaces of 1 or less adds no #.
        for (int i = 0; i < integerPlaces - 1; i++)
            pattern += "#";
        pattern += "0.";
        for (int i = 0; i < fractionPlaces; i++)
            pattern += "0";
        DecimalFormat nf = new DecimalFormat(pattern);
        // 格式化数值
        return nf.format(d);
    }

    /**
     * 获取指定小数位数的数
     * @param d 原浮点数
     * @param fractionPlaces 小数个数
     */
    public String changedLengthTo(double d, int fractionPlaces) {
        // The 10 only adds # signs, which set no upper limit, so the output matches the static
        // form's for any integerPlaces.
        return changedLengthTo(d, 10, fractionPlaces);
    }
}
