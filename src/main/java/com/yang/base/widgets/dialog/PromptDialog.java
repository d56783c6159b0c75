/*
 * Builds a centred white dialog in code: a padded message above a row of two equal-width buttons,
 * with cancel on the left and confirm on the right. Each button dismisses the dialog and then
 * calls its own listener, so the listener for any button the user can reach must be set before the
 * dialog is shown. CommonDialog also builds its rows with the static addButton helper.
 */
package com.yang.base.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yang.base.R;

/**
 * 提示对话框：a message with a confirm button and, if showCancel, a cancel button. Either button
 * closes the dialog, then calls its listener.
 */
public class PromptDialog extends Dialog {
    public interface OnClickCancelListener {
        void onClick();
    }

    public interface OnClickConfirmListener {
        void onClick();
    }

    private TextView mCancelBtn;
    private TextView mConfirmBtn;
    private OnClickCancelListener mCancelListener;
    private OnClickConfirmListener mConfirmListener;

    public PromptDialog(Context context, String message, boolean showCancel) {
        super(context, R.style.yang_dialog);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);
        TextView messageText = new TextView(context);
        messageText.setText(message);
        messageText.setTextSize(16);
        messageText.setTextColor(0xFF333333);
        messageText.setGravity(Gravity.CENTER);
        // 24dp on every side, which is 72px at density 3.
        int padding = (int) (24 * density);
        messageText.setPadding(padding, padding, padding, padding);
        view.addView(messageText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setBackgroundColor(0xFFF2F2F2);
        int height = (int) (48 * density);
        // Width 0 with weight 1 splits the row evenly between the visible buttons. When showCancel
        // is false, the cancel button is GONE and takes no space, so confirm fills the whole row.
        mCancelBtn = addButton(buttons, "取消", 0xFF333333, Color.WHITE, new LinearLayout.LayoutParams(0, height, 1));
        mCancelBtn.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        mConfirmBtn = addButton(buttons, "确定", Color.WHITE, 0xFFE8382F, new LinearLayout.LayoutParams(0, height, 1));
        view.addView(buttons);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mCancelListener.onClick();
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                mConfirmListener.onClick();
            }
        });
        setContentView(view);
        // The window is 80% of the screen width (864px on a 1080px screen) and as tall as its
        // content.
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** A text button of the dialogs here (CommonDialog's rows too): 16sp, centred, on a solid colour. */
    static TextView addButton(LinearLayout parent, String text, int textColor, int backgroundColor,
                              LinearLayout.LayoutParams params) {
        TextView button = new TextView(parent.getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(textColor);
        button.setBackgroundColor(backgroundColor);
        button.setGravity(Gravity.CENTER);
        // The caller's layout params decide the button's size and margins. The button is returned
        // so the caller can attach a click listener.
        parent.addView(button, params);
        return button;
    }

    /**
     * Only the labels change. The cancel label is set even when that button is hidden.
     */
    public void setBtnText(String cancel, String confirm) {
        mCancelBtn.setText(cancel);
        mConfirmBtn.setText(confirm);
    }

    public void setOnClickCancelListener(OnClickCancelListener listener) {
        mCancelListener = listener;
    }

    public void setOnClickConfirmListener(OnClickConfirmListener listener) {
        mConfirmListener = listener;
    }
}
