/*
 * Reads the display's pixel height and the status bar height from the platform's resources.
 */
package com.belnenor.app.widget;

import android.content.Context;

public class ScreenUtil {

    /**
     * 屏幕高度 (px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏高度 (px), -1 when the platform has no status_bar_height dimen.
     */
    public static int getStatusHeight(Context context) {
        // Looks up the platform dimen by name at run time; an id of 0 means the dimen was not
        // found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : -1;
    }
}
