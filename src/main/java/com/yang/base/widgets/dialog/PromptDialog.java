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
        int padding = (int) (24 * density);
        messageText.setPadding(padding, padding, padding, padding);
        view.addView(messageText);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setBackgroundColor(0xFFF2F2F2);
        mCancelBtn = addButton(buttons, "取消", 0xFF333333, Color.WHITE);
        mCancelBtn.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        mConfirmBtn = addButton(buttons, "确定", Color.WHITE, 0xFFE8382F);
        view.addView(buttons);
        mCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCancelListener != null) mCancelListener.onClick();
            }
        });
        mConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mConfirmListener != null) mConfirmListener.onClick();
            }
        });
        setContentView(view);
        getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView addButton(LinearLayout parent, String text, int textColor, int backgroundColor) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextSize(16);
        button.setTextColor(textColor);
        button.setBackgroundColor(backgroundColor);
        button.setGravity(Gravity.CENTER);
        parent.addView(button, new LinearLayout.LayoutParams(0,
                (int) (48 * getContext().getResources().getDisplayMetrics().density), 1));
        return button;
    }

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
