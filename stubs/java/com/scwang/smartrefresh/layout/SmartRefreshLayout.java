// Replacement for SmartRefreshLayout (com.scwang.smartrefresh.layout, 1.0.4 spelling), which is not
// served: a small pull-to-refresh / pull-up-to-load container written from the app's calls. It holds
// one content view (from the layout XML), a header above it and a footer below it, both made by the
// static creators; dragging the content past the header (footer) height starts a refresh (load).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    private final int mHeaderHeight;
    private final int mFooterHeight;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private View mScrollTarget;
    private OnRefreshLoadmoreListener mListener;
    private int[] mPrimaryColors;
    private boolean mLoadmoreFinished = false;
    private boolean mEnableLoadmoreWhenContentNotFull = false;
    private int mState = IDLE;
    private int mSpinner = 0;
    private ValueAnimator mAnimator;
    private float mDownY;
    private float mDownX;
    private boolean mDragging;

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        mFooterHeight = mHeaderHeight;
        mHeader = sHeaderCreater != null ? sHeaderCreater.createRefreshHeader(context, this) : new ClassicsHeader(context);
        mFooter = sFooterCreater != null ? sFooterCreater.createRefreshFooter(context, this) : new ClassicsFooter(context);
        addView(mHeader.getView());
        addView(mFooter.getView());
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    private View getContent() {
        if (mContent == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != mHeader.getView() && child != mFooter.getView()) {
                    mContent = child;
                    mScrollTarget = findScrollTarget(child);
                    if (mScrollTarget == null) mScrollTarget = child;
                    break;
                }
            }
        }
        return mContent;
    }

    private static boolean isScrollable(View view) {
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof ScrollingView
                || view instanceof WebView;
    }

    /** The first scrolling view in the content: its position decides whether a drag pulls. */
    private static View findScrollTarget(View view) {
        if (isScrollable(view)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = getContent();
        if (content != null) {
            measureChild(content, MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        mHeader.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        mFooter.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = getContent();
        if (content != null) {
            content.layout(getPaddingLeft(), top, getPaddingLeft() + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        mHeader.getView().layout(0, top - mHeaderHeight, r - l, top);
        mFooter.getView().layout(0, bottom, r - l, bottom + mFooterHeight);
        moveSpinner(mSpinner);
    }

    /** Shifts content, header and footer by offset px: positive pulls down, negative up. */
    private void moveSpinner(int offset) {
        mSpinner = offset;
        if (mContent != null) mContent.setTranslationY(offset);
        mHeader.getView().setTranslationY(offset);
        mFooter.getView().setTranslationY(offset);
    }

    private void animateSpinner(int to, long delay) {
        if (mAnimator != null) mAnimator.cancel();
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.setStartDelay(delay);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    private boolean canScroll(int direction) {
        return mScrollTarget != null && mScrollTarget.canScrollVertically(direction);
    }

    private boolean canLoadmore() {
        return mEnableLoadmoreWhenContentNotFull || canScroll(-1) || canScroll(1);
    }

    /** Starts a drag once the finger has moved vertically towards an edge the content is at. */
    private boolean checkDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
            if (dy > 0 && !canScroll(-1)) {
                mDragging = true;
                mHeader.onStateChanged(RefreshState.Pulling);
            } else if (dy < 0 && !canScroll(1) && canLoadmore()) {
                mDragging = true;
                mFooter.onStateChanged(RefreshState.Pulling);
            }
            mDownY = ev.getY();
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != IDLE || getContent() == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
            if (mAnimator != null) mAnimator.cancel();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mDragging) {
            checkDrag(ev);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mState != IDLE || getContent() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !checkDrag(ev)) return true;
                int offset = (int) ((ev.getY() - mDownY) / 2);
                if (offset >= 0 && !canScroll(-1)) {
                    offset = Math.min(offset, mHeaderHeight * 3);
                    mHeader.onStateChanged(offset >= mHeaderHeight ? RefreshState.Release : RefreshState.Pulling);
                } else if (offset < 0 && !canScroll(1) && canLoadmore()) {
                    offset = Math.max(offset, -mFooterHeight * 3);
                    mFooter.onStateChanged(offset <= -mFooterHeight ? RefreshState.Release : RefreshState.Pulling);
                } else {
                    offset = 0;
                }
                moveSpinner(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return false;
                mDragging = false;
                if (mSpinner >= mHeaderHeight) {
                    startRefresh();
                } else if (mSpinner <= -mFooterHeight && !mLoadmoreFinished) {
                    startLoadmore();
                } else {
                    animateSpinner(0, 0);
                }
                return true;
        }
        return false;
    }

    private void startRefresh() {
        mState = REFRESHING;
        mHeader.onStateChanged(RefreshState.Working);
        animateSpinner(mHeaderHeight, 0);
        if (mListener != null) mListener.onRefresh(this);
    }

    private void startLoadmore() {
        mState = LOADING;
        mFooter.onStateChanged(RefreshState.Working);
        animateSpinner(-mFooterHeight, 0);
        if (mListener != null) mListener.onLoadmore(this);
    }

    private void finish(final int state, final RefreshInternal view, int delayed, final boolean success) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != state) return;
                mState = IDLE;
                animateSpinner(0, view.onFinish(success));
            }
        }, delayed);
    }

    @Override
    public RefreshLayout autoRefresh() {
        if (mState == IDLE) {
            mState = REFRESHING;
            mHeader.onStateChanged(RefreshState.Working);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    animateSpinner(mHeaderHeight, 0);
                    if (mListener != null) mListener.onRefresh(SmartRefreshLayout.this);
                }
            });
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed, boolean success) {
        finish(REFRESHING, mHeader, delayed, success);
        return this;
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed, boolean success) {
        finish(LOADING, mFooter, delayed, success);
        return this;
    }

    @Override
    public RefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        mFooter.setLoadmoreFinished(finished);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        if (mHeader != null) mHeader.setPrimaryColors(mPrimaryColors);
        if (mFooter != null) mFooter.setPrimaryColors(mPrimaryColors);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }
}
