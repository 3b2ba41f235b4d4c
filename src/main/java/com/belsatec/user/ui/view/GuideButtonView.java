/*
 * Draws a centred row of dots, one per page, with the selected index in the base colour; each
 * setter triggers a redraw.
 */
package com.belsatec.user.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belsatec.user.R;

/**
 * 引导页指示点
 */
public class GuideButtonView extends View {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mNumTotal;
    private int mSelect;

    public GuideButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumTotal(int numTotal) {
        mNumTotal = numTotal;
        invalidate();
    }

    public void setIsSelect(int select) {
        mSelect = select;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        // Each dot's radius is half the height and centres are 4 radii apart, so the row spans (4n
        // − 2) radii. Example: width 200, height 10 and three dots give radius 5, span 50, a first
        // centre at (200 − 50) / 2 + 5 = 80, then 100 and 120.
        float start = (getWidth() - (mNumTotal * 4 - 2) * radius) / 2 + radius;
        for (int i = 0; i < mNumTotal; i++) {
            // An index outside 0..n−1 leaves every dot in the text_flag colour.
            mPaint.setColor(ContextCompat.getColor(getContext(), i == mSelect ? R.color.base_color : R.color.text_flag));
            canvas.drawCircle(start + i * 4 * radius, radius, radius, mPaint);
        }
    }
}
