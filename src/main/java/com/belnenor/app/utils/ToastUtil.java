/*
 * Shows a short toast from the application context, so callers need no context of their own.
 */
package com.belnenor.app.utils;

import android.widget.Toast;

import com.belnenor.app.application.AppContext;

public class ToastUtil {

    public static void TextToast(String msg) {
        Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
