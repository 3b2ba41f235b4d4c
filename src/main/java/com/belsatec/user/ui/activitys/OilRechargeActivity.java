/*
 * Shows a two-page pager for oil card recharge with one fragment per page, two tab labels kept in
 * step with the current page, and an underline that slides under the selected tab. initView gives
 * each fragment its page index plus the couponId and money extras from the launching intent, then
 * opens the page named by the intent's "index" extra. Tab taps change the page through the pager.
 * The pager then reports the change back through onPageSelected, which updates tab selection and
 * moves the underline. A title-bar action opens the login screen when not logged in and the
 * recharge list otherwise.
 */
package com.belsatec.user.ui.activitys;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.adapter.ViewPagerAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.ui.fragments.OilCardRechargeFragment;
import com.belsatec.user.ui.fragments.OnLineRechargeFragment;

public class OilRechargeActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager_view)
    ViewPager mViewPager;

    @BindView(R.id.text_z)
    TextView text_z;
    @BindView(R.id.text_f)
    TextView text_f;

    @BindView(R.id.view_line)
    View view_line;

    private int index;

    /**
     * Array order is the page order: position 0 is OilCardRechargeFragment, reached through
     * text_z, and position 1 is OnLineRechargeFragment, reached through text_f. onTextClick and
     * onPageSelected both depend on this order.
     */
    private BaseFragments[] mBaseFragments = {
            new OilCardRechargeFragment(),
            new OnLineRechargeFragment()
    };

    /**
     * Tab titles passed to the adapter, in the same order as mBaseFragments.
     */
    private String[] titles = {" 在线直充 ", " 分期充值 "};

    @Override

    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_oil_recharge;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("油卡充值");
        text_f.setSelected(false);
        text_z.setSelected(true);
        // A missing extra yields page 0. ViewPager clamps out-of-range values, so 5 opens page 1
        // and -1 opens page 0.
        index = getIntent().getIntExtra("index", 0);

        // Both fragments receive the same couponId and money. An extra absent from the intent is
        // stored as null.
        for (int i = 0; i < mBaseFragments.length; i++) {
            Bundle bundle = new Bundle();
            bundle.putInt("index", i);
            bundle.putString("couponId", getIntent().getStringExtra("couponId"));
            bundle.putString("money", getIntent().getStringExtra("money"));
            mBaseFragments[i].setArguments(bundle);
        }
        setImageViewSub("订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isLoginBase()) {
                    startAct(new Intent(mContext, LoginActivity.class));
                } else {
                    startAct(new Intent(mContext, OilRechareListActivity.class));
                }
            }
        });

        // With only two pages, a limit of 1 keeps both fragments alive while swiping between them.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(new ViewPagerAdapter(mBaseFragments, getSupportFragmentManager(), titles));
        // The listener is added before setCurrentItem, so opening on page 1 goes through
        // onPageSelected and updates the tabs and underline.
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setCurrentItem(index);
    }

    /**
     * text_z and text_f map to fixed page indices, and text_ask opens the question screen. Other
     * ids fall through and do nothing.
     */
    @OnClick({R.id.text_f, R.id.text_z, R.id.text_ask})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.text_z:
                mViewPager.setCurrentItem(0);
                break;
            case R.id.text_f:
                mViewPager.setCurrentItem(1);
                break;
            case R.id.text_ask:
                startAct(new Intent(mContext, QuestionActivity.class));
                break;
        }
    }

    /**
     * Left empty and required by OnPageChangeListener; only onPageSelected is acted on.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Any position other than 0 is treated as the second tab, which holds because the pager
        // has exactly two pages.
        if (position == 0) {
            text_f.setSelected(false);
            text_z.setSelected(true);
            trans(text_z);
        } else {
            text_f.setSelected(true);
            text_z.setSelected(false);
            trans(text_f);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Animates the underline from its current x to the tab's x over 300 ms, once laid out.
     */
    private void trans(final View tab) {
        // Posting defers the read until after layout, so getX returns laid-out positions. Because
        // getX is left plus translationX, the target matches the tab only when the underline's
        // left is 0. For example, with text_f at x=360, translationX animates 0→360; switching
        // back to text_z at x=0 animates 360→0.
        view_line.post(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator.ofFloat(view_line,
                        "translationX", view_line.getX(), tab.getX()).setDuration(300).start();
            }
        });
    }
}
