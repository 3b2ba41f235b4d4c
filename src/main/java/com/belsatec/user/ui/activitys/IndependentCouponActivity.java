/*
 * Coupon picker that shows a single ConponsListFragment inside a ViewPager with the tab strip
 * hidden. The launching intent's "type" extra is handed to the fragment as its "type" argument.
 */
package com.belsatec.user.ui.activitys;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.ViewPagerAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.ui.fragments.ConponsListFragment;

public class IndependentCouponActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager_view)
    ViewPager mViewPager;

    /**
     * The fragment is created with the activity, so its arguments can still be set in initView
     * before it is attached.
     */
    private BaseFragments[] mBaseFragments=new BaseFragments[]{new ConponsListFragment()};

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.base_color);
        setImageViewBack(true);
        setTextViewLeftName("选择优惠券");
        mTabLayout.setVisibility(View.GONE);
        String type=getIntent().getStringExtra("type");
        Bundle bundle=new Bundle();
        bundle.putString("type",type);
        // Arguments are set before the adapter is installed, because a fragment's arguments must
        // be set before the fragment manager attaches it.
        mBaseFragments[0].setArguments(bundle);
        mViewPager.setAdapter(new ViewPagerAdapter(mBaseFragments, getSupportFragmentManager()));
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_coupons;
    }
}
