/*
 * Draws five stars in a row and lets a touch set the rating in half-star steps. onSizeChanged
 * builds one star outline from starSize. onDraw stamps that outline at each slot and overdraws the
 * part the rating covers. The rating is only assigned in onTouchEvent, so the listener is always
 * called with fromUser true.
 */
package com.cydara.jykgpt.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分，点击或拖动选择，以半颗星为单位
 */
public class SimpleRatingBar extends View {
    private static final int NUM = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;
    private OnRatingBarChangeListener listener;

    public interface OnRatingBarChangeListener {
        void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps stars square: width 300 and height 40 give min(60, 40) = 40, leaving spare width on
     * the right.
     */
    private float starSize() {
        return Math.min(getWidth() / (float) NUM, getHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (28 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * NUM, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float size = starSize();
        star.reset();
        for (int i = 0; i < 10; i++) {//外角、内角交替
            float r = (i % 2 == 0 ? 0.48f : 0.2f) * size;
            // The angle starts at -π/2, which is the top point because screen y grows downward,
            // and steps 36° around the center.
            double a = Math.PI * (i / 5.0 - 0.5);
            float x = size / 2 + r * (float) Math.cos(a);
            float y = size / 2 + r * (float) Math.sin(a);
            if (i == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        for (int i = 0; i < NUM; i++) {
            // save and restore undo the translate and the clip; without them, offsets and clips
            // would pile up from star to star.
            canvas.save();
            canvas.translate(i * size, 0);
            paint.setColor(0xFFDDDDDD);
            canvas.drawPath(star, paint);
            // fill is the share of star i that is covered: rating 2.5 gives 1, 1, 0.5 and then
            // negatives, which skip the overdraw. The clip keeps the left half of the third star.
            float fill = Math.min(1, rating - i);
            if (fill > 0) {
                canvas.clipRect(0, 0, size * fill, size);
                paint.setColor(0xFFFFB400);
                canvas.drawPath(star, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Doubling and then ceil rounds up to the next half: with stars 56 wide, x = 70 gives 2.5,
        // ceil 3, rating 1.5.
        float r = (float) Math.ceil(event.getX() / starSize() * 2) / 2;
        // Dragging past either end gives a value below 0 or above 5, which is clamped.
        r = Math.max(0, Math.min(NUM, r));
        if (r != rating) {
            rating = r;
            invalidate();
            if (listener != null) {
                listener.onRatingChanged(this, rating, true);
            }
        }
        return true;
    }
}
