/*
 * Wraps one Dialog, built with the library's dialog style, around an inflated layout; the
 * constructor fixes the window width once, and the chained setters change flags or window settings
 * of that same dialog.
 */
package com.yang.base.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yang.base.R;

/**
 * 通用对话框：shows the given layout at widthScale of the screen width (1 = full width), centred
 * unless setShowOnBottom. The setters chain; getView finds a view of the layout.
 */
public class BaseDialog {
    private Dialog mDialog;
    private View mView;

    public BaseDialog(Context context, int layoutId, float widthScale) {
        mDialog = new Dialog(context, R.style.yang_dialog);
        // Inflated without a parent, so the root's own layout params are dropped and the window
        // size set below decides the width.
        mView = LayoutInflater.from(context).inflate(layoutId, null);
        mDialog.setContentView(mView);
        // Example: a 1080 px wide screen with widthScale 0.8 gives 864 px; the product is cut to
        // whole pixels.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * widthScale);
        // Height follows the content of the layout.
        mDialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public BaseDialog setCancelable(boolean cancelable) {
        mDialog.setCancelable(cancelable);
        return this;
    }

    public BaseDialog setCanceledOnTouchOutside(boolean cancel) {
        mDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public BaseDialog setShowOnBottom() {
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        return this;
    }

    public BaseDialog setWindowAnimations(int resId) {
        mDialog.getWindow().setWindowAnimations(resId);
        return this;
    }

    /**
     * Unchecked cast: T comes from the caller's variable type, so a wrong type throws at the call
     * site; an id not in the layout returns null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) mView.findViewById(id);
    }

    public void showDialog() {
        mDialog.show();
    }

    /**
     * Closes the dialog; the same object can be shown again with showDialog.
     */
    public void dismiss() {
        mDialog.dismiss();
    }
}
