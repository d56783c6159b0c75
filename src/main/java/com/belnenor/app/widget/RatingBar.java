/*
 * Draws five stars in a row and fills each one from the left by the part of the score that falls
 * on it, so a score of 3.5 shows three full stars and half of the fourth. While the bar is enabled
 * and clickable, a tap or drag sets a whole-star score from the touch's x position and reports it
 * to the listener. Stars are measured at a fixed density-scaled size, but they are drawn at
 * whatever size the laid-out bounds allow.
 */
package com.belnenor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分条：setStar显示分数（可带小数，画部分填充的星）；可点击时点按或滑动选择整星并回调。
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFA800");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * The current score, kept between 0 and 5 by setStar; it may hold a fraction.
     */
    private float star;
    private float starSize;
    private float starGap;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        starGap = 4 * density;
        // The bar is clickable by default, so touches select a score until setClickable(false) is
        // called.
        setClickable(true);
    }

    public void setStar(float star) {
        // Clamps the score to 0..5, so 7 becomes 5 and -1 becomes 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The natural width is five stars plus four gaps plus padding; at density 2 that is 5*36 +
        // 4*8 = 212px before padding.
        int w = (int) (STAR_COUNT * starSize + (STAR_COUNT - 1) * starGap) + getPaddingLeft() + getPaddingRight();
        int h = (int) starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /**
     * 按实际尺寸算出的星星边长
     */
    private float currentStarSize() {
        float byHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float byWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - (STAR_COUNT - 1) * starGap) / STAR_COUNT;
        // Takes the smaller fit so the stars stay square. A 300x40 view with no padding at density
        // 2 gives min(40, (300-32)/5 = 53.6) = 40.
        return Math.min(byHeight, byWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = currentStarSize();
        if (size <= 0) {
            return;
        }
        // Centres the row vertically inside the padded area when the view is taller than a star.
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starGap);
            buildStar(left + size / 2, top + size / 2, size / 2);
            paint.setColor(COLOR_OFF);
            canvas.drawPath(starPath, paint);
            // This is the share of star i that the score covers. With a score of 3.5, star 3 gets
            // 0.5 and star 4 gets -0.5, so star 4 stays grey.
            float fill = Math.min(1, star - i);
            if (fill > 0) {
                canvas.save();
                // The clip limits the orange redraw to the left fill fraction of the star's box,
                // on top of the grey star already drawn.
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(COLOR_ON);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        // Inner points sit at 40% of the outer radius. The ten vertices alternate between outer
        // and inner every 36 degrees, starting straight up at -90 degrees.
        float inner = outer * 0.4f;
        starPath.reset();
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = currentStarSize();
                if (size <= 0) {
                    return true;
                }
                // Maps x to a 1-based star by stepping over star size plus gap. With size 40 and
                // gap 8, x=100 past the padding gives 100/48 = 2, plus one = 3 stars.
                int count = (int) ((event.getX() - getPaddingLeft()) / (size + starGap)) + 1;
                // Touches past either end clamp to 1 and 5, so a score of 0 cannot be chosen by
                // touch.
                count = Math.max(1, Math.min(STAR_COUNT, count));
                // The listener fires only when the whole-star value changes, so dragging within
                // one star does not repeat the callback.
                if (count != star) {
                    setStar(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(star);
                    }
                }
                return true;
        }
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
