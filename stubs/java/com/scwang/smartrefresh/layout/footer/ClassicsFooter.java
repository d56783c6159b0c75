// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout, not served):
// the pull-up-to-load footer, arrow/spinner and title, or "没有更多数据了" once loading is finished.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.ClassicsView;

public class ClassicsFooter extends ClassicsView<ClassicsFooter> implements RefreshFooter {
    private boolean mNoMoreData = false;

    public ClassicsFooter(Context context) {
        super(context);
        showState(RefreshState.Pulling);
    }

    @Override
    protected void showState(RefreshState state) {
        if (mNoMoreData) {
            showResult("没有更多数据了");
        } else if (state == RefreshState.Pulling) {
            // The arrow here is a text glyph that is swapped between steps; the library's footer
            // turns an arrow image instead.
            show("上拉加载更多", "↑");
        } else if (state == RefreshState.Release) {
            show("释放立即加载", "↓");
        } else {
            show("正在加载...", null);
        }
    }

    @Override
    public int onFinish(boolean success) {
        if (!mNoMoreData) showResult(success ? "加载完成" : "加载失败");
        return mFinishDuration;
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        mNoMoreData = finished;
        showState(RefreshState.Pulling);
    }
}
