/*
 * Reserves mHeight pixels below each child in the item offsets and paints a bar of that height
 * there. One draws test serves both, so the spacing and the painting always agree. Position 0 and
 * the last position are treated as the header and footer rows of LRecyclerAdapter, and count - 2
 * as the last real item.
 */
package com.belsatec.user.refreshview.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分隔线: 可不画最后一项和刷新头/底部
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {
    private Paint mPaint = new Paint();
    private int mHeight;
    private boolean mDrawLastItem = true;
    private boolean mDrawHeaderFooter = true;

    public DividerDecoration(int color, int height) {
        mPaint.setColor(color);
        mHeight = height;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        mDrawLastItem = drawLastItem;
    }

    public void setDrawHeaderFooter(boolean drawHeaderFooter) {
        mDrawHeaderFooter = drawHeaderFooter;
    }

    private boolean draws(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter().getItemCount();
        // Example: with 5 adapter rows, 0 and 4 follow mDrawHeaderFooter, 3 follows mDrawLastItem,
        // and 1 and 2 always draw.
        if (position == 0 || position == count - 1) {
            return mDrawHeaderFooter;
        }
        return mDrawLastItem || position != count - 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, draws(view, parent) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (draws(child, parent)) {
                // Painted just below the child's bottom edge, inside the gap that getItemOffsets
                // reserves.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mHeight, mPaint);
            }
        }
    }
}
