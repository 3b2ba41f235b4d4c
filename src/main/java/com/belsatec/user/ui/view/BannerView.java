/*
 * Shows a swipeable row of images loaded from URLs, with one dot per image along the bottom, and
 * the selected dot follows the current page. initData must run first: it copies the URLs, rebuilds
 * the dots and sets a fresh adapter, and the other setters chain on it. Auto-play is a Runnable
 * that reposts itself on this view's queue; isAutoPlay starts it and detaching from the window
 * stops it. A tap on an image reports its index through the listener set with listener.
 */
package com.belsatec.user.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belsatec.user.R;
import com.belsatec.user.utils.CommonUtils;
import com.belsatec.user.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播: 底部圆点指示, 可自动翻页, 点击报告位置
 */
public class BannerView extends FrameLayout {
    private ViewPager mViewPager;
    private LinearLayout mDots;
    private List<String> mUrls = new ArrayList<>();
    private OnResultListener mListener;
    /**
     * Moves one page every 3000 ms and wraps at the end: with 3 images, page 2 goes to (2 + 1) % 3
     * = 0. With zero or one image it only reposts itself.
     */
    private Runnable mPlay = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mUrls.size());
            }
            postDelayed(this, 3000);
        }
    };

    public interface OnResultListener {
        void onResult(int position);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager);
        mDots = new LinearLayout(context);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Selects only the dot whose index equals the new page, which relies on the dots
                // and pages having the same count.
                for (int i = 0; i < mDots.getChildCount(); i++) {
                    mDots.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    public BannerView initData(List<String> urls) {
        // Copying keeps later changes to the caller's list out of the adapter.
        mUrls = new ArrayList<>(urls);
        mDots.removeAllViews();
        // Dots are 6 dp squares with half that size as the left and right margin. At density 2
        // each dot is 12 px wide with 6 px on either side.
        int size = CommonUtils.dip2px(getContext(), 6);
        for (int i = 0; i < mUrls.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.selector_banner_dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mDots.addView(dot, lp);
        }
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView iv = new ImageView(getContext());
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadWithDefult(mUrls.get(position), iv);
                iv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onResult(position);
                        }
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the page view that instantiateItem returned, which matches the identity
                // check in isViewFromObject.
                container.removeView((View) object);
            }
        });
        // onPageSelected is not called for the first page, so dot 0 is selected here. An empty
        // list leaves no dots to select.
        if (mDots.getChildCount() > 0) {
            mDots.getChildAt(0).setSelected(true);
        }
        return this;
    }

    public BannerView setBottomMargin(int dp) {
        ((LayoutParams) mDots.getLayoutParams()).bottomMargin = CommonUtils.dip2px(getContext(), dp);
        mDots.requestLayout();
        return this;
    }

    public void isAutoPlay() {
        // Removing the callback first keeps repeated calls from stacking several timers.
        removeCallbacks(mPlay);
        postDelayed(mPlay, 3000);
    }

    public void listener(OnResultListener listener) {
        mListener = listener;
    }

    // 当前图片在列表中的下标
    public int getPosition() {
        return mViewPager.getCurrentItem();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer so it no longer reposts after the view leaves the window.
        removeCallbacks(mPlay);
        super.onDetachedFromWindow();
    }
}
