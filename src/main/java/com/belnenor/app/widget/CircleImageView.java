/*
 * Round image view that turns its parent's rounded corners into a circle by choosing the radius.
 */
package com.belnenor.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形图片（头像）：圆角半径取边长的一半。
 */
public class CircleImageView extends RoundImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    protected float getRadius(int width, int height) {
        // Half the shorter side, e.g. 80 by 60 gives 30.
        return Math.min(width, height) / 2f;
    }
}
