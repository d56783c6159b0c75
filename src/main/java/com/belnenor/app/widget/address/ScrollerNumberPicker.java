/*
 * A single pixel offset drives the wheel: rows are drawn relative to it, the selected index is the
 * row nearest it, and drags and flings change it. A drag moves the offset by the finger's travel.
 * On release, a Scroller fling carries it on within the list's range, and computeScroll then runs
 * a short scroll that lines the offset up on the selected row. selecting fires when the nearest
 * row changes during movement, and endSelect fires once the offset rests exactly on a row.
 */
package com.belnenor.app.widget.address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;

/**
 * 滚轮选择器：上下拖动或甩动文字列表，停下时对准中间一行，选中的是中间一行。
 * 滚动中选中行改变时回调selecting，停稳后回调endSelect；setData、setDefault不回调。
 */
public class ScrollerNumberPicker extends View {

    private static final int SHOW_COUNT = 5;

    /**
     * Holds a copy of the caller's list, so later changes to that list do not reach the picker.
     */
    private ArrayList<String> dataList = new ArrayList<String>();
    private int selected;
    private float offset;               //滚动距离，offset = selected * itemHeight 时第selected项在正中
    private final int itemHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float textSize;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    /**
     * True from finger release until the offset rests on a row; while it is set, computeScroll
     * keeps aligning after the fling ends.
     */
    private boolean settling;
    private OnSelectListener onSelectListener;

    public ScrollerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = (int) (40 * density);
        textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(density);
        scroller = new Scroller(context);
    }

    public void setData(ArrayList<String> list) {
        dataList = new ArrayList<String>(list);
        // Stops any fling or alignment in progress so the new rows start at index 0 with no
        // pending callbacks.
        scroller.forceFinished(true);
        settling = false;
        setDefault(0);
    }

    public void setDefault(int index) {
        selected = index;
        // Jumps straight to the row without a callback; with 80px rows, index 2 sets the offset to
        // 160.
        offset = index * itemHeight;
        invalidate();
    }

    public String getSelectedText() {
        // An index outside the list yields empty text.
        return selected < dataList.size() ? dataList.get(selected) : "";
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height fits five rows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * SHOW_COUNT, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        for (int i = 0; i < dataList.size(); i++) {
            // Row i sits i rows below the centre, shifted up by the offset; with 80px rows, offset
            // 80 puts row 1 on the centre line.
            float y = centerY + i * itemHeight - offset;
            float distance = Math.abs(y - centerY);
            // Rows farther than half the view plus one row from the centre are skipped.
            if (distance > centerY + itemHeight) {
                continue;
            }
            // Text shrinks with distance from the centre, down to 60% of full size. With 80px
            // rows, a row 160px away scales to 1 - 160/400 = 0.6.
            float scale = Math.max(0.6f, 1 - distance / (itemHeight * SHOW_COUNT));
            textPaint.setTextSize(textSize * scale);
            textPaint.setColor(i == selected ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            canvas.drawText(dataList.get(i), centerX, y - (fm.ascent + fm.descent) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows there is nothing to select, so touches go to the parent.
        if (dataList.isEmpty()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                // Keeps the parent, such as a scrolling container, from taking the vertical drag
                // away.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases the offset, which brings later rows toward the
                // centre.
                moveTo(offset + lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocityY = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                // The tracker is released at every gesture end and obtained again on the next
                // touch.
                velocityTracker = null;
                settling = true;
                // Velocity is in pixels per second. Its sign is flipped because an upward fling,
                // with negative y velocity, must increase the offset, and the fling is bounded to
                // the first and last rows.
                scroller.fling(0, (int) offset, 0, -velocityY, 0, 0, 0, (dataList.size() - 1) * itemHeight);
                invalidate();
                break;
        }
        return true;
    }

    private void moveTo(float newOffset) {
        offset = Math.max(0, Math.min((dataList.size() - 1) * itemHeight, newOffset));
        // Picks the nearest row by rounding; offset 130 with 80px rows gives 1.625, so row 2.
        int index = Math.round(offset / itemHeight);
        if (index != selected) {
            selected = index;
            onSelectListener.selecting(selected, getSelectedText());
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame moves the offset to the scroller's position, which
        // also updates the selection.
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
        } else if (settling) {
            int target = selected * itemHeight;
            // Compares the offset truncated to int, the same value the alignment scroll starts
            // from, so the passes end on an exact match.
            if ((int) offset != target) {
                //甩动停下后对准最近的一行
                scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
                invalidate();
            } else {
                settling = false;
                // Snaps the float offset exactly onto the row before reporting the final
                // selection.
                offset = target;
                onSelectListener.endSelect(selected, getSelectedText());
            }
        }
    }

    public interface OnSelectListener {
        void endSelect(int id, String text);

        void selecting(int id, String text);
    }
}
