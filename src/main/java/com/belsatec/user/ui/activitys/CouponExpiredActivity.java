/*
 * Shows a paged, pull-to-refresh list of coupons that the server returns for status 1. initView
 * reads an optional type extra, wires the refresh layout to this activity and loads page 1.
 * onRefresh and onLoadMore set the shared page and state fields, then call getExpiredCouponData,
 * whose callback passes a usable body to showExpiredCouponData. There, state decides whether the
 * adapter's list is replaced or extended. Both fields must be set before each request, because the
 * callback reads them when the response arrives.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.CouponAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.CouponsModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponExpiredActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tipTextView)
    TextView mTextViewTip;

    /**
     * Filter value taken from the launching intent; when it is null or empty the request sends
     * "all".
     */
    private String type;
    /**
     * One-based page index sent to the server; it is reset to 1 on refresh and incremented on
     * load-more.
     */
    private int page = 1;
    /**
     * Chooses how showExpiredCouponData merges results: STATE_NORMAL and STATE_REFREH replace the
     * list, and STATE_MORE appends to it.
     */
    private int state = STATE_NORMAL;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;

    private CouponAdapter mAdapter;

    @Override
    public int getContentLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.base_color);
        setImageViewBack(true);
        setTextViewLeftName("失效优惠券");
        type = getIntent().getStringExtra("type");
        mTextViewTip.setText("没有失效优惠券哦~");
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        getExpiredCouponData();
    }

    private void getExpiredCouponData() {
        setLoaddingMsg(true, "查询优惠券中...");
        // Starts from the map that BaseNetManager supplies, so any entries it already holds are
        // sent along with the four added here.
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("type", TextUtils.isEmpty(type) ? "all" : type);
        hashMap.put("status", "1");// 无效优惠券 1
        hashMap.put("page", page + "");
        hashMap.put("coupon_type", "coupon");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).showCoupons(hashMap).enqueue(new Callback<BaseResponse<CouponsModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<CouponsModel>> call, Response<BaseResponse<CouponsModel>> response) {
                setLoaddingDimiss();
                // The refresh animation is ended on every response path, before any branch
                // returns.
                mRefreshLayout.finishRefresh();
                // With no body, the empty tip is shown and load-more is closed off, whatever the
                // page.
                if (response == null || response.body() == null) {
                    mTextViewTip.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    return;
                }
                // Code 250 removes the stored userInfo and u_token entries, calls remoteAll on the
                // activity controller and opens MainActivity; no coupons are shown.
                if (response.body().getCode() == 250) {
                    showMsg("" + response.body().getMessage());
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                    ActivityControllUtils.getActivityControllUtils().remoteAll();
                    startAct(new Intent(mContext, MainActivity.class));
                    return;
                }
                CouponsModel couponsModel = response.body().getData();
                // Only code 200 or 251 with non-null data counts as success. Otherwise page 1
                // shows the empty tip, while a later page only stops load-more and keeps the rows
                // already listed.
                if ((response.body().getCode() != 200 && response.body().getCode() != 251) || couponsModel == null) {
                    if (page != 1) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                        return;
                    }
                    mTextViewTip.setVisibility(View.VISIBLE);
                    return;
                }
                mTextViewTip.setVisibility(View.GONE);
                showExpiredCouponData(couponsModel);
            }

            @Override
            public void onFailure(Call<BaseResponse<CouponsModel>> call, Throwable t) {
                setLoaddingDimiss();
                mRefreshLayout.finishRefresh();
                // A null throwable gets a fixed network message; otherwise the throwable's
                // localized message is shown.
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
                // Example: a failed request for page 3 closes load-more for good, while a failed
                // request for page 1 ends the load animation normally and shows the empty tip.
                if (page != 1) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMore();
                    mTextViewTip.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void showExpiredCouponData(CouponsModel couponsModel) {
        List<CouponsModel.DataBean> dataBeanList = couponsModel.getData();
        // An empty list on page 1 means there are no coupons, and the listed ones are cleared. On a
        // later page it means the end of the data.
        if (dataBeanList == null || dataBeanList.size() <= 0) {
            if (page != 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            if (mAdapter != null) {
                mAdapter.refreshData(new ArrayList<CouponsModel.DataBean>());
            }
            mTextViewTip.setVisibility(View.VISIBLE);
            return;
        }
        // With non-empty data the load animation ends without marking the end of the data, so
        // another load-more stays possible.
        mRefreshLayout.finishLoadMore();
        // The first successful batch creates the adapter and the layout manager; later batches
        // reuse the same adapter.
        if (mAdapter == null) {
            mAdapter = new CouponAdapter(mContext, dataBeanList, 1);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setAdapter(mAdapter);
        } else {
            // Example: after two load-mores, page is 3 and state is STATE_MORE, so page 3's rows
            // are appended. A pull-to-refresh then sets page 1 and STATE_REFREH, and the list is
            // replaced.
            switch (state) {
                case STATE_NORMAL:
                case STATE_REFREH:
                    mAdapter.refreshData(dataBeanList);
                    break;
                case STATE_MORE:
                    mAdapter.loadMoreData(dataBeanList);
                    break;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        state = STATE_REFREH;
        getExpiredCouponData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request, so it already holds the new index when the callback
        // checks page != 1.
        page = page + 1;
        state = STATE_MORE;
        getExpiredCouponData();
    }
}
