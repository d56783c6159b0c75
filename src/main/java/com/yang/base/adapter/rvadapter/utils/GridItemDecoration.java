/*
 * Reserves a divider-high gap under each row in getItemOffsets and paints that gap in onDraw, so
 * the line sits in exactly the space the rows leave.
 */
package com.yang.base.adapter.rvadapter.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yang.base.R;

/**
 * 分割线：a 1dp line in gray2 under every item.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint = new Paint();
    private int mDividerHeight;

    public GridItemDecoration(Context context) {
        mPaint.setColor(ContextCompat.getColor(context, R.color.gray2));
        // Height is the density cut to whole pixels with a floor of 1: density 2.75 gives 2 px,
        // density 0.75 gives 1 px.
        mDividerHeight = Math.max(1, (int) context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Adding translationY makes the line move with a row during item animations instead of
            // staying at its laid-out spot.
            float top = child.getBottom() + child.getTranslationY();
            // Spans only the child's own left-to-right extent, not the full width of the list.
            c.drawRect(child.getLeft(), top, child.getRight(), top + mDividerHeight, mPaint);
        }
    }
}
