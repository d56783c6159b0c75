// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh.layout, 1.0.4
// spelling), which is not served: only the members the app calls, implemented by SmartRefreshLayout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public interface RefreshLayout {
    /** Opens the header and calls the listener's onRefresh, as a pull would. */
    RefreshLayout autoRefresh();

    RefreshLayout finishRefresh(int delayed, boolean success);

    RefreshLayout finishLoadmore(int delayed, boolean success);

    /** true: no more pages, a pull-up shows "没有更多数据了" and loads nothing. */
    RefreshLayout setLoadmoreFinished(boolean finished);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    /** Colour resources: [0] background of header and footer, [1] their text. */
    RefreshLayout setPrimaryColorsId(int... colorIds);

    RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable);
}
