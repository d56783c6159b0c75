// Plain stand-in for OpenIM's IMNotificationUtils (com.alibaba.mobileim, not served): shows a toast.
package com.alibaba.mobileim.utility;

import android.content.Context;
import android.widget.Toast;

public class IMNotificationUtils {
    private static final IMNotificationUtils sInstance = new IMNotificationUtils();

    public static IMNotificationUtils getInstance() {
        return sInstance;
    }

    public void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
