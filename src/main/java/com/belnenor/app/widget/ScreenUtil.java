package com.belnenor.app.widget;

import android.content.Context;

public class ScreenUtil {

    /**
     * 屏幕高度 (px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
