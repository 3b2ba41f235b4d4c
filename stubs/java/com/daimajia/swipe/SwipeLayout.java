// Stand-in for daimajia's SwipeLayout: dragging the surface (last child) left reveals the bottom view (first child) at the right edge.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {

    private boolean mSwipeEnabled = true;
    private boolean mClickToClose;
    private boolean mDragging;
    private float mDownX, mDownY, mStartX;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        mSwipeEnabled = enabled;
    }

    public void setClickToClose(boolean clickToClose) {
        mClickToClose = clickToClose;
    }

    /**
     * Snaps the surface back at once; the real close() slides it shut with an animation.
     */
    public void close() {
        if (getChildCount() > 1) {
            getChildAt(getChildCount() - 1).setTranslationX(0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() > 1) {
            View bottomView = getChildAt(0);
            bottomView.layout(getWidth() - bottomView.getMeasuredWidth(), bottomView.getTop(), getWidth(), bottomView.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || getChildCount() < 2) {
            return false;
        }
        View surface = getChildAt(getChildCount() - 1);
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mStartX = surface.getTranslationX();
            mDragging = false;
            // 打开时点击表面即关闭
            if (mClickToClose && mStartX != 0 && ev.getX() < getWidth() + mStartX) {
                surface.animate().translationX(0);
                return true;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = Math.abs(ev.getX() - mDownX);
            if (dx > ViewConfiguration.get(getContext()).getScaledTouchSlop() && dx > Math.abs(ev.getY() - mDownY)) {
                mDragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || getChildCount() < 2) {
            return false;
        }
        View surface = getChildAt(getChildCount() - 1);
        int open = -getChildAt(0).getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                onInterceptTouchEvent(ev);
                if (mDragging) {
                    surface.setTranslationX(Math.max(open, Math.min(0, mStartX + ev.getX() - mDownX)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 拖过一半则打开, 否则合上
                if (mDragging) {
                    surface.animate().translationX(surface.getTranslationX() < open / 2f ? open : 0);
                }
                mDragging = false;
                break;
        }
        return true;
    }
}
