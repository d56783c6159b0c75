/*
 * Keeps one dialog in a static field: each show first dismisses the held dialog, then builds a
 * fresh dark rounded panel with a spinner and the message in code and stores it.
 * dismissLoadingDialog closes and forgets it, so later dismiss calls do nothing until the next
 * show.
 */
package com.yang.base.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yang.base.R;

/**
 * 加载框：one at a time for the whole app; showing a new one closes the previous one.
 */
public class LoadingDialog {
    /**
     * Static, so it holds the last shown dialog, and through it that dialog's activity, until
     * dismissLoadingDialog runs.
     */
    private static Dialog mLoadingDialog;

    public static void showLoadingDialog(Activity context, String msg) {
        showLoadingDialog(context, msg, true);
    }

    /**
     * @param cancelable whether back closes it
     */
    public static void showLoadingDialog(Activity context, String msg, boolean cancelable) {
        dismissLoadingDialog();
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        // 20dp in pixels: density 3 gives 60 px of padding and, below, a 30 px corner radius.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB value: alpha 0xCC, about 80 percent opaque, over black.
        background.setColor(0xCC000000);
        background.setCornerRadius(padding / 2);
        view.setBackgroundDrawable(background);
        view.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setText(msg);
        view.addView(text);
        mLoadingDialog = new Dialog(context, R.style.yang_dialog);
        mLoadingDialog.setCancelable(cancelable);
        // Touches outside never close it; only the back key can, and only when cancelable is true.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view);
        mLoadingDialog.show();
    }

    public static void dismissLoadingDialog() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
    }
}
