/*
 * Shows the screen reached after a payment, choosing its content from the integer "type" extra and
 * an optional KeyOrderModel passed as "orderData". Most types show a one-line success tip and
 * close two seconds later through fin. For type 3 with a model, an order that has a key shows the
 * tip and then jumps to the orders list. Otherwise the order details are filled in, and the
 * confirm text calls getKeyCode, which fetches a key-storage code and hands it to ShowCodeDialog.
 * Back presses close any open dialog first, then open the exit prompt from initTip.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.KeyOrderModel;
import com.belsatec.user.model.OrderStatusSaveCodeModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.dialogs.ShowCodeDialog;
import com.belsatec.user.ui.dialogs.TipDialog;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SuccessOrderActivity extends BaseActivity{

    /**
     * Container for the order-detail rows; it is hidden whenever the plain success tip is shown
     * instead.
     */
    @BindView(R.id.open_order)
    LinearLayout   mLinearLayoutOrder;

    @BindView(R.id.text_tip)
    TextView       mTextViewTip;

    @BindView(R.id.ll_pay)
    LinearLayout   mLinearLayoutPay;

    @BindView(R.id.ll_coupon)
    LinearLayout   mLinearLayoutCoupon;

    @BindView(R.id.ll_pay_type)
    LinearLayout   mLinearLayoutPayType;

    @BindView(R.id.ll_order_time)
    LinearLayout   mLinearLayoutTime;

    @BindView(R.id.ll_order_sn)
    LinearLayout   mLinearLayoutSn;

    /**
     * Order passed in by the caller; it may be null. onTextClick checks it, and getKeyCode reads
     * its order id.
     */
    private KeyOrderModel mKeyOrderModel;

    @Override
    public int getContentLayout() {
        return R.layout.activity_success_order;
    }

    /**
     * Payment kind from the "type" extra. A missing extra gives 0, the balance-recharge case.
     */
    private int type  = 0;
    @Override
    public void initView() {
        // Read before the branches because type 3 decides its layout from this model.
        mKeyOrderModel = (KeyOrderModel) getIntent().getSerializableExtra("orderData");
        setImageViewBack(true);
        setTextViewLeftName("返回");
        setBaseTitleBg(false,R.color.text_white);

        type = getIntent().getIntExtra("type",0);
        // Each branch either shows the tip and hides the order block, or the reverse. Only type 3
        // without a key keeps the screen open.
        if (type==2){
            mTextViewTip.setVisibility(View.VISIBLE);
            mLinearLayoutOrder.setVisibility(View.GONE);
            mTextViewTip.setText("开通VIP套餐已成功支付，2秒后自动跳转页面");
            fin(0);
        }else if (type==3){
            // With a null model neither view's visibility is set here, so the layout's own
            // defaults stay and no timed close is scheduled.
            if (mKeyOrderModel!=null){
                if (mKeyOrderModel.isHasKey()){
                    //不显示订单
                    mTextViewTip.setVisibility(View.VISIBLE);
                    mLinearLayoutOrder.setVisibility(View.GONE);
                    mTextViewTip.setText("预约服务项目已成功支付，2秒后自动跳转页面");
                    // fin(1) opens the orders list before closing, so a keyed order lands on the
                    // orders screen instead of returning to the caller.
                    fin(1);
                }else {
                    mTextViewTip.setVisibility(View.GONE);
                    mLinearLayoutOrder.setVisibility(View.VISIBLE);
                    ((TextView)mLinearLayoutPay.getChildAt(1)).setText(mKeyOrderModel.getMoney());

                    ((TextView)mLinearLayoutSn.getChildAt(1)).setText(mKeyOrderModel.getOrderSn());
                    ((TextView)mLinearLayoutTime.getChildAt(1)).setText(mKeyOrderModel.getPayTime());
                    ((TextView)mLinearLayoutCoupon.getChildAt(1)).setText("¥"+(TextUtils.isEmpty(mKeyOrderModel.getCouponMoney())?"0":mKeyOrderModel.getCouponMoney()));
                    ((TextView)mLinearLayoutPayType.getChildAt(1)).setText(mKeyOrderModel.getPayType());
                }
            }
        }else if (type==0){
            mTextViewTip.setVisibility(View.VISIBLE);
            mLinearLayoutOrder.setVisibility(View.GONE);
            mTextViewTip.setText("余额充值套餐已成功支付，2秒后自动跳转页面");
            fin(0);
        }else if (type==4) {
            mTextViewTip.setVisibility(View.VISIBLE);
            mLinearLayoutOrder.setVisibility(View.GONE);
            mTextViewTip.setText("保险已成功支付，2秒后自动跳转页面");
            fin(0);
        }else if (type==5){
            mTextViewTip.setVisibility(View.VISIBLE);
            mLinearLayoutOrder.setVisibility(View.GONE);
            mTextViewTip.setText("违章代缴已成功支付，2秒后自动跳转页面");
            fin(0);
        }else {
            mTextViewTip.setVisibility(View.VISIBLE);
            mLinearLayoutOrder.setVisibility(View.GONE);
            mTextViewTip.setText("加油卡充值已成功支付，2秒后自动跳转页面");
            fin(0);
        }
    }

    /**
     * Posts a 2000 ms delayed task on the window's decor view. When it runs, isOrder 1 first
     * starts OrdersActivity with index 1, and every call then finishes this screen.
     */
    private void fin(final int isOrder){
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isOrder==1){
                    Intent mIntent = new Intent(mContext, OrdersActivity.class);
                    mIntent.putExtra("index", 1);
                    startAct(mIntent);
                }

                finishAct();
            }
        },2000);
    }

    @OnClick({
            R.id.text_ok
    })
    public void onTextClick(View view){
        switch (view.getId()){
            case R.id.text_ok:
                // A null model means there is no order id to send, so only a message is shown.
                if (mKeyOrderModel==null){
                    showMsg("异常数据");
                }else {
                    getKeyCode();
                }

                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the code dialog first, then the tip dialog. Only when neither is showing
        // does it open the exit prompt, so back never finishes the screen directly.
        if (mShowCodeDialog != null && mShowCodeDialog.isShowing()) {
            mShowCodeDialog.dismiss();
        } else if (mTipDialog != null && mTipDialog.isShowing()) {
            mTipDialog.dismiss();
        } else {
            initTip();
        }
    }

    /**
     * Created once on first use by initTip and reused on later back presses.
     */
    private TipDialog mTipDialog;

 private void initTip() {
        // The listener is attached only at creation, so repeated prompts reuse the same dialog and
        // callback.
        if (null == mTipDialog) {
            mTipDialog = new TipDialog(mContext);
            mTipDialog.setRight(true, "我知道了");
            mTipDialog.setLeft(true, "取消");
            mTipDialog.setISelectPicListener(new TipDialog.ISelectListener() {
                @Override
                public void onClickTextBySelect(boolean isOk) {
                    mTipDialog.dismiss();
                    // The screen finishes only when the listener reports isOk true. Otherwise the
                    // dialog just closes.
                    if (isOk) {
                        finishAct();
                    }
                }
            });
        }
        mTipDialog.showTip("退出后可以在我的订单进行中查看存钥码!");

    }

    //获取 存钥匙码
    private void getKeyCode(){
        // The loading indicator is dismissed in both callbacks, so each request path clears it.
        setLoaddingMsg(true,"获取存钥匙码中...");
        HashMap<String,String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap() ;
        // The server looks up the code by this order id, which is why onTextClick rejects a null
        // model.
        hashMap.put("orders_id",mKeyOrderModel.getOrderId());
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getCode(hashMap)
                .enqueue(new Callback<BaseResponse<OrderStatusSaveCodeModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<OrderStatusSaveCodeModel>> call, Response<BaseResponse<OrderStatusSaveCodeModel>> response) {
                        setLoaddingDimiss();
                        if ((response==null)||(response.body()==null)){
                            showMsg("请检查网络配置!");
                        }else {
                            // Code 250 clears the stored user info and token, calls remoteAll, and
                            // restarts at MainActivity.
                            if (response.body().getCode() == 250) {
                                showMsg("" + response.body().getMessage());
                                SpUtils.getmSpUtils(mContext).remove("userInfo");
                                SpUtils.getmSpUtils(mContext).remove("u_token");
                                ActivityControllUtils.getActivityControllUtils().remoteAll();
                                startAct(new Intent(mContext, MainActivity.class));
                            } else if ((response.body().getCode() == 200) || (response.body().getCode() == 251)) {
                                if (response.body().getData() != null) {
                                    if (response.body().getData().getSave_code()!=null){
                                        initDialog(response.body().getData());
                                    }else {
                                        showMsg("" + response.body().getMessage());
                                    }

                                } else {
                                    showMsg("" + response.body().getMessage());
                                }
                            } else {
                                showMsg("" + response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<OrderStatusSaveCodeModel>> call, Throwable t) {
                        setLoaddingDimiss();
                        // A null throwable falls back to the generic network message.
                        showMsg(t==null?"请检查网络配置!":(""+t.getLocalizedMessage()));
                    }
                });
    }

    private ShowCodeDialog mShowCodeDialog;
    /**
     * Reuses a single ShowCodeDialog across requests and passes each new result to it through
     * setShowCode.
     */
    private void initDialog(OrderStatusSaveCodeModel dataBean) {
        if (null == mShowCodeDialog) {
            mShowCodeDialog = new ShowCodeDialog(mContext);
        }
        mShowCodeDialog.setShowCode(dataBean);
    }
}
