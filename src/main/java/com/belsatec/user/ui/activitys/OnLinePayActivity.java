/*
 * Shows an order's total and amount due, asks the server which payment methods the order allows,
 * and starts payment with the method picked in CombinedPayView. initView must read the intent
 * extras first, because the return label, the orders_id sent by both requests and the result
 * routing all depend on them. pay() posts the order and, depending on the server code and the
 * selected type, hands the returned data to the alipay or wepay helper or reports balance payment
 * success at once. Results reach callBack directly from pay(), from the alipay helper (this
 * activity is its listener), or from the on_line_pay local broadcast that the receiver created in
 * initView forwards. callBack then opens the success screen or a failure dialog, and which screens
 * get closed depends on type.
 */
package com.belsatec.user.ui.activitys;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.KeyOrderModel;
import com.belsatec.user.model.NetOrderWxModel;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.model.PayTypeModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.ui.view.CombinedPayView;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.AliPayUtils;
import com.belsatec.user.utils.LogUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.WxPayUtils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OnLinePayActivity extends BaseActivity implements AliPayUtils.IAliPayCallBackListener {
    @BindView(R.id.text_title)
    TextView mTextViewTitle;
    @BindView(R.id.text_ok)
    TextView mTextViewPay;
    @BindView(R.id.text_money)
    TextView mTextViewMoney;
    @BindView(R.id.combined_pay)
    CombinedPayView mCombinedPayView;
    /**
     * Both values come from intent extras. order_id is sent as orders_id by getPayType and pay, so
     * it must be set before either request runs.
     */
    private String payMoney, order_id;
    /**
     * In initView, values outside 1..5 get the wallet label. In callBack's success switch, values
     * outside 0..5 match no case, so nothing happens after payment.
     */
    private int type = 0;//0:钱包 1:加油卡充值 2:vip列表 3:我的订单 4:报价单 5:违章代缴
    /**
     * Created on the first failure, reused for later ones, and dismissed and cleared in onDestroy.
     */
    private TipDialog mTipDialog;
    /**
     * Text for the failure dialog's right button, chosen from type in initView.
     */
    private String tipTitle;
    /**
     * Kept so unregister can remove the same instance that register added.
     */
    private WxOnBroadCast mWxOnBroadCast;

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        // Registering once here lets a result broadcast reach callBack for the whole life of the
        // screen, and onDestroy's unregister matches it.
        register();
        setImageViewBack(true);
        setTextViewContent("在线支付");
        Intent intent = getIntent();
        String total = intent.getStringExtra("total");
        payMoney = intent.getStringExtra("payMoney");
        order_id = intent.getStringExtra("order_id");
        NetUserInfoModel userInfoModel = (NetUserInfoModel) SpUtils.getmSpUtils(mContext).getObjectByInput("userInfo");
        // A missing extra gives 0, which is the wallet case.
        type = intent.getIntExtra("type", 0);
        mTextViewMoney.setText(payMoney);
        mTextViewTitle.setText("" + total);
        // For example, type 3 gives "返回我的订单" as the failure dialog's right button text, and type 7
        // falls through to "返回钱包".
        if (type == 2) {
            tipTitle = "返回vip列表";
        } else if (type == 3) {
            tipTitle = "返回我的订单";
        } else if (type == 1) {
            tipTitle = "返回加油卡充值";
        } else if (type == 4) {
            tipTitle = "返回报价单";
        } else if (type == 5) {
            tipTitle = "返回违章代缴";
        } else {
            tipTitle = "返回钱包";
        }
        // Runs last so that order_id and payMoney are already read, since the request and
        // showBalancePay use them.
        getPayType();
    }

    @OnClick({R.id.text_ok})
    public void onTextClick(View v) {
        switch (v.getId()) {
            case R.id.text_ok:
                pay();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_on_line_pay;
    }

    @Override
    protected void onDestroy() {
        if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.disMsg();
            mTipDialog = null;
        }
        unregister();
        super.onDestroy();
    }

    /**
     * Sends the payment request built from CombinedPayView's current selection. The outcome
     * arrives asynchronously and is either shown as a message or passed on to a pay helper or
     * callBack.
     */
    private void pay() {
        setLoaddingMsg(true, "发起支付中...");
        HashMap<String, String> map = BaseNetManager.getmBaseNetManager().getHashMap();
        map.put("orders_id", order_id);
        // pay_type, type and wallet_type all mirror the user's current choice in CombinedPayView,
        // and pay_action is always "app".
        map.put("pay_type", mCombinedPayView.getPayType());
        map.put("pay_action", "app");
        map.put("type", mCombinedPayView.getType());
        map.put("wallet_type", mCombinedPayView.getWalletType());
        LogUtils.d(mCombinedPayView.getPayType() + "\t" + mCombinedPayView.getType() + "\t" + mCombinedPayView.getWalletType());
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).payment(map).enqueue(new Callback<BaseResponse<JsonElement>>() {
            @Override
            public void onResponse(Call<BaseResponse<JsonElement>> call, Response<BaseResponse<JsonElement>> response) {
                // The loading message shown above is dismissed first on both the response path and
                // the failure path.
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    showMsg("请检查网络配置!");
                    return;
                }
                // Code 250 clears the stored userInfo and u_token, asks ActivityControllUtils to
                // remove all activities, and starts MainActivity.
                if (response.body().getCode() == 250) {
                    showMsg("" + response.body().getMessage());
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    ActivityControllUtils.getActivityControllUtils().remoteAll();
                    startAct(new Intent(mContext, MainActivity.class));
                    return;
                }
                // Only code 200 or 251 with non-null data goes on. Code 203 counts as a paid
                // balance even without data. For example, code 200 with null data shows the server
                // message instead.
                if ((response.body().getCode() != 200 && response.body().getCode() != 251) || response.body().getData() == null) {
                    if (response.body().getCode() == 203) {
                        callBack(true, "余额支付成功");
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                    return;
                }
                JsonElement jsonElement = response.body().getData();
                // Either the pay type or the type naming "alipay" picks this branch. The data is
                // read as a string and handed over with this activity as the listener, so the
                // result comes back through callBack.
                if ("alipay".equals(mCombinedPayView.getPayType()) || "alipay".equals(mCombinedPayView.getType())) {//调取支付宝支付
                    AliPayUtils.getAliPayInstance((Activity) mContext).setPayParams(jsonElement.getAsString(), OnLinePayActivity.this);
                } else if ("wepay".equals(mCombinedPayView.getPayType()) || "wepay".equals(mCombinedPayView.getType())) {//调取微信支付
                    // Here the data is a JSON object parsed into NetOrderWxModel. No listener is
                    // passed, so the only other way into callBack is the on_line_pay broadcast.
                    NetOrderWxModel orderWxModel = new Gson().fromJson(jsonElement, NetOrderWxModel.class);
                    WxPayUtils.getWxPay(mContext).setOrder(orderWxModel);
                } else {
                    callBack(true, "余额支付成功");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<JsonElement>> call, Throwable t) {
                setLoaddingDimiss();
                // A null throwable falls back to the network hint, and otherwise its localized
                // message is shown.
                showMsg(t == null ? "请检查网络配置!" : t.getLocalizedMessage() + "");
            }
        });
    }

    /**
     * Fetches the user's profile and stores a reduced copy under "userInfo". The car name is the
     * first car's number, and other fields are copied across.
     */
    private void getUseInfo() {
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getUserInfo().enqueue(new Callback<BaseResponse<NetUserInfoModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetUserInfoModel>> call, Response<BaseResponse<NetUserInfoModel>> response) {
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                    if (response.body().getData() == null) {
                        return;
                    }
                    NetUserInfoModel userInfoModel = response.body().getData();
                    NetUserInfoModel newModel = new NetUserInfoModel();
                    List<NetUserInfoModel.UserCarBean> car = userInfoModel.getUser_car();
                    // For example, a null or empty user_car list stores "未添加车辆信息" as the car name.
                    if (car == null || car.size() <= 0) {//未绑定car
                        newModel.setCarName("未添加车辆信息");
                    } else {
                        newModel.setCarName(car.get(0).getCar_number());
                    }
                    newModel.setWallet(userInfoModel.getWallet());
                    newModel.setNickname(userInfoModel.getNickname());
                    newModel.setMobile(userInfoModel.getMobile());
                    newModel.setAvatar(userInfoModel.getAvatar());
                    newModel.setIntegral(userInfoModel.getIntegral());
                    newModel.setCard_id(userInfoModel.getCard_id());
                    newModel.setCar_face_img(userInfoModel.getCar_face_img());
                    newModel.setCar_reverse_img(userInfoModel.getCar_reverse_img());
                    SpUtils.getmSpUtils(mContext).putObjectByInput("userInfo", newModel);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetUserInfoModel>> call, Throwable t) {
                setLoaddingDimiss();

            }
        });
    }

    /**
     * Asks which payment methods this order allows, and passes them with payMoney to
     * CombinedPayView. Nothing is updated on failure, on a bad code or on null data.
     */
    private void getPayType() {
        HashMap<String, String> map = BaseNetManager.getmBaseNetManager().getHashMap();
        map.put("orders_id", order_id);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getPayType(map).enqueue(new Callback<BaseResponse<PayTypeModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<PayTypeModel>> call, Response<BaseResponse<PayTypeModel>> response) {
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                    if (response.body().getData() == null) {
                        return;
                    }
                    PayTypeModel payTypeModel = response.body().getData();
                    List<String> data = payTypeModel.getPay_type();
                    // For example, ["wepay","unipay"] gives isShow true and ["alipay"] gives
                    // false. A null or empty list leaves the view untouched.
                    if (data != null && data.size() > 0) {
                        boolean isShow = false;
                        for (String name : data) {
                            if ("unipay".equals(name)) {
                                isShow = true;
                            }
                        }
                        mCombinedPayView.showBalancePay(isShow, payTypeModel, payMoney);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<PayTypeModel>> call, Throwable t) {
                setLoaddingDimiss();

            }
        });
    }


    /**
     * On success it opens SuccessOrderActivity carrying type and closes this screen, plus earlier
     * screens for types 3 and 4. On failure it shows a retry-or-leave dialog.
     */
    @Override
    public void callBack(boolean isSuccess, String msg) {
        if (isSuccess) {
            switch (type) {
                case 0://返回钱包（续费）
                case 1://返回加油卡
                case 2://返回vip列表
                case 5://代缴违章
                    Intent intent = new Intent(mContext, SuccessOrderActivity.class);
                    intent.putExtra("type", type);
                    startAct(intent);
                    finishAct();
                    break;
                case 3://返回我的订单
                    Intent intent3 = new Intent(mContext, SuccessOrderActivity.class);
                    intent3.putExtra("type", type);
                    // Type 3 forwards the caller's orderData with its payType set from the current
                    // selection: "unipay" gives "余额", "wepay" gives "微信", and anything else gives
                    // "支付宝".
                    KeyOrderModel model = (KeyOrderModel) getIntent().getSerializableExtra("orderData");
                    model.setPayType("unipay".equals(mCombinedPayView.getPayType()) ? "余额" : "wepay".equals(mCombinedPayView.getPayType()) ? "微信" : "支付宝");
                    intent3.putExtra("orderData", model);
                    startAct(intent3);
                    finishAct();
                    // ActivityControllUtils is also asked to finish the order screen that led
                    // here.
                    ActivityControllUtils.getActivityControllUtils().finishActivity(OpenOrder2Activity.class);
                    break;
                case 4://返回保险报价单
                    Intent intent4 = new Intent(mContext, SuccessOrderActivity.class);
                    intent4.putExtra("type", type);
                    startAct(intent4);
                    finishAct();
                    ActivityControllUtils.getActivityControllUtils().finishActivity(InsurablePayActivity.class);
                    ActivityControllUtils.getActivityControllUtils().finishActivity(InsurableSuccessActivity.class);
                    ActivityControllUtils.getActivityControllUtils().finishActivity(HistoryInsurableActivity.class);
                    break;
            }
        } else {
            // The dialog and its listener are built only once. The listener ignores isOk, so
            // either button runs the type cleanup and finishes this screen.
            if (mTipDialog == null) {
                mTipDialog = new TipDialog(mContext);
                // The left button starts hidden, but every show enables it with "返回" just before
                // showTip.
                mTipDialog.setLeft(false, "");
                mTipDialog.setRight(true, "" + tipTitle);
                mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                    @Override
                    public void onClickTextBySelect(boolean isOk) {
                        mTipDialog.dismiss();
                        // Type 1 also finishes OilConfirmActivity, and type 3 opens OrdersActivity
                        // and finishes OpenOrder2Activity. The other types only finish this
                        // screen.
                        switch (type) {
                            case 0://返回钱包（续费）
                                break;
                            case 1://返回加油卡充值界面
                                ActivityControllUtils.getActivityControllUtils().finishActivity(OilConfirmActivity.class);
                                break;
                            case 2://返回vip列表
                                break;
                            case 3://返回我的订单
                                Intent intent3 = new Intent(mContext, OrdersActivity.class);
                                startAct(intent3);
                                ActivityControllUtils.getActivityControllUtils().finishActivity(OpenOrder2Activity.class);
                                break;
                            case 4://返回保险报价单
                                break;
                        }
                        finishAct();
                    }
                });
            }
            mTipDialog.setLeft(true, "返回");
            mTipDialog.showTip("支付失败(" + msg + ")");
        }
    }

    private void register() {
        mWxOnBroadCast = new WxOnBroadCast();
        // 只收本应用发出的支付结果
        LocalBroadcastManager.getInstance(this).registerReceiver(mWxOnBroadCast, new IntentFilter("on_line_pay"));
    }

    private void unregister() {
        // Only unregisters when register has created a receiver.
        if (mWxOnBroadCast != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mWxOnBroadCast);
    }

    /**
     * Forwards a payment result to callBack. A missing isSuccess extra counts as failure.
     */
    class WxOnBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter already limits the action, and this check also skips a null intent.
            if (intent != null && "on_line_pay".equals(intent.getAction())) {
                boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
                String msg = intent.getStringExtra("msg");
                callBack(isSuccess, msg);
            }
        }
    }
}
