/*
 * Stand-in for AndroidPicker's WheelView (com.github.gzuliyujiang:WheelView, not served by any
 * reachable registry): a view that shows the given items as a wheel, lets the user turn it by
 * dragging up or down to one item, and reports the current one. Only the members the app calls.
 */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final List<Object> data = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private int currentPosition;
    private float downY;
    private int downPosition;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
    }

    public void setData(List<?> data) {
        this.data.clear();
        if (data != null) this.data.addAll(data);
        currentPosition = 0;
        requestLayout();
        invalidate();
    }

    /** Turns to the item equal to value; an unknown value leaves the wheel where it is. */
    public void setDefaultValue(Object value) {
        int position = data.indexOf(value);
        if (position >= 0) {
            currentPosition = position;
            invalidate();
        }
    }

    @SuppressWarnings("unchecked")
    public <T> T getCurrentItem() {
        return data.isEmpty() ? null : (T) data.get(currentPosition);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (Object item : data) {
            width = Math.max(width, paint.measureText(String.valueOf(item)));
        }
        setMeasuredDimension(
                resolveSize((int) (width + itemHeight) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float baseline = -(metrics.ascent + metrics.descent) / 2;
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int position = currentPosition + offset;
            if (position < 0 || position >= data.size()) continue;
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            paint.setFakeBoldText(offset == 0);
            canvas.drawText(String.valueOf(data.get(position)), centerX, centerY + offset * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downPosition = currentPosition;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (data.isEmpty()) return true;
                // Dragging up by one item height turns the wheel to the next item.
                int position = downPosition + Math.round((downY - event.getY()) / itemHeight);
                // The wheel stops on the clamped item under the finger, with no fling after
                // release, unlike the library's wheel, which scrolls on with the finger's speed
                // before settling.
                currentPosition = Math.max(0, Math.min(data.size() - 1, position));
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
