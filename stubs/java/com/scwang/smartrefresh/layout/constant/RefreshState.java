// Part of the SmartRefreshLayout replacement (com.scwang.smartrefresh.layout, not served): the
// steps a header or footer is shown in.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    /** dragged, not far enough to start */
    Pulling,
    /** dragged far enough: letting go starts it */
    Release,
    /** refreshing or loading */
    Working
}
