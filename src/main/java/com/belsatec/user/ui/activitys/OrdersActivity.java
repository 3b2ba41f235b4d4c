/*
 * Shows a four-page order screen: a ViewPager holding three OrdersFragment pages and one
 * ConponsListFragment page, with four text tabs and an underline bar above it. initView sizes the
 * underline from a quarter of the screen width, gives each fragment its page number and opens the
 * page named by the "index" extra. Tab clicks only change the pager's page. onPageSelected then
 * updates which tab is selected and slides the underline, so clicks and swipes both go through the
 * same path.
 */
package com.belsatec.user.ui.activitys;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.adapter.ViewPagerAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.ui.fragments.ConponsListFragment;
import com.belsatec.user.ui.fragments.OrdersFragment;
import com.belsatec.user.utils.CommonUtils;
import com.belsatec.user.utils.ScreenUtils;

public class OrdersActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    /**
     * Starting page, taken from the launching intent; it is 0 when the extra is absent.
     */
    private int index = 0;

    @BindView(R.id.text_1)
    TextView text_1;
    @BindView(R.id.text_2)
    TextView text_2;
    @BindView(R.id.text_3)
    TextView text_3;
    @BindView(R.id.text_4)
    TextView text_4;
    @BindView(R.id.view_line)
    View view_line;

    /**
     * Titles handed to the pager adapter, one per page in the order of mBaseFragments.
     */
    private String[] titles = {"待付款", "进行中", "已完成", "优惠卷"};
    /**
     * Width of one tab in pixels, a quarter of the screen; the underline moves by this much per
     * page.
     */
    private int mTabsWidth;

    @BindView(R.id.viewpager_view)
    ViewPager mViewPager;

    /**
     * Offset that centers the 30dp underline inside the first tab.
     */
    private int leftMargin;

    /**
     * Page order fixes what each tab shows: positions 0 to 2 reuse OrdersFragment and differ only
     * by the "index" argument set in initView.
     */
    private BaseFragments[] mBaseFragments = {new OrdersFragment(), new OrdersFragment(), new OrdersFragment(), new ConponsListFragment()};

    @Override
    public int getActivityBG() {
        return R.color.color_bg;
    }

    @Override
    public void initView() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_line.getLayoutParams();
        // Example: a 1080px screen gives 270px per tab; if 30dp is 90px, leftMargin is (270 - 90)
        // / 2 = 90.
        mTabsWidth = ScreenUtils.getScreenWidth(mContext) / 4;
        leftMargin = (mTabsWidth - CommonUtils.dip2px(mContext, 30)) / 2;
        layoutParams.leftMargin = leftMargin;
        view_line.setLayoutParams(layoutParams);

        index = getIntent().getIntExtra("index", 0);

        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("我的订单");
        for (int i = 0; i < mBaseFragments.length; i++) {
            Bundle bundle = new Bundle();
            // Each fragment gets its own position, so the three OrdersFragment instances can tell
            // which page they are.
            bundle.putInt("index", i);
            mBaseFragments[i].setArguments(bundle);
        }
        // With four pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // recreate pages.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new ViewPagerAdapter(mBaseFragments, getSupportFragmentManager(), titles));
        mViewPager.addOnPageChangeListener(this);

        // Marked by hand because setCurrentItem(0) on a fresh pager does not change the page and
        // so fires no onPageSelected; for any other index the listener redoes the selection.
        text_1.setSelected(true);
        mViewPager.setCurrentItem(index);
    }

    @OnClick({R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4})
    public void onTextClick(View view) {
        // Only moves the pager; the highlight and the underline follow from onPageSelected.
        switch (view.getId()) {
            case R.id.text_1:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.text_2:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.text_3:
                mViewPager.setCurrentItem(2);
                break;
            case R.id.text_4:
                mViewPager.setCurrentItem(3);
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_orders;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        if (position == 0) {
            text_1.setSelected(true);
            text_2.setSelected(false);
            text_3.setSelected(false);
            text_4.setSelected(false);
        } else if (position == 1) {
            text_1.setSelected(false);
            text_2.setSelected(true);
            text_3.setSelected(false);
            text_4.setSelected(false);
        } else if (position == 2) {
            text_1.setSelected(false);
            text_2.setSelected(false);
            text_3.setSelected(true);
            text_4.setSelected(false);
        } else {
            // Any position other than 0 to 2 lands here, which with four pages is the last tab.
            text_1.setSelected(false);
            text_2.setSelected(false);
            text_3.setSelected(false);
            text_4.setSelected(true);
        }

        // Target is the tab's left edge as a translationX, e.g. page 2 with 270px tabs gives 540.
        trans(mTabsWidth * position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Animates translationX to leth over 300ms; the start value is leftMargin when getX() reads 0,
     * otherwise getX() minus leftMargin.
     */
    private void trans(float leth) {
        if (view_line.getX() == 0) {
            ObjectAnimator bgAnim = ObjectAnimator.ofFloat(view_line, "translationX", leftMargin, leth);
            bgAnim.setDuration(300).start();
        } else {
            ObjectAnimator bgAnim = ObjectAnimator.ofFloat(view_line, "translationX", view_line.getX() - leftMargin, leth);
            bgAnim.setDuration(300).start();
        }


    }
}
