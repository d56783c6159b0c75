// Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout, not served):
// the pull-to-refresh header, arrow/spinner and title. It shows no last-refresh time, which the app
// turns off (setEnableLastTime(false)).
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsHeader extends ClassicsView<ClassicsHeader> implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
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
        return mFinishDuration;
    }

    public ClassicsHeader setEnableLastTime(boolean enable) {
        // Ignored: there is no time line, which the library shows or hides.
        return this;
    }
}
