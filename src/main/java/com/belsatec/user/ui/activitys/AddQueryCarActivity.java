/*
 * Shows two pages in a ViewPager, WZFragment first and JFFragments second, under a custom
 * full-screen header. The header's two tab texts switch pages. onPageSelected scales the current
 * tab to 1.2 and marks it selected. The header height is the status bar height plus a scaled 84,
 * and the status bar part is reused as top padding. Activity results are passed on to the fragment
 * of the page on screen.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.adapter.ViewPagerAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.ui.fragments.JFFragments;
import com.belsatec.user.ui.fragments.WZFragment;
import com.belsatec.user.utils.StatusBarUtils;
import com.zhy.autolayout.utils.AutoUtils;

public class AddQueryCarActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.viewpager_view)
    ViewPager mViewPager;
    @BindView(R.id.rl)
    RelativeLayout mRelativeLayout;
    @BindView(R.id.text_wz)
    TextView mTextViewWz;
    @BindView(R.id.text_jf)
    TextView mTextViewJF;
    /**
     * Array order sets page order: index 0 matches text_wz and index 1 matches text_jf.
     */
    private BaseFragments[] mBaseFragments = {new WZFragment(), new JFFragments()};
    /**
     * Written by getHight and read right after it for the header's top padding.
     */
    private int mStatusBarHeight;

    @Override
    public boolean isUseTitle() {
        return false;
    }

    /**
     * Header height is the status bar height plus AutoUtils' scaled 84. The status bar part is
     * stored in mStatusBarHeight for the top padding. For example, a 72 px status bar and 84 scaled to 126
     * give a header 198 px tall with 72 px of padding.
     */
    public int getHight() {
        int result = 0;
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        }
        mStatusBarHeight = result;
        return result + AutoUtils.getPercentHeightSize(84);
    }

    /**
     * Only runs on Lollipop and later. true asks for full-screen layout with light status and
     * navigation bar flags; false asks for full-screen stable layout.
     */
    private void changeStatus(boolean isKey) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(isKey
                    ? View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @OnClick({R.id.base_back, R.id.text_wz, R.id.text_jf})
    public void onTextClick(View v) {
        switch (v.getId()) {
            case R.id.base_back:
                finishAct();
                break;
            case R.id.text_wz:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.text_jf:
                mViewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {
        StatusBarUtils.fullScreen(this);
        mTextViewWz.setSelected(true);
        changeStatus(true);
        // Styles the tabs for page 0 directly, before the pager is built and before this activity
        // is registered as its listener.
        onPageSelected(0);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                getHight()
        );
        mRelativeLayout.setLayoutParams(layoutParams);
        // Must follow the getHight call above, which sets mStatusBarHeight; before that the field
        // is still 0.
        mRelativeLayout.setPadding(0, mStatusBarHeight, 0, 0);
        // Each fragment gets its position as "index", set before the adapter attaches and adds the
        // fragments.
        for (int i = 0; i < mBaseFragments.length; i++) {
            Bundle b = new Bundle();
            b.putInt("index", i);
            mBaseFragments[i].setArguments(b);
        }
        // A limit of 3 exceeds the two pages, so both fragments stay alive while the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new ViewPagerAdapter(mBaseFragments, getSupportFragmentManager()));
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(0);

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_add_query_car;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable
            Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment of the page on screen when the result arrives receives it.
        mBaseFragments[mViewPager.getCurrentItem()].onActivityResult(requestCode, resultCode, data);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Position 0 highlights the WZ tab; every other position highlights JF, which fits the
     * two-page array.
     */
    public void onPageSelected(int position) {
        if (position == 0) {
            mTextViewWz.setScaleX(1.2f);
            mTextViewWz.setScaleY(1.2f);
            mTextViewJF.setScaleX(1f);
            mTextViewJF.setScaleY(1f);
        } else {
            mTextViewJF.setScaleX(1.2f);
            mTextViewJF.setScaleY(1.2f);
            mTextViewWz.setScaleX(1f);
            mTextViewWz.setScaleY(1f);
        }
        mTextViewWz.setSelected(position == 0);
        mTextViewJF.setSelected(position != 0);
    }

    public void onPageScrollStateChanged(int state) {

    }
}
