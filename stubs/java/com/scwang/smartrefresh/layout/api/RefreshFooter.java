// Stand-in for SmartRefreshLayout's RefreshFooter (com.scwang.smartrefresh.layout, not served).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    void setLoadmoreFinished(boolean finished);
}
