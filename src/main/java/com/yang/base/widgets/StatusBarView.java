package com.yang.base.widgets;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spacer as tall as the status bar, for layouts drawn under a see-through status bar
 * (ImmersionBar). Before API 19 the status bar cannot be see-through, so it takes no height.
 */
public class StatusBarView extends View {

    public StatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        // The platform's status bar height; the resource id is 0 when it is missing, which gives
        // no height.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && resourceId > 0) {
            height = getResources().getDimensionPixelSize(resourceId);
        }
        // The height spec is ignored, so layout_height has no effect.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }
}
