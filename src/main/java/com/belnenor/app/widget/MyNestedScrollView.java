/*
 * NestedScrollView subclass that adds no behaviour of its own; only the layout constructor is
 * provided.
 */
package com.belnenor.app.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 搜索页提示区的滚动容器。
 */
public class MyNestedScrollView extends NestedScrollView {

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }}
