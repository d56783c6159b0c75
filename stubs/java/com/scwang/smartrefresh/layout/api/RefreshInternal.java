// Part of the SmartRefreshLayout replacement (com.scwang.smartrefresh.layout, not served): what
// SmartRefreshLayout asks of its header and footer views.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshInternal {
    View getView();

    void setPrimaryColors(int... colors);

    void onStateChanged(RefreshState state);

    /** Shows the result and returns how long (ms) it stays before the view closes. */
    int onFinish(boolean success);
}
