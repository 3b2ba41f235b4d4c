/*
 * Shows the quote results passed in through the "data" intent extra and lets the user open one
 * quote's payment details. initView reads the serialized model, builds a summary line from its
 * item names, and fills a list whose adapter reports taps back through onClickText. A tap calls
 * getDetail with the model's id and the tapped quote's brand_id, which posts both to the
 * insureDetail endpoint and, on success, opens InsurablePayActivity with the returned data. The
 * couponId and money extras this screen received are forwarded unchanged to that next screen.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.InsurableSuccessAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetInsurablePayModel;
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
 * 可投保结果列表
 */

public class InsurableSuccessActivity extends BaseActivity implements AdapterClickListener<NetInsurableSuccessModel.QuotasBean> {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tipTextView)
    TextView mTextViewTip;
    @BindView(R.id.text_msg)
    TextView mTextView;
    /**
     * Created once in initView over mQuotasBeans, and the click listener is set on it there.
     */
    private InsurableSuccessAdapter mInsurableSuccessAdapter;
    /**
     * Stays null only when initView closed the screen early, which is why onClickText checks it
     * before reading the id.
     */
    NetInsurableSuccessModel mNetInsurableSuccessModel;
    /**
     * Backing list handed to the adapter; it is filled once from the model's quotas and otherwise
     * stays empty.
     */
    private List<NetInsurableSuccessModel.QuotasBean> mQuotasBeans = new ArrayList<>();


    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_insurable_success;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("报价结果");
        mNetInsurableSuccessModel = (NetInsurableSuccessModel) getIntent().getSerializableExtra("data");
        // Without the model there is nothing to show, so the screen closes and initView returns
        // before touching any of the views.
        if (mNetInsurableSuccessModel == null) {
            finishAct();
            return;
        }
        List<NetInsurableSuccessModel.ItemsBean> items = mNetInsurableSuccessModel.getItems();
        String names = "";
        if (items != null && items.size() > 0) {
            for (NetInsurableSuccessModel.ItemsBean item : items) {
                // Every name is followed by "、", so the built string always ends with one
                // separator.
                names += item.getName() + "、";
            }
            if (!TextUtils.isEmpty(names)) {
                // Drops the trailing "、" and appends the item count; for items "A" and "B" the
                // loop builds "A、B、", which becomes "A、B等2项".
                names = names.substring(0, names.length() - 1) + "等" + items.size() + "项";
            }
            mTextView.setText(names);
        } else {
            mTextView.setText("");
        }

        List<NetInsurableSuccessModel.QuotasBean> quotas = mNetInsurableSuccessModel.getQuotas();
        // The tip shows only when no quotas arrived, but the list is still set up below, so it
        // simply renders empty.
        if (quotas != null && quotas.size() > 0) {
            mTextViewTip.setVisibility(View.GONE);
            mQuotasBeans.addAll(quotas);
        } else {
            mTextViewTip.setVisibility(View.VISIBLE);
        }
        mInsurableSuccessAdapter = new InsurableSuccessAdapter(mQuotasBeans, mContext);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mInsurableSuccessAdapter);
        // Taps on a quote come back to this activity's onClickText.
        mInsurableSuccessAdapter.setQuotasBeanAdapterClickListener(this);
    }


    @Override
    public void onClickText(NetInsurableSuccessModel.QuotasBean quotasBean, int position) {
        if (mNetInsurableSuccessModel != null) {
            getDetail(mNetInsurableSuccessModel.getId(), quotasBean.getBrand_id());
        }
    }


    private void getDetail(String id, String brand_id) {
        // The loading dialog shown here is dismissed in both onResponse and onFailure.
        setLoaddingMsg(true, "正在查询...");
        // The request params start from the map BaseNetManager supplies, and then brand_id and id
        // are added.
        HashMap<String, String> params = BaseNetManager.getmBaseNetManager().getHashMap();
        params.put("brand_id", brand_id);
        params.put("id", id);
        BaseNetManager
                .getmBaseNetManager()
                .getRetrofit()
                .create(InterApi.class)
                .insureDetail(params)
                .enqueue(new Callback<BaseResponse<NetInsurablePayModel>>() {

                    @Override
                    public void onResponse(Call<BaseResponse<NetInsurablePayModel>> call, Response<BaseResponse<NetInsurablePayModel>> response) {
                        setLoaddingDimiss();
                        if (response != null && response.body() != null) {
                            // Code 250 clears the stored userInfo and u_token, removes every
                            // activity ActivityControllUtils tracks, and restarts at MainActivity.
                            if (response.body().getCode() == 250) {
                                showMsg("" + response.body().getMessage());
                                SpUtils.getmSpUtils(mContext).remove("userInfo");
                                SpUtils.getmSpUtils(mContext).remove("u_token");
                                ActivityControllUtils.getActivityControllUtils().remoteAll();
                                startAct(new Intent(mContext, MainActivity.class));
                            } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                                Intent intent = new Intent(mContext, InsurablePayActivity.class);
                                intent.putExtra("data", response.body().getData());
                                intent.putExtra("couponId", getIntent().getStringExtra("couponId"));
                                intent.putExtra("money", getIntent().getStringExtra("money"));
                                startAct(intent);
                            } else {
                                showMsg("" + response.body().getMessage());
                            }
                        } else {
                            // A null response or body is reported as a network problem.
                            showMsg("请检查网络配置!");
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<NetInsurablePayModel>> call, Throwable t) {
                        setLoaddingDimiss();
                        // A failure shows the throwable's localized message, or the network hint
                        // when no throwable is given.
                        showMsg(t == null ? "请检查网络配置!" : t.getLocalizedMessage() + "");
                    }
                });
    }

}
