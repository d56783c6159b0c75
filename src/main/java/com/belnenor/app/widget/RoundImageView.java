/*
 * Draws the image into an offscreen layer, then clears every pixel outside a rounded rectangle the
 * size of the view, which leaves the image with rounded corners. The radius is 8dp unless a
 * subclass overrides getRadius.
 */
package com.belnenor.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：画完图片后把圆角以外的部分清掉。
 */
public class RoundImageView extends ImageView {

    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius;

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
        // CLEAR erases whatever the path covers. The inverse fill type makes the path cover
        // everything outside the rounded rectangle, so only the corners are wiped.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        path.setFillType(Path.FillType.INVERSE_WINDING);
    }

    /**
     * 圆角半径，子类可按尺寸改变
     */
    protected float getRadius(int width, int height) {
        return radius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Drawing into a separate layer means CLEAR erases only the image just drawn, not what
        // lies behind the view.
        int layer = canvas.saveLayer(0, 0, w, h, null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        float r = getRadius(w, h);
        rect.set(0, 0, w, h);
        path.reset();
        path.addRoundRect(rect, r, r, Path.Direction.CW);
        canvas.drawPath(path, paint);
        canvas.restoreToCount(layer);
    }
}
