/*
 * Shows a tab strip and a pager with one child page per category fetched from the server. On the
 * first call to initCurrentData it requests the home data; the callback fills two parallel arrays,
 * titles and ids, and only then builds the pager. Page changes restyle the tabs so that the
 * selected one is larger and bold.
 */
package com.belsatec.user.ui.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.QuanHomeBean;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.refreshview.base.BaseFragment;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class QuanFragment extends BaseFragment {

    @BindView(R.id.tab_layout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.home_pager)
    ViewPager mViewPager;


    /**
     * These arrays are parallel: index i holds the name and the id of the same category. Both stay
     * null until a 200 response arrives with at least one category.
     */
    private String[] mTitles;
    private String[] mStatus;
    /**
     * Set by any 200 response that carries data, which stops later refetches even if that data had
     * no categories and no pager was built.
     */
    private QuanHomeBean mDataBean;


    @Override
    protected int getViewId() {
        return R.layout.fragment_quan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessStateLayout();
        setToolebarShow(false);
    }

    @Override
    protected void initCurrentData() {
        super.initCurrentData();
        if (mDataBean == null) {
            initQuanHomeDate();
        }
    }

    private void initQuanHomeDate() {
        BaseNetManager.getmBaseNetManager()
                .getRetrofit().create(InterApi.class)
                .home().enqueue(new Callback<BaseResponse<QuanHomeBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<QuanHomeBean>> call, Response<BaseResponse<QuanHomeBean>> response) {
                // Skips all UI work when the fragment is no longer added to its activity.
                if (this==null || !isAdded()) {
                    return;
                }
                dismissLoading();
                // A null body, which Retrofit gives for non-2xx HTTP statuses, is reported as a
                // network problem.
                if (response == null || response.body()==null) {
                    showToast("网络异常：请检查网络连接");
                    return;
                }
                // A 200 code without data falls to the else branch and shows the server message.
                if (response.body().getCode() == 200 && response.body().getData() != null) {
                    QuanHomeBean dataBean = response.body().getData();
                    mDataBean=dataBean;
                    List<QuanHomeBean.CateBean> cateBeen=dataBean.getCate();
                    if (cateBeen==null||cateBeen.size()==0){
                        return;
                    }
                    // For categories A with id 3 and B with id 7, mTitles becomes [A, B] and
                    // mStatus becomes [3, 7], giving two pages.
                    mTitles=new String[cateBeen.size()];
                    mStatus=new String[cateBeen.size()];
                    for (int i = 0; i < cateBeen.size(); i++) {
                        mTitles[i]=cateBeen.get(i).getName();
                        mStatus[i]=cateBeen.get(i).getId();
                    }
                    initViewPager();
                } else {
                    showToast(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<QuanHomeBean>> call, Throwable t) {
                if (this==null || !isAdded()) {
                    return;
                }
                dismissLoading();
                showToast("请求异常：" + t.getMessage());
            }
        });
    }

    private void initViewPager() {
        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        mTabLayout.setViewPager(mViewPager, mTitles);
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateTabSelection(position);
            }
        });

        // Opens on the second tab. When only one category exists, ViewPager clamps this to the
        // last index, the page already shown, so no page-selected event fires and the styling is
        // applied here.
        mViewPager.setCurrentItem(1);
        updateTabSelection(mViewPager.getCurrentItem());
    }

    /**
     * With two tabs and position 1, tab 0 gets 16 sp regular text and tab 1 gets 18 sp bold text.
     * A missing title view is skipped.
     */
    private void updateTabSelection(int position) {
        for (int i = 0; i < mTitles.length; i++) {
            // 不同状态tab tv_title 设置不同的样式
            boolean isSelect = i == position;
            TextView tab_title =mTabLayout.getTitleView(i);
            if (tab_title != null) {
                tab_title.setTextSize(isSelect ? 18 : 16);
                tab_title.getPaint().setFakeBoldText(isSelect);
            }
        }
    }

    private class PagerAdapter extends FragmentPagerAdapter {


        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // The index is safe because both arrays are sized from the same list and the count
            // comes from mTitles.
            return QuanQuanFragment.newInstance(position,mStatus[position]);
        }

        @Override
        public int getCount() {
            return mTitles == null ? 0 : mTitles.length;
        }
    }

    /**
     * Whatever the fragment's state, this click only shows a notice.
     */
    @OnClick({R.id.iv_home_shou})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_home_shou:
                showWarning("敬请期待");
                break;
        }
    }

}
