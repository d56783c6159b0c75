/*
 * Stacks each child one full layout height below the previous one and switches between the first
 * two by scrolling this view: scroll 0 shows the first child, and a scroll equal to the height
 * shows the second. Interception takes over a vertical drag only at the boundary, when the first
 * child cannot scroll further down or the second cannot scroll further up; the drag then moves the
 * scroll directly. On release an animation settles to open or closed, and only when it ends does
 * the status change and the listener hear about it.
 */
package com.belnenor.app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * 上拉查看详情的两段式容器：第一个子View是前面的内容，第二个子View是详情，叠在其下方。
 * 前面的内容滚到底后继续上拉打开详情；详情滚到顶后继续下拉关闭详情。状态改变时回调监听。
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        OPEN, CLOSE
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /**
     * This is the share of the height a drag must cover to switch. From closed, pulling more than
     * 20% opens the details; from open, pulling back more than 20% closes them.
     */
    private static final float SWITCH_RATIO = 0.2f;

    private Status status = Status.CLOSE;
    private OnSlideDetailsListener onSlideDetailsListener;
    private final int touchSlop;
    private float downX;
    private float downY;
    private ValueAnimator animator;

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.onSlideDetailsListener = listener;
    }

    /**
     * 关闭详情，回到前面的内容
     */
    public void smoothClose(boolean smooth) {
        if (smooth) {
            animateTo(Status.CLOSE);
        } else {
            // Without animation it jumps straight back to the first child and reports CLOSE if the
            // status changes.
            scrollTo(0, 0);
            setStatus(Status.CLOSE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Every child gets exactly this view's size, so each page fills the whole layout.
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            // Child i is placed at i times the height, so the second child starts just below the
            // visible area.
            getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
        }
        if (changed) {
            // On a size change the scroll is reset to the resting position for the status at the
            // new height, so an open details page stays fully shown.
            scrollTo(0, status == Status.OPEN ? height : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // Moves within the touch slop, or moves more sideways than vertical, are left to
                // the children.
                if (Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) {
                    return false;
                }
                if (status == Status.CLOSE) {
                    // When closed, take over an upward drag only once the first child has reached
                    // its bottom.
                    return dy < 0 && !getChildAt(0).canScrollVertically(1);
                }
                // When open, take over a downward drag only when nothing in the details page can
                // still scroll up.
                return dy > 0 && !canScrollUp(getChildAt(1));
        }
        return false;
    }

    /**
     * 详情里是否还有内容可以向上滚（详情一般是包着可滚动控件的容器）
     */
    private boolean canScrollUp(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(-1)) {
            return true;
        }
        // Searches visible descendants depth-first, because the scrolling view may be nested
        // inside the details container.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScrollUp(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int height = getHeight();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                int start = status == Status.OPEN ? height : 0;
                // The scroll follows the finger from the status's resting position and is clamped
                // to 0..height. When open with height 1000, a 150px downward drag gives scroll
                // 850.
                scrollTo(0, (int) Math.max(0, Math.min(height, start - dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == Status.CLOSE) {
                    // With height 1000, a closed layout opens if released past scroll 200, and an
                    // open one closes if released below 800.
                    animateTo(getScrollY() > height * SWITCH_RATIO ? Status.OPEN : Status.CLOSE);
                } else {
                    animateTo(getScrollY() < height * (1 - SWITCH_RATIO) ? Status.CLOSE : Status.OPEN);
                }
                return true;
        }
        return true;
    }

    private void animateTo(final Status target) {
        if (animator != null) {
            // Listeners are removed before cancelling so the old animation's end callback cannot
            // set a stale status.
            animator.removeAllListeners();
            animator.cancel();
        }
        // Animates from the current scroll to 0 or to the full height over 300 ms.
        animator = ValueAnimator.ofInt(getScrollY(), target == Status.OPEN ? getHeight() : 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo(0, (Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setStatus(target);
            }
        });
        animator.start();
    }

    private void setStatus(Status newStatus) {
        // The listener is told only about real changes.
        if (status != newStatus) {
            status = newStatus;
            onSlideDetailsListener.onStatucChanged(newStatus);
        }
    }
}
