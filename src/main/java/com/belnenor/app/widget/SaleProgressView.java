/*
 * Draws a horizontal bar filled by the sold share, as a whole percent of the total. It draws
 * either two rounded colour blocks or, once both progress images are set, a background image with
 * the foreground image clipped to the progress width. In style DEFASULT_STYLE it also writes the
 * percent label centred on the bar, and every setter triggers a redraw.
 */
package com.belnenor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * 秒杀销售进度条：按已售/总数画进度，默认样式在条上写“已抢N%”。
 * 设了进度图片时，底图铺满整条，前景图只画到进度处。
 */
public class SaleProgressView extends View {

    public static final int DEFASULT_STYLE = 0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int total;
    private int current;
    private int progressStyle = DEFASULT_STYLE;
    private Drawable bgDrawable;
    private Drawable fgDrawable;

    public SaleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTotalAndCurrentCount(int total, int current) {
        this.total = total;
        // Caps current at total so the bar never passes 100%; negative counts are treated as zero
        // at draw time.
        this.current = Math.min(current, total);
        invalidate();
    }

    public void setProgressStyle(int style) {
        this.progressStyle = style;
        invalidate();
    }

    public void setProgressIcon(int bgRes, int fgRes) {
        bgDrawable = ContextCompat.getDrawable(getContext(), bgRes);
        fgDrawable = ContextCompat.getDrawable(getContext(), fgRes);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is 16dp unless the parent fixes or limits it.
        int h = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // The percent is an integer rounded down, so 37 of 120 gives 3700/120 = 30. A total of
        // zero or less gives 0, which avoids dividing by zero.
        int percent = total > 0 ? Math.max(0, current) * 100 / total : 0;
        int progressWidth = w * percent / 100;
        float radius = h / 2f;

        if (bgDrawable != null && fgDrawable != null) {
            bgDrawable.setBounds(0, 0, w, h);
            bgDrawable.draw(canvas);
            canvas.save();
            canvas.clipRect(0, 0, progressWidth, h);
            fgDrawable.setBounds(0, 0, w, h);
            fgDrawable.draw(canvas);
            canvas.restore();
        } else {
            paint.setColor(Color.parseColor("#FFD8D2"));
            rect.set(0, 0, w, h);
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (progressWidth > 0) {
                paint.setColor(Color.parseColor("#F2453D"));
                // The filled block is at least as wide as the bar is tall, so a small share still
                // shows a full rounded cap instead of a squashed sliver.
                rect.set(0, 0, Math.max(progressWidth, h), h);
                canvas.drawRoundRect(rect, radius, radius, paint);
            }
        }

        if (progressStyle == DEFASULT_STYLE) {
            // From 50% up the text turns white, because the red fill then lies under the centred
            // label.
            paint.setColor(percent >= 50 ? Color.WHITE : Color.parseColor("#B02A24"));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting by half of ascent plus descent centres the glyphs vertically on the bar's
            // middle line.
            canvas.drawText("已抢" + percent + "%", w / 2f, h / 2f - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
