// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh.layout, not served).
// Translate: the header/footer moves together with the content, the only style this replacement draws.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
