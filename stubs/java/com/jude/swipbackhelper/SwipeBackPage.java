// Replacement for SwipeBackHelper's page (com.jude.swipbackhelper, not served): a drag to the right
// that starts at the left edge moves the activity's window content with the finger; let go past the
// close share of the width and the activity finishes, else it slides back. With relate on, the
// activity below moves from -offset to 0 along with it.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * No edge shadow or scrim is drawn behind the sliding page here, unlike the library's swipe
 * layout.
 */
public class SwipeBackPage {
    final Activity mActivity;
    private SwipeLayout mLayout;
    private boolean mEnable = true;
    private float mEdgePercent = 0.1f;
    private float mClosePercent = 0.4f;
    private boolean mRelateEnable = false;
    private int mRelateOffset = 0;
    private boolean mDisallowIntercept = false;

    SwipeBackPage(Activity activity) {
        mActivity = activity;
    }

    /** Puts the window content inside the swipe layout. */
    void attach() {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        mLayout = new SwipeLayout(mActivity);
        mLayout.addView(content);
        decor.addView(mLayout);
    }

    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeEdgePercent(float percent) {
        mEdgePercent = percent;
        return this;
    }

    public SwipeBackPage setClosePercent(float percent) {
        mClosePercent = percent;
        return this;
    }

    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        mRelateEnable = enable;
        return this;
    }

    public SwipeBackPage setSwipeRelateOffset(int offset) {
        mRelateOffset = offset;
        return this;
    }

    public SwipeBackPage setDisallowInterceptTouchEvent(boolean disallow) {
        mDisallowIntercept = disallow;
        return this;
    }

    /** Moves this page to x (0 = in place) and, with relate on, the page below it. */
    private void moveTo(float x) {
        View content = mLayout.getChildAt(0);
        content.setTranslationX(x);
        SwipeBackPage pre = SwipeBackHelper.getPrePage(this);
        if (mRelateEnable && pre != null) {
            pre.mLayout.getChildAt(0).setTranslationX(x <= 0 ? 0 : -mRelateOffset * (1 - x / mLayout.getWidth()));
        }
    }

    private class SwipeLayout extends FrameLayout {
        private final int mTouchSlop;
        private float mDownX;
        private float mDownY;
        private boolean mTracking;
        private boolean mDragging;

        SwipeLayout(Context context) {
            super(context);
            mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            if (!mEnable || mDisallowIntercept) return false;
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mDownX = ev.getX();
                mDownY = ev.getY();
                mTracking = mDownX <= getWidth() * mEdgePercent;
                mDragging = false;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTracking) {
                float dx = ev.getX() - mDownX;
                mDragging = dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY);
            }
            return mDragging;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            if (!mEnable) return false;
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    return mTracking;
                case MotionEvent.ACTION_MOVE:
                    if (!mDragging) onInterceptTouchEvent(ev);
                    if (mDragging) moveTo(Math.max(0, ev.getX() - mDownX));
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (!mDragging) return false;
                    mDragging = false;
                    // Letting go checks only how far the page has moved, not how fast, and both
                    // outcomes jump there at once; the library slides the page to its end and also
                    // lets a fast fling close it.
                    if (getChildAt(0).getTranslationX() > getWidth() * mClosePercent) {
                        moveTo(getWidth());
                        mActivity.finish();
                    } else {
                        moveTo(0);
                    }
                    return true;
            }
            return false;
        }
    }
}
