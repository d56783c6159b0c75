// Replacement for SmartRefreshLayout (com.scwang.smartrefresh.layout, 1.0.4 spelling), which is not
// served: a small pull-to-refresh / pull-up-to-load container written from the app's calls. It holds
// one content view (from the layout XML: a list or scroll view in every layout of the app), whose
// scrolling decides whether a drag pulls, a header above it and a footer below it, both made by the
// static creators (the app sets them before any layout is made); dragging the content past the
// header (footer) height starts a refresh (load).
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mTouchSlop;
    /** Height of the header and of the footer. */
    private final int mEdgeHeight;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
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
        mEdgeHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
        // With no creator set this throws a NullPointerException, whereas the library falls back
        // to its own default header and footer.
        mHeader = sHeaderCreater.createRefreshHeader(context, this);
        mFooter = sFooterCreater.createRefreshFooter(context, this);
        addView(mHeader.getView());
        addView(mFooter.getView());
        if (mPrimaryColors != null) {
            mHeader.setPrimaryColors(mPrimaryColors);
            mFooter.setPrimaryColors(mPrimaryColors);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only this child is measured and laid out, so a header or footer placed in the layout XML
        // is not picked up as the library does it, and any later child gets no size.
        mContent = getChildAt(2); // the layout's child, after the header and footer added above
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        measureChild(mContent, MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        mHeader.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mEdgeHeight, MeasureSpec.EXACTLY));
        mFooter.getView().measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(mEdgeHeight, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        mContent.layout(getPaddingLeft(), top, getPaddingLeft() + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        mHeader.getView().layout(0, top - mEdgeHeight, r - l, top);
        mFooter.getView().layout(0, bottom, r - l, bottom + mEdgeHeight);
        moveSpinner(mSpinner);
    }

    /** Shifts content, header and footer by offset px: positive pulls down, negative up. */
    private void moveSpinner(int offset) {
        mSpinner = offset;
        mContent.setTranslationY(offset);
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
        return mContent.canScrollVertically(direction);
    }

    /** A pull up opens the footer at the content's end, if the content scrolls or loading on a short one is on. */
    private boolean canPullUp() {
        return !canScroll(1) && (mEnableLoadmoreWhenContentNotFull || canScroll(-1));
    }

    /** Starts a drag once the finger has moved vertically towards an edge the content is at. */
    private boolean checkDrag(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(ev.getX() - mDownX)) {
            if (dy > 0 && !canScroll(-1)) {
                mDragging = true;
                mHeader.onStateChanged(RefreshState.Pulling);
            } else if (dy < 0 && canPullUp()) {
                mDragging = true;
                mFooter.onStateChanged(RefreshState.Pulling);
            }
            mDownY = ev.getY();
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mState != IDLE) return false;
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
        if (mState != IDLE) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !checkDrag(ev)) return true;
                // The pull is a flat half of the finger's travel since the drag began, capped at
                // three edge heights and with no easing as the library has: 150 px of travel moves
                // the content 75 px.
                int offset = (int) ((ev.getY() - mDownY) / 2);
                if (offset >= 0 && !canScroll(-1)) {
                    offset = Math.min(offset, mEdgeHeight * 3);
                    mHeader.onStateChanged(offset >= mEdgeHeight ? RefreshState.Release : RefreshState.Pulling);
                } else if (offset < 0 && canPullUp()) {
                    offset = Math.max(offset, -mEdgeHeight * 3);
                    mFooter.onStateChanged(offset <= -mEdgeHeight ? RefreshState.Release : RefreshState.Pulling);
                } else {
                    offset = 0;
                }
                moveSpinner(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mDragging) return false;
                mDragging = false;
                if (mSpinner >= mEdgeHeight) {
                    startRefresh();
                } else if (mSpinner <= -mEdgeHeight && !mLoadmoreFinished) {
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
        animateSpinner(mEdgeHeight, 0);
        if (mListener != null) mListener.onRefresh(this);
    }

    private void startLoadmore() {
        mState = LOADING;
        mFooter.onStateChanged(RefreshState.Working);
        animateSpinner(-mEdgeHeight, 0);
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
            // Posted, so onRefresh runs after the caller (an onCreate) has finished, as after a pull.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    startRefresh();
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

    /** Called by the header creator, before header and footer exist: the constructor applies them. */
    @Override
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        // Colours are only stored here, so a call after the constructor recolours nothing; the
        // library's method applies them to the header and footer at once.
        mPrimaryColors = new int[colorIds.length];
        for (int i = 0; i < colorIds.length; i++) {
            mPrimaryColors[i] = ContextCompat.getColor(getContext(), colorIds[i]);
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }
}
