/*
 * Lists past insurance quotes. The list is first filled from a cache, then refreshed from
 * insuranceRecords, and tapping an item fetches that quote's result and opens
 * InsurableSuccessActivity. mDataBeans is the one list the adapter shows, so a refresh clears and
 * refills it in place before notifying the adapter. Both requests treat code 250 as an ended
 * session: they remove the stored "userInfo" and "u_token", close all activities through
 * ActivityControllUtils and start MainActivity. Codes 200 and 251 with data count as success, and
 * any other code shows the server message.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.HistoryInsurableRecordAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetInsurableRecordModel;
import com.belsatec.user.model.NetInsurableSuccessModel;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 历史报价
 */
public class HistoryInsurableActivity extends BaseActivity implements AdapterClickListener<NetInsurableRecordModel.DataBean> {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_tip)
    TextView mTextViewTip;

    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    private List<NetInsurableRecordModel.DataBean> mDataBeans = new ArrayList<>();
    private HistoryInsurableRecordAdapter mHistoryInsurableRecordAdapter;

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {

        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("历史报价");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));

        // A cached list from the last load is shown right away. The loading dialog
        // appears only when there is no cache.
        List<NetInsurableRecordModel.DataBean> mTempData = (List<NetInsurableRecordModel.DataBean>) SpUtils.getmSpUtils(mContext).getObjectByInput("insurable_list_record_data");
        // The SpUtils result is cast unchecked, because this key is only ever written with this
        // list.
        if (mTempData == null || mTempData.size() == 0) {
            //没有缓存
            setLoaddingMsg(true, "正在获取...");
            // The tip stays visible until a successful response brings at least one record.
            mTextViewTip.setVisibility(View.VISIBLE);
        } else {
            mTextViewTip.setVisibility(View.GONE);
            mDataBeans.addAll(mTempData);
        }

        mHistoryInsurableRecordAdapter = new HistoryInsurableRecordAdapter(mDataBeans, mContext);
        mRecyclerView.setAdapter(mHistoryInsurableRecordAdapter);
        mHistoryInsurableRecordAdapter.setDataBeanAdapterClickListener(this);

        // The network refresh runs every time, even when cached data is already on screen.
        getData();
    }

    private void getData() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).insuranceRecords().enqueue(new Callback<BaseResponse<NetInsurableRecordModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetInsurableRecordModel>> call, Response<BaseResponse<NetInsurableRecordModel>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        // Removing the stored user and token, then clearing the activity stack
                        // before opening MainActivity, leaves no screen running with the dead
                        // session.
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if ((response.body().getCode() == 200 ||
                            response.body().getCode() == 251) && response.body().getData() != null) {
                        //成功
                        List<NetInsurableRecordModel.DataBean> mTempData = response.body().getData().getData();
                        // Clearing first stops cached entries from being duplicated by the fresh
                        // ones.
                        mDataBeans.clear();
                        if (mTempData != null && mTempData.size() > 0) {
                            mDataBeans.addAll(mTempData);
                        }
                        // An empty result shows the tip and drops the cache.
                        mHistoryInsurableRecordAdapter.notifyDataSetChanged();
                        if (mDataBeans.size() > 0) {
                            mTextViewTip.setVisibility(View.GONE);
                            // Each non-empty successful fetch overwrites the cache that initView
                            // reads on the next visit.
                            SpUtils.getmSpUtils(mContext).putObjectByInput("insurable_list_record_data", mDataBeans);
                        } else {
                            mTextViewTip.setVisibility(View.VISIBLE);
                            SpUtils.getmSpUtils(mContext).remove("insurable_list_record_data");
                        }
                    } else {
                        showMsg("" + response.body().getMessage());
                    }

                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetInsurableRecordModel>> call, Throwable t) {
                setLoaddingDimiss();
                // A null throwable falls back to the network hint instead of printing "null".
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());

            }
        });
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_history_insurable;
    }


    @Override
    public void onClickText(NetInsurableRecordModel.DataBean dataBean, int position) {
        // The tapped record's id is the only parameter sent for its result.
        getInsureResult(dataBean.getId());
    }

    private void getInsureResult(String id) {
        setLoaddingMsg(true, "获取结果...");

        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("id", id);

        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).insureResult(hashMap).enqueue(new Callback<BaseResponse<NetInsurableSuccessModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetInsurableSuccessModel>> call, Response<BaseResponse<NetInsurableSuccessModel>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if ((response.body().getCode() == 200 ||
                            response.body().getCode() == 251) && response.body().getData() != null) {
                        //成功
                        Intent intent = new Intent(mContext, InsurableSuccessActivity.class);
                        intent.putExtra("data", response.body().getData());
                        // couponId and money are forwarded from the intent that opened this
                        // screen, but after onRestart they are empty strings.
                        intent.putExtra("couponId", getIntent().getStringExtra("couponId"));
                        intent.putExtra("money", getIntent().getStringExtra("money"));
                        startAct(intent);
                    } else {
                        showMsg("" + response.body().getMessage());
                    }

                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetInsurableSuccessModel>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void onRestart() {
        // Blanks both extras on this activity's own intent each time it comes back to the
        // foreground. For example, if it was opened with money "100" and the user returns from a
        // result page, the next record tapped forwards money "" and couponId "".
        getIntent().putExtra("couponId", "");
        getIntent().putExtra("money", "");
        super.onRestart();
    }
}
