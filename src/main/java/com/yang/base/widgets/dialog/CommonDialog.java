/*
 * Builds a bottom sheet in code: a vertical list of 50dp white rows on a light grey background,
 * with one row per string in items and a cancel row last, laid out full width at the bottom of the
 * window. An item row dismisses the dialog and then passes its index to the listener given to
 * setOnClickListener, so that listener must be set before any item is tapped.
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
 * 底部选项对话框：one row per item and a "取消" row; tapping an item closes the dialog and reports
 * its position (0 = first item).
 */
public class CommonDialog extends Dialog {
    public interface OnClickListener {
        void onItemClick(int position);
    }

    private OnClickListener mListener;

    public CommonDialog(Context context, String[] items) {
        super(context, R.style.yang_dialog);
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(0xFFF2F2F2);
        // Each row keeps its own final index. The 1dp top margin lets the grey background show
        // between rows as a divider; at density 2 a row is 100px tall with a 2px gap above it.
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            addRow(view, items[i], 1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    mListener.onItemClick(position);
                }
            });
        }
        // The 8dp margin sets the cancel row apart from the items. It only dismisses and makes no
        // callback.
        addRow(view, "取消", 8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    private TextView addRow(LinearLayout parent, String text, int marginTopDp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
        params.topMargin = (int) (marginTopDp * density);
        return PromptDialog.addButton(parent, text, 0xFF333333, Color.WHITE, params);
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }
}
