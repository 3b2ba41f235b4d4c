package com.belsatec.user.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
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
 * 轮播图: 图片地址列表, 底部圆点, 自动翻页, 点击报告位置
 */
public class BannerView2 extends FrameLayout {
    private ViewPager mPager;
    private LinearLayout mDots;
    private List<String> mUrls = new ArrayList<>();
    private OnResultListener mListener;
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mUrls.size());
            }
            postDelayed(this, 3000);
        }
    };

    public interface OnResultListener {
        void onResult(int position);
    }

    public BannerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDots = new LinearLayout(context);
        addView(mDots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mDots.getChildCount(); i++) {
                    mDots.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    public BannerView2 initData(List<String> urls) {
        mUrls = urls;
        mDots.removeAllViews();
        int size = CommonUtils.dip2px(getContext(), 6);
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.selector_banner_dot);
            dot.setSelected(i == 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            mDots.addView(dot, lp);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtils.loadWithDefult(mUrls.get(position), image);
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mListener != null) {
                            mListener.onResult(position);
                        }
                    }
                });
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        return this;
    }

    public BannerView2 setBottomMargin(int dp) {
        ((LayoutParams) mDots.getLayoutParams()).bottomMargin = CommonUtils.dip2px(getContext(), dp);
        mDots.requestLayout();
        return this;
    }

    public BannerView2 isAutoPlay() {
        removeCallbacks(mNext);
        postDelayed(mNext, 3000);
        return this;
    }

    public void listener(OnResultListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mNext);
        super.onDetachedFromWindow();
    }
}
