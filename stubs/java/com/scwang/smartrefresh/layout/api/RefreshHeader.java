// Stand-in for SmartRefreshLayout's RefreshHeader (com.scwang.smartrefresh.layout, not served).
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
