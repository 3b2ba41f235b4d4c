/*
 * Shows the oil-card recharge chosen on the previous screen and turns it into an order. initView
 * reads the amount, recharge type, optional coupon and card from the launching Intent and fills
 * the views. The ll_2 row swaps the card through AddOilCardActivity, and the picked card comes
 * back in onActivityResult under request code 1. text_ok calls addOrder, which refuses until the
 * ll_3 agreement toggle is on. It then posts card, amount, type and coupon, and on an accepted
 * reply opens OnLinePayActivity with the order's id and amounts. mCard, mAmount and mType are the
 * state shared between what is displayed and what is submitted.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetVipOrderModel;
import com.belsatec.user.model.OilCardListModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.math.BigDecimal;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 油卡充值确认: 油卡、金额、协议, 下单后去支付
 */
public class OilConfirmActivity extends BaseActivity {
    @BindView(R.id.text_info)
    TextView mTextViewInfo;
    @BindView(R.id.card_num)
    TextView mTextViewCardNum;
    @BindView(R.id.image_gg)
    ImageView mImageViewGg;
    @BindView(R.id.text_ok)
    TextView mTextViewTextOk;
    @BindView(R.id.text_xy)
    TextView mTextViewXy;
    @BindView(R.id.text_total_m)
    TextView mTextViewTotal;

    /**
     * Card the order is placed for; set only through initCard, so it always follows the latest
     * pick from the card picker.
     */
    private OilCardListModel mCard;
    /**
     * Amount kept as the raw Intent string: sent unchanged as the money field and parsed only to
     * compute the displayed total.
     */
    private String mAmount;
    /**
     * 0 is shown as direct recharge and any other value as instalment recharge; the same number is
     * sent as the type field.
     */
    private int mType;
    /**
     * Agreement toggle; starts false, so addOrder refuses until ll_3 has been tapped an odd number
     * of times.
     */
    private boolean isAgree;

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_oil_confirm;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("确认充值");
        mAmount = getIntent().getStringExtra("amount");
        mType = getIntent().getIntExtra("type", 0);
        mTextViewInfo.setText((mType == 0 ? "油卡直充 " : "油卡分期充值 ") + mAmount + "元");
        // The amount extra must be a decimal string, otherwise the BigDecimal constructor throws.
        // Example: amount 100 with couponMoney 30 shows ¥70, while amount 20 with couponMoney 30
        // is clamped and shows ¥0.
        BigDecimal total = new BigDecimal(mAmount);
        // 有加油券时减去券额, 最少为0
        if (!TextUtils.isEmpty(getIntent().getStringExtra("couponId"))) {
            // couponMoney is read only when couponId is non-empty, and in that case it must also
            // parse as a decimal.
            total = total.subtract(new BigDecimal(getIntent().getStringExtra("couponMoney"))).max(BigDecimal.ZERO);
        }
        mTextViewTotal.setText("¥" + total.toPlainString());
        // The card extra must be present, since initCard reads from it without a null check.
        initCard((OilCardListModel) getIntent().getSerializableExtra("card"));
    }

    private void initCard(OilCardListModel card) {
        mCard = card;
        // Label is the card name and the account id separated by one space.
        mTextViewCardNum.setText(card.getGasCardName() + " " + card.getGame_userid());
    }

    @OnClick({R.id.text_ok, R.id.text_xy, R.id.ll_3, R.id.ll_2, R.id.image_g})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.ll_2: {
                // 更换油卡: 添加页返回新卡
                Intent intent = new Intent(mContext, AddOilCardActivity.class);
                // The picker is opened with isSave false; onActivityResult expects the chosen card
                // back in the data extra.
                intent.putExtra("isSave", false);
                // Request code 1 is the value onActivityResult matches to accept a new card.
                startAct(intent, 1);
            }
            break;
            case R.id.ll_3:
                isAgree = !isAgree;
                // The ll_3 row's selected state mirrors isAgree, so its checked look always
                // matches the flag.
                view.setSelected(isAgree);
                break;
            case R.id.image_g:
                // 关闭提示图
                mImageViewGg.setVisibility(View.GONE);
                // Hides both the image and its own close control, so this branch can run at most
                // once while the screen is open.
                view.setVisibility(View.GONE);
                break;
            case R.id.text_xy: {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://static.example/Agreement/oilRecharge.html");
                intent.putExtra("title", "充值协议");
                startAct(intent);
            }
            break;
            case R.id.text_ok:
                addOrder();
                break;
        }
    }

    /**
     * Checks the agreement, adds the order fields to the shared base parameter map, and enqueues
     * the request asynchronously. The loading dialog opened here is dismissed first in both
     * callbacks.
     */
    private void addOrder() {
        if (!isAgree) {
            showMsg("请阅读并同意《充值协议》");
            return;
        }
        setLoaddingMsg(true, "正在提交...");
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("card_id", mCard.getId());
        hashMap.put("money", mAmount);
        // type is sent as a string, for example "0" for a direct recharge.
        hashMap.put("type", "" + mType);
        // coupon_id is added under the same condition initView uses to subtract the coupon, so the
        // order matches the total that was shown.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("couponId"))) {
            hashMap.put("coupon_id", getIntent().getStringExtra("couponId"));
        }
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).addOrderCharge(hashMap).enqueue(new Callback<BaseResponse<NetVipOrderModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetVipOrderModel>> call, Response<BaseResponse<NetVipOrderModel>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    // Code 250 removes the stored userInfo and u_token, calls remoteAll on
                    // ActivityControllUtils and opens MainActivity instead of continuing to
                    // payment.
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                        // 油卡充值订单去支付, 本页留在栈中(支付失败时由支付页关闭)
                        Intent intent = new Intent(mContext, OnLinePayActivity.class);
                        // Payment type 1 is passed along with desc as total, pay_amount as
                        // payMoney, and the id as order_id.
                        intent.putExtra("type", 1);
                        intent.putExtra("total", "" + response.body().getData().getDesc());
                        intent.putExtra("payMoney", response.body().getData().getPay_amount());
                        intent.putExtra("order_id", "" + response.body().getData().getId());
                        startAct(intent);
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    // A missing body, which Retrofit gives for non-2xx HTTP statuses, is reported
                    // as a network problem.
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetVipOrderModel>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a data extra keeps the current card.
        if (requestCode == 1 && data != null && data.getSerializableExtra("data") != null) {
            initCard((OilCardListModel) data.getSerializableExtra("data"));
        }
    }
}
