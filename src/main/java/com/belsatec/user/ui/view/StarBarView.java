/*
 * Draws a row of star characters, lighting the first ones up to the rounded rating and greying the
 * rest; setters trigger a redraw.
 */
package com.belsatec.user.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 星级评分: 共 max 颗星, 前 rating 颗点亮
 */
public class StarBarView extends View {
    private int mMax = 5;
    private float mRating;
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StarBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMaxNumber(int max) {
        mMax = max;
        invalidate();
    }

    public void setStarRating(float rating) {
        mRating = rating;
        invalidate();
    }

    // 每颗星边长为高度, 默认 20dp
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default star size is 20 dp, so at density 2 each star is 40 px and five stars ask
        // for 200 px of width. Both sizes are resolved against the parent's constraints.
        int size = resolveSize((int) (20 * getResources().getDisplayMetrics().density), heightMeasureSpec);
        setMeasuredDimension(resolveSize(mMax * size, widthMeasureSpec), size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        mPaint.setTextSize(size * 0.9f);
        for (int i = 0; i < mMax; i++) {
            // Math.round sets how many stars are lit: 3.5 lights four and 3.4 lights three.
            mPaint.setColor(i < Math.round(mRating) ? Color.rgb(255, 170, 0) : Color.LTGRAY);
            // Star i starts at i times the height, with the text size at 90% and the baseline at
            // 85% of the height.
            canvas.drawText("★", i * size, size * 0.85f, mPaint);
        }
    }
}
