/*
 * Shows the wallet screen: it lists top-up packages from the server in a two-column grid, shows
 * the total and separate balances, and starts a recharge order for either a chosen package or an
 * amount the user types. getIndex fills mMoneyPayModels, which the adapter was built on, so the
 * list is refilled in place and followed by notifyDataSetChanged. onResume calls getUseInfo each
 * time the screen shows, so balances update after coming back from payment or card recharge. A
 * package tap and the confirm button both lead into pay, which sends card_id or amount to apply
 * and opens OnLinePayActivity with the returned order. Code 250 clears the stored login and
 * restarts at MainActivity, while 200 and 251 both count as success.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.adapter.MoneyListAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.MoneyPayModel;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.model.NetVipOrderModel;
import com.belsatec.user.model.NetWalletModel;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.view.ClearEditText;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends BaseActivity implements AdapterClickListener<MoneyPayModel> {
    @BindView(R.id.text_money)
    TextView mTextViewMoney;
    @BindView(R.id.tv_tongyong)
    TextView tvTongYong;
    @BindView(R.id.tv_jiayou)
    TextView tvJiaYou;
    @BindView(R.id.tv_meirong)
    TextView tvTMeiRong;
    @BindView(R.id.tv_jiyou)
    TextView tvJiYou;
    @BindView(R.id.edit_money)
    ClearEditText mEtWallMone;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private MoneyListAdapter mMoneyListAdapter;
    /**
     * The adapter is built on this instance, so getIndex clears and refills it instead of
     * assigning a new list.
     */
    private List<MoneyPayModel> mMoneyPayModels = new ArrayList<>();

    /**
     * Balance handed in by the caller under the "money" extra; it is shown only until getUseInfo
     * writes the server total into the same view.
     */
    private String money;

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.base_color);
        setImageViewBack(true);
        setTextViewContent("余额充值");

        // If the extra is missing this is null, and the concatenation below then displays the text
        // "null".
        money = getIntent().getStringExtra("money");

        // Two columns, so package cards sit in pairs.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

        mTextViewMoney.setText("" + money);

        mMoneyListAdapter = new MoneyListAdapter(mMoneyPayModels, mContext);
        // Row taps come back to this activity through onClickText.
        mMoneyListAdapter.setMainOrderListModelAdapterClickListener(this);
        mRecyclerView.setAdapter(mMoneyListAdapter);

        // Packages load once per creation; balances are refreshed separately in onResume.
        getIndex();

    }

    /**
     * text_click opens card-code recharge, and text_ok passes an empty id, which pay takes as the
     * signal to use the typed amount.
     */
    @OnClick({R.id.text_ok, R.id.text_click})
    public void onTexeClik(View view) {
        switch (view.getId()) {
            case R.id.text_click:
                startAct(new Intent(mContext, WalletCardRechargeActivity.class));
                break;
            case R.id.text_ok:
                pay("");
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return, so a top-up finished in OnLinePayActivity or
        // WalletCardRechargeActivity is reflected.
        getUseInfo();
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_wallet;
    }

    @Override
    public void onClickText(MoneyPayModel moneyPayModel, int position) {
        // A package tap pays for that package by id and ignores any typed amount.
        pay(moneyPayModel.getId());
    }

    private void getIndex() {
        setLoaddingMsg(true, "查询套餐中...");

        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).index().enqueue(new Callback<BaseResponse<List<NetWalletModel>>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<List<NetWalletModel>>> call, @NonNull Response<BaseResponse<List<NetWalletModel>>> response) {

                setLoaddingDimiss();
                if (null != response && null != response.body()) {
                    // Code 250 ends the session: the stored user and token are removed, every
                    // tracked activity is closed and the app restarts at MainActivity.
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());

                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");

                        ActivityControllUtils.getActivityControllUtils().remoteAll();

                        startAct(new Intent(mContext, MainActivity.class));
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        List<NetWalletModel> dataList = response.body().getData();
                        MoneyPayModel moneyPayModel = null;

                        // An empty or missing list keeps the previous packages and selection on
                        // screen.
                        if (null != dataList && dataList.size() > 0) {
                            mMoneyPayModels.clear();

                            for (int i = 0; i < dataList.size(); i++) {
                                moneyPayModel = new MoneyPayModel();
                                moneyPayModel.setId(dataList.get(i).getId());
                                moneyPayModel.setMoney(dataList.get(i).getValue());
                                moneyPayModel.setTotal(dataList.get(i).getDiscount_quota());
                                moneyPayModel.setIcon_url(dataList.get(i).getIcon_url());
                                // Only the first package starts selected, e.g. with three packages
                                // the flags are true, false, false.
                                moneyPayModel.setSelect(i == 0);

                                mMoneyPayModels.add(moneyPayModel);
                            }

                            // The built list is also cached in preferences under main_mine_wallet.
                            SpUtils.getmSpUtils(mContext).putObjectByInput("main_mine_wallet", mMoneyPayModels);

                            mMoneyListAdapter.notifyDataSetChanged();
                        }
                    } else {
                        showMsg("" + response.body().getMessage());
                    }

                } else {
                    // A reply without a body is reported as a network problem.
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<List<NetWalletModel>>> call, @NonNull Throwable t) {
                setLoaddingDimiss();
                showMsg(null == t ? "请检查网络配置!" : ("" + t.getLocalizedMessage()));
            }
        });
    }


    /**
     * 获取用户最新信息,更新本地当前用户信息
     */
    private void getUseInfo() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getUserInfo().enqueue(new Callback<BaseResponse<NetUserInfoModel>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<NetUserInfoModel>> call, @NonNull Response<BaseResponse<NetUserInfoModel>> response) {
                // This call opens no loading dialog, so it leaves getIndex's dialog alone.
                if (null != response && null != response.body()) {
                    // Balances change only on 200 or 251 with data present; every other code,
                    // including 250, is ignored here without a message.
                    if ((response.body().getCode() == 200 || response.body().getCode() == 251) && null != response.body().getData()) {
                        NetUserInfoModel userInfo = response.body().getData();
                        // A fresh model receives only the fields copied below, so the object
                        // stored under userInfo holds a subset of the reply.
                        NetUserInfoModel userModel = new NetUserInfoModel();

                        List<NetUserInfoModel.UserCarBean> userCars = userInfo.getUser_car();
                        if (null != userCars && userCars.size() > 0) {
                            // Only the first car's number becomes the car name.
                            userModel.setCarName(userCars.get(0).getCar_number());
                        } else {
                            userModel.setCarName("未添加车辆信息");
                        }

                        userModel.setWallet(userInfo.getWallet());
                        userModel.setNickname(userInfo.getNickname());
                        userModel.setMobile(userInfo.getMobile());
                        userModel.setAvatar(userInfo.getAvatar());
                        userModel.setIntegral(userInfo.getIntegral());
                        userModel.setCard_id(userInfo.getCard_id());
                        userModel.setCar_face_img(userInfo.getCar_face_img());
                        userModel.setCar_reverse_img(userInfo.getCar_reverse_img());

                        SpUtils.getmSpUtils(mContext).putObjectByInput("userInfo", userModel);

                        // The top line shows the server total and replaces the value from the
                        // intent; the four views below show the separate balances.
                        mTextViewMoney.setText("" + userInfo.getWallet_total());

                        tvTongYong.setText("" + userInfo.getWallet());
                        tvJiaYou.setText("" + userInfo.getWallet_refuel());
                        tvTMeiRong.setText("" + userInfo.getWallet_beauty());
                        tvJiYou.setText("" + userInfo.getWallet_oil());

                    }

                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<NetUserInfoModel>> call, @NonNull Throwable t) {
            }
        });
    }

    private void pay(String id) {
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();

        // An empty id means the request comes from the confirm button and uses the typed amount.
        if (StringUtils.isNull(id)) {
            if (StringUtils.isNull(mEtWallMone.getValue())) {
                showMsg(mEtWallMone.getHint().toString());
                return;
            }

            // A leading zero is refused, so "05" is rejected and "50" passes.
            if (mEtWallMone.getValue().startsWith("0")) {
                showMsg("金额首位不能为0");
                return;
            }

            // The amount is sent as the typed text; this method adds only one of amount or
            // card_id.
            hashMap.put("amount", mEtWallMone.getValue());
        } else {
            hashMap.put("card_id", id);
        }

        setLoaddingMsg(true, "正在为您下单充值...");

        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).apply(hashMap).enqueue(new Callback<BaseResponse<NetVipOrderModel>>() {
            @Override
            public void onResponse(@NonNull Call<BaseResponse<NetVipOrderModel>> call, @NonNull Response<BaseResponse<NetVipOrderModel>> response) {
                setLoaddingDimiss();
                if (null != response && null != response.body()) {
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());

                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");

                        ActivityControllUtils.getActivityControllUtils().remoteAll();

                        startAct(new Intent(mContext, MainActivity.class));
                    } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && null != response.body().getData()) {
                        Intent intent = new Intent(mContext, OnLinePayActivity.class);
                        // OnLinePayActivity gets type 0, the order description as total, the
                        // payable amount and the order id as text.
                        intent.putExtra("type", 0);
                        intent.putExtra("total", "" + response.body().getData().getDesc());
                        intent.putExtra("payMoney", response.body().getData().getPay_amount());
                        intent.putExtra("order_id", "" + response.body().getData().getId());
                        // Started with request code 0; on return, onResume refreshes the balances.
                        startAct(intent, 0);
                    } else {
                        showMsg("" + response.body().getMessage());
                    }

                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(@NonNull Call<BaseResponse<NetVipOrderModel>> call, @NonNull Throwable t) {
                setLoaddingDimiss();
                showMsg(null == t ? "请检查网络配置!" : ("" + t.getLocalizedMessage()));
            }
        });
    }
}
