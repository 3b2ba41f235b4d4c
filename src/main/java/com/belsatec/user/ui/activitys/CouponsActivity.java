/*
 * Hosts a one-tab pager that holds a single CouponFragment for choosing a coupon. initView copies
 * shop_id, not_key, project_id_list, type and total_price from the launching intent into the
 * fragment's arguments. It does this before the pager adapter is set, so the fragment has them
 * when it is created. The tab strip is then tied to the pager, and its indicator is resized
 * slightly later.
 */
package com.belsatec.user.ui.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.ViewPagerAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.ui.fragments.CouponFragment;
import com.belsatec.user.utils.CCXViewUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class CouponsActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_view)
    ViewPager mViewPager;

    /**
     * The two arrays run in parallel: the fragment at index i is shown under titles[i].
     */
    private BaseFragments[] mBaseFragments = {new CouponFragment()};
    private String[] titles = {"优惠券"};

    @Override
    public int getContentLayout() {
        return R.layout.activity_coupons;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("选择优惠券");
        String shop_id = getIntent().getStringExtra("shop_id");
        String not_key = getIntent().getStringExtra("not_key");
        String project_id = getIntent().getStringExtra("project_id_list");
        String type = getIntent().getStringExtra("type");
        // Falls back to 0 when the intent carries no total_price.
        double totalPrice = getIntent().getDoubleExtra("total_price", 0);
        mViewPager.setOffscreenPageLimit(1);
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", shop_id);
        bundle.putString("not_key", not_key);
        bundle.putString("project_id_list", project_id);
        bundle.putString("type", type);
        bundle.putDouble("total_price",totalPrice);
        // The arguments must be set before the adapter attaches the fragment to the fragment
        // manager.
        mBaseFragments[0].setArguments(bundle);
        mViewPager.setAdapter(new ViewPagerAdapter(mBaseFragments, getSupportFragmentManager(), titles));
        mTabLayout.setupWithViewPager(mViewPager);
        // Runs 16 ms later on the UI thread, after setupWithViewPager has created the tabs; the
        // indicator width is AutoUtils' percentage-scaled size for 28.
        mTabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                CCXViewUtils.setIndicator(mTabLayout, AutoUtils.getPercentWidthSize(28));
            }
        }, 16);
    }
}
