/*
 * Shows a paged list of coupons the user can claim, loading each page from freeCouponList and
 * claiming one coupon or all of them through receiveCoupon. Pull-to-refresh and a successful claim
 * both clear mDataBean and call initCurrentData, which restarts from page 1. Load-more fetches
 * mCurrentPage only while every page so far came back full. Each response fills the shared
 * mListBeen, which the inner adapter renders inside the LRecyclerAdapter wrapper, so both adapters
 * are notified after a change. Item taps go to login when no user is stored; the bottom button
 * relies on the server's 202 or 250 reply for that.
 */
package com.belsatec.user.ui.activitys;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.adapter.YuesYousAdapter;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.YuesYousBean;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.refreshview.LRecyclerAdapter;
import com.belsatec.user.refreshview.LRecyclerView;
import com.belsatec.user.refreshview.base.BaseActivity;
import com.belsatec.user.refreshview.decoration.DividerDecoration;
import com.belsatec.user.refreshview.interfaces.OnLoadMoreListener;
import com.belsatec.user.refreshview.interfaces.OnNetWorkErrorListener;
import com.belsatec.user.refreshview.interfaces.OnRefreshListener;
import com.belsatec.user.utils.ActivityUtils;
import com.belsatec.user.utils.CommonUtils;
import com.belsatec.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
    * 优惠劵
    * */
public class YuesYousActivity extends BaseActivity {

    @BindView(R.id.lv_list_view)
    LRecyclerView mLvListView;
    @BindView(R.id.ll_list_none)
    LinearLayout mLlListNone;
    /**
     * Wraps mListAdapter so LRecyclerView can show it; it must be notified along with the inner
     * adapter whenever mListBeen changes.
     */
    private LRecyclerAdapter mBaseAdapter;
    private YuesYousAdapter mListAdapter;
    private StaggeredGridLayoutManager mManager;

    /**
     * Backing list shared by reference with mListAdapter; it is cleared only when page 1 arrives
     * and is appended to for later pages.
     */
    private List<YuesYousBean.DataBean> mListBeen = new ArrayList<>();
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page, so after n
     * full pages it is n+1.
     */
    private int mCurrentPage = 1;
    /**
     * Expected size of a full page, used by the load-more check; it must match how many items the
     * server returns per page.
     */
    private int mTotleCount = 15;

    /**
     * Last successful list response; null means a reload from page 1 is due, which initCurrentData
     * depends on.
     */
    public YuesYousBean mDataBean;

    @Override
    protected int getViewId() {
        return R.layout.activity_yues_yous;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        showSuccessStateLayout();
        setToolbarTitle("领券中心");

        initRecyclerView();
        initListener();
    }

    private void initListener() {
        mLvListView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the cached response is what lets initCurrentData restart from page 1
                // instead of doing nothing.
                mDataBean = null;
                initCurrentData();
            }
        });

        mLvListView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // More pages exist only if every page so far was full: with 15 per page, page 1
                // returning 15 items leaves mCurrentPage at 2, and 15 == 1*15, so page 2 is
                // requested; had page 1 returned 10 items, 10 != 15 and the list is marked
                // finished.
                if (mListBeen.size() == (mCurrentPage - 1) * mTotleCount) {
                    initMarkListData();
                } else {
                    //the end
                    mLvListView.setNoMore(true);
                }
            }
        });
    }

    private void initRecyclerView() {
        // A one-column vertical staggered grid lays the coupons out as a plain list.
        mManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        mListAdapter = new YuesYousAdapter(mContext, mListBeen);

        mLvListView.setLayoutManager(mManager);
        mBaseAdapter = new LRecyclerAdapter(mListAdapter);
        mLvListView.setAdapter(mBaseAdapter);
        int colorId = ContextCompat.getColor(mContext, R.color.color_bg);
        int dividerHeight = CommonUtils.dip2px(mContext, 0.5f);
        DividerDecoration divider = new DividerDecoration(colorId, dividerHeight);
        // Dividers are drawn only between items, not after the last one or around the header and
        // footer.
        divider.setDrawLastItem(false);
        divider.setDrawHeaderFooter(false);
        mLvListView.addItemDecoration(divider);

        mLvListView.setRefreshEnabled(true);
        mLvListView.setLoadMoreEnabled(true);
        // mLlListNone is shown by the list while it holds no items.
        mLvListView.setEmptyView(mLlListNone);

        mListAdapter.setOnLookClickListener(new YuesYousAdapter.OnLookClickListener() {
            @Override
            public void onLookClick(View itemView, int position) {

                // Claiming needs a stored user; without one the login screen opens and no request
                // is sent.
                if (!isLoginBase()) {
                    ActivityUtils.launchActivity(mContext, LoginActivity.class);
                } else {
                    // position indexes mListBeen directly, the same list the adapter renders.
                    YuesYousBean.DataBean listBean = mListBeen.get(position);

                    switch (itemView.getId()) {
                        case R.id.tv_yous_done:
                            // An is_receive of 1 marks a coupon already claimed, so only a toast
                            // is shown and no request is made.
                            if (listBean.getIs_receive() == 1) {
                                showToast("已领取");
                            } else {
                                initYuesYousDate(listBean.getCoupon_id());
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected void initCurrentData() {
        super.initCurrentData();
        // Fetches only when no response is cached; callers set mDataBean to null first to force a
        // reload from page 1 with load-more enabled again.
        if (mDataBean == null) {
            mCurrentPage = 1;
            mLvListView.setNoMore(false);
            initMarkListData();
        }
    }

    private void initMarkListData() {
        HashMap<String, String> hashMaps = new HashMap<>();
        hashMaps.put("page", "" + mCurrentPage);

        final Call<BaseResponse<YuesYousBean>> call = BaseNetManager.getmBaseNetManager()
                .getRetrofit().create(InterApi.class).freeCouponList(hashMaps);

        call.enqueue(new Callback<BaseResponse<YuesYousBean>>() {
            @Override
            public void onResponse(Call<BaseResponse<YuesYousBean>> call, Response<BaseResponse<YuesYousBean>> response) {
                if (this == null || isFinishing()) {
                    return;
                }
                dismissLoading();
                mLvListView.refreshComplete(10);
                if (response != null && response.body() != null) {
                    // Only code 200 with data touches the list; any other code shows the server
                    // message and leaves the list and mCurrentPage unchanged.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        YuesYousBean dataBean = response.body().getData();
                        // Caching the response marks the screen as loaded, so initCurrentData will
                        // not fetch again until it is cleared.
                        mDataBean = dataBean;

                        List<YuesYousBean.DataBean> listBeen = dataBean.getData();

                        // Page 1 replaces the list, so a refresh drops stale items; later pages
                        // append.
                        if (mCurrentPage == 1) {
                            mListBeen.clear();
                        }

                        // A null or empty page adds nothing and leaves mCurrentPage where it is; after
                        // page 1 it ends the list.
                        if (listBeen != null && listBeen.size() != 0) {
                            mListBeen.addAll(listBeen);
                            mCurrentPage++;
                        } else if (mCurrentPage > 1) {
                            mLvListView.setNoMore(true);
                        }

                        mListAdapter.notifyDataSetChanged();
                        mBaseAdapter.notifyDataSetChanged();
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast("网络异常：请检查网络连接");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<YuesYousBean>> call, Throwable t) {
                if (this == null || isFinishing()) {
                    return;
                }
                dismissLoading();
                showToast("请求异常：" + t.getMessage());
                mLvListView.refreshComplete(10);
                // The list's reload hook retries the same page, because a failure does not advance
                // mCurrentPage.
                mLvListView.setOnNetWorkErrorListener(new OnNetWorkErrorListener() {
                    @Override
                    public void reload() {
                        initMarkListData();
                    }
                });
            }
        });
    }

    @OnClick(R.id.tv_yous_done)
    public void onTextClick(View view) {
        // The bottom button only sends a request once a list has loaded.
        if (mDataBean == null) {
            showToast("领券中心为空");
        } else {
            switch (view.getId()) {

                case R.id.tv_yous_done:
                    // An empty id makes initYuesYousDate send the request with no ids parameter.
                    initYuesYousDate("");
                    break;
            }
        }
    }

    private void initYuesYousDate(String yous_id) {
        HashMap<String, String> hashMaps = new HashMap<>();
        // A blank id is left out of the request rather than sent as an empty value.
        if (!StringUtils.isNull(yous_id)) {
            hashMaps.put("ids", yous_id);
        }

        // This loading dialog has no timer; each callback below must dismiss it.
        showLoading("正在领券");

        Call<BaseResponse> receiveCall = BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).receiveCoupon(hashMaps);

        receiveCall.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (this == null || isFinishing()) {
                    return;
                }

                dismissLoading();
                if (response != null && response.body() != null) {
                    // Codes 202 and 250 open the login screen; 200 reloads the list from page 1 so
                    // claimed states are refreshed.
                    if (response.body().getCode() == 202 || response.body().getCode() == 250) {
                        ActivityUtils.launchActivity(mContext, LoginActivity.class);
                    } else if (response.body().getCode() == 200) {
                        showToast(response.body().getMessage());
                        mDataBean = null;
                        initCurrentData();
                    } else {
                        showToast(response.body().getMessage());
                    }
                } else {
                    showToast("网络异常：请检查网络连接");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (this == null || isFinishing()) {
                    return;
                }
                dismissLoading();
                showToast("请求异常：" + t.getMessage());
            }
        });
    }
}
