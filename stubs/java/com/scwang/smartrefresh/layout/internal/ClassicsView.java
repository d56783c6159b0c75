// Part of the SmartRefreshLayout replacement (com.scwang.smartrefresh.layout, not served): the
// look shared by ClassicsHeader and ClassicsFooter, an arrow or a spinner beside a title line.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

@SuppressWarnings("unchecked")
public abstract class ClassicsView<T extends ClassicsView<T>> extends LinearLayout {
    private final TextView mTitleText;
    private final TextView mArrowView;
    private final ProgressBar mProgressView;
    protected int mFinishDuration = 500;

    public ClassicsView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        FrameLayout icon = new FrameLayout(context);
        mArrowView = new TextView(context);
        mArrowView.setGravity(Gravity.CENTER);
        // A platform ProgressBar serves as the spinner, instead of the library's own spinning
        // drawable.
        mProgressView = new ProgressBar(context);
        mProgressView.setVisibility(GONE);
        icon.addView(mArrowView, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.CENTER));
        icon.addView(mProgressView, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.CENTER));
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.rightMargin = dp(20);
        addView(icon, iconParams);
        mTitleText = new TextView(context);
        addView(mTitleText);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Title and arrow for a step; arrow null shows the spinner instead. */
    protected void show(String title, String arrow) {
        mTitleText.setText(title);
        mArrowView.setText(arrow == null ? "" : arrow);
        mArrowView.setVisibility(arrow == null ? GONE : VISIBLE);
        mProgressView.setVisibility(arrow == null ? VISIBLE : GONE);
    }

    /** Result text, with neither arrow nor spinner. */
    protected void showResult(String title) {
        mTitleText.setText(title);
        mArrowView.setVisibility(GONE);
        mProgressView.setVisibility(GONE);
    }

    protected abstract void showState(RefreshState state);

    public View getView() {
        return this;
    }

    public void onStateChanged(RefreshState state) {
        showState(state);
    }

    public void setPrimaryColors(int... colors) {
        // Both entries are read, so fewer than two colours throw; the library's classics views
        // also accept a single colour.
        setPrimaryColor(colors[0]);
        setAccentColor(colors[1]);
    }

    /** Translate, the only style the app sets, is the only one drawn. */
    public T setSpinnerStyle(SpinnerStyle style) {
        return (T) this;
    }

    public T setDrawableArrowSize(float dp) {
        mArrowView.getLayoutParams().width = dp(dp);
        mArrowView.getLayoutParams().height = dp(dp);
        // The arrow is a text glyph, so its size is set as text size as well; the library sizes an
        // arrow image.
        mArrowView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        mArrowView.requestLayout();
        return (T) this;
    }

    public T setDrawableMarginRight(float dp) {
        ((LayoutParams) ((View) mArrowView.getParent()).getLayoutParams()).rightMargin = dp(dp);
        requestLayout();
        return (T) this;
    }

    public T setDrawableProgressSize(float dp) {
        mProgressView.getLayoutParams().width = dp(dp);
        mProgressView.getLayoutParams().height = dp(dp);
        mProgressView.requestLayout();
        return (T) this;
    }

    public T setFinishDuration(int delay) {
        mFinishDuration = delay;
        return (T) this;
    }

    public T setTextSizeTitle(float sp) {
        mTitleText.setTextSize(sp);
        return (T) this;
    }

    public T setPrimaryColor(int color) {
        setBackgroundColor(color);
        return (T) this;
    }

    public T setAccentColor(int color) {
        mTitleText.setTextColor(color);
        mArrowView.setTextColor(color);
        return (T) this;
    }
}
