/*
 * Shows a paged list of the user's unexpired coupons, with pull to refresh and load more, and
 * returns the coupon the user picks. initView reads the request filters from the arguments and
 * loads the first page. onRefresh and onLoadMore set page and state before calling the same
 * request, and showUnExpiredCouponData uses state to decide whether the rows are replaced or
 * appended. The adapter is only created with the first non-empty page. A "use" tap checks a
 * "deduct" coupon's minimum amount against total_price before returning the choice as JSON, and
 * the footer opens the expired-coupon screen.
 */
package com.belsatec.user.ui.fragments;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belsatec.user.R;
import com.belsatec.user.adapter.CouponAdapter;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.CouponsModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.activitys.CouponExpiredActivity;
import com.belsatec.user.ui.activitys.MainActivity;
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

public class CouponFragment extends BaseFragments implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.swipeRefreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tipTextView)
    TextView mTextViewTip;
    private CouponAdapter mAdapter;
    /**
     * One-based page index, sent with every request; onRefresh sets it back to 1 and onLoadMore
     * adds one.
     */
    private int page = 1;
    /**
     * Records what started the current request, so showUnExpiredCouponData can replace rows
     * (normal or refresh) or append them (more).
     */
    private int state = STATE_NORMAL;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_REFREH = 1;
    private static final int STATE_MORE = 2;

    private String shop_id;
    private String not_key;
    private String project_id;
    private String type;
    private double totalPrice;
    private List<String> projectIdList = new ArrayList<>();
    /**
     * Each accepted "use" tap adds the chosen coupon here, and the whole list is sent back as
     * JSON.
     */
    private List<CouponsModel.DataBean> couponsList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.fragment_coupon;
    }

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public void initView() {
        Gson gson = new Gson();
        projectIdList = gson.fromJson(getArguments().getString("project_id_list"), new TypeToken<List<String>>() {
        }.getType());
        shop_id = getArguments().getString("shop_id");
        not_key = getArguments().getString("not_key");
        // Sends the raw JSON text of "project_id_list" as the project_id parameter, without
        // parsing it.
        project_id = getArguments().getString("project_id_list");
        type = getArguments().getString("type");
        // Defaults to 0.0 when absent, so every "deduct" coupon whose quota_money is above zero is
        // then refused.
        totalPrice = getArguments().getDouble("total_price", 0.0);
        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // The first load runs with page 1 and STATE_NORMAL.
        getUnExpiredCouponData();
    }


    /**
     * 获取未过期的优惠券
     */
    private void getUnExpiredCouponData() {
        setLoaddingMsg(true, "查询优惠券中...");
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("shop_id", shop_id);
        hashMap.put("not_key", not_key);
        hashMap.put("project_id", project_id);
        hashMap.put("type", TextUtils.isEmpty(type) ? "all" : type);
        // The status "0" and coupon_type "all" filters are fixed; only shop, project, type and
        // page vary.
        hashMap.put("status", "0");
        hashMap.put("page", page + "");
        hashMap.put("coupon_type", "all");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).showCoupons(hashMap).enqueue(new Callback<BaseResponse<CouponsModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<CouponsModel>> call, Response<BaseResponse<CouponsModel>> response) {
                setLoaddingDimiss();
                // Called on every reply so that a pull-to-refresh header stops spinning, whichever
                // way the request was started.
                mRefreshLayout.finishRefresh();
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        // Code 250 also stops further load-more, then removes the stored userInfo
                        // and u_token, closes the tracked activities and starts MainActivity.
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else {
                        CouponsModel couponsModel = response.body().getData();
                        // Only code 200 or 251 with non-null data counts as success; otherwise a
                        // later page stops load-more and the first page shows the tip.
                        if ((response.body().getCode() == 200 || response.body().getCode() == 251) && couponsModel != null) {
                            mTextViewTip.setVisibility(View.GONE);
                            showUnExpiredCouponData(couponsModel);
                        } else {
                            if (page != 1) {
                                mRefreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                mTextViewTip.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    mTextViewTip.setVisibility(View.VISIBLE);
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<CouponsModel>> call, Throwable t) {
                setLoaddingDimiss();
                mRefreshLayout.finishRefresh();
                // Shows the throwable's message, or a network-settings prompt when it is null.
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
                // A failed later page marks load-more as finished while page keeps its incremented
                // value; a failed first page shows the tip.
                if (page != 1) {
                    mRefreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    mRefreshLayout.finishLoadMore();
                    mTextViewTip.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * 显示未过期的优惠券
     */
    private void showUnExpiredCouponData(CouponsModel couponsModel) {
        List<CouponsModel.DataBean> dataBeanList = couponsModel.getData();
        if (dataBeanList != null && dataBeanList.size() > 0) {
            mRefreshLayout.finishLoadMore();
            // The adapter, layout manager and both click listeners are set up only once, on the
            // first non-empty page; until then the recycler has no adapter.
            if (mAdapter == null) {
                mAdapter = new CouponAdapter(mContext, dataBeanList, STATE_NORMAL);
                mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerView.setAdapter(mAdapter);
                mAdapter.setOnUseClickListener(new CouponAdapter.OnUseClickListener() {
                    @Override
                    public void onUseClick(View v, int position) {
                        CouponsModel.DataBean dataBean = mAdapter.getItemData(position);
                        // A null quota_money throws NullPointerException, and a non-numeric one
                        // throws NumberFormatException.
                        double quota_money = Double.parseDouble(dataBean.getQuota_money());
                        // Only "deduct" coupons are checked against the minimum, e.g. quota "100"
                        // with totalPrice 80 is refused with a message, while totalPrice 120 or
                        // any non-deduct coupon goes through.
                        if ("deduct".equals(dataBean.getType()) && totalPrice < quota_money) {
                            showMsg("订单满" + dataBean.getQuota_money() + "可用");
                        } else {
                            // The chosen coupon is returned as a JSON array under "coupons_data"
                            // with result code 0, and then this screen closes.
                            couponsList.add(dataBean);
                            Intent i = new Intent();
                            i.putExtra("coupons_data", new Gson().toJson(couponsList));
                            getActivity().setResult(0, i);
                            finishAct();
                        }
                    }
                });
                mAdapter.setOnFootClickListener(new CouponAdapter.OnFootClickListener() {
                    @Override
                    public void onFootClick(View v) {
                        // Passes the same "type" argument on to the expired-coupon screen.
                        Intent intent = new Intent(mContext, CouponExpiredActivity.class);
                        intent.putExtra("type", type);
                        startAct(intent);
                    }
                });
            } else {
                // A refresh replaces the rows with page 1, and load more appends the new page to
                // the rows already shown.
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
        } else {
            // An empty page after the first marks the end of the list. An empty first page clears
            // the rows and shows the tip.
            if (page != 1) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                if (mAdapter != null) {
                    mAdapter.refreshData(new ArrayList<CouponsModel.DataBean>());
                }
                mTextViewTip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        state = STATE_REFREH;
        getUnExpiredCouponData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number rises before the request, e.g. from 1 to 2, so the request fetches the
        // next page.
        page++;
        state = STATE_MORE;
        getUnExpiredCouponData();
    }
}
