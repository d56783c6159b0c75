// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout, not served):
// the pull-to-refresh header, arrow/spinner, title and optional last-refresh time.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends ClassicsView<ClassicsHeader> implements RefreshHeader {
    private final TextView mLastTimeText;

    public ClassicsHeader(Context context) {
        super(context);
        mLastTimeText = new TextView(context);
        mLastTimeText.setTextSize(12);
        mLastTimeText.setVisibility(GONE);
        mTextLayout.addView(mLastTimeText);
        showState(RefreshState.Pulling);
    }

    @Override
    protected void showState(RefreshState state) {
        if (state == RefreshState.Pulling) {
            show("下拉可以刷新", "↓");
        } else if (state == RefreshState.Release) {
            show("释放立即刷新", "↑");
        } else {
            show("正在刷新...", null);
        }
    }

    @Override
    public int onFinish(boolean success) {
        showResult(success ? "刷新完成" : "刷新失败");
        if (success) {
            mLastTimeText.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
        }
        return mFinishDuration;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        mLastTimeText.setVisibility(enable ? VISIBLE : GONE);
        return this;
    }

    @Override
    public ClassicsHeader setAccentColor(int color) {
        mLastTimeText.setTextColor(color);
        return super.setAccentColor(color);
    }
}
