/*
 * Shows an insurance quote passed in the launch intent, lets the user pick a deduction coupon and
 * enter a real name, then creates an order and opens the online payment screen. initView reads the
 * quote model, fills the labels and a quote table, and applies any coupon already in the intent.
 * onActivityResult applies a coupon picked on the coupon screen in the same way. couponId and
 * money carry the chosen coupon between those steps and getPay, which posts the order through
 * Retrofit and branches on the response code. If the intent holds no quote model, the screen
 * finishes at once.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.InsurableDetailAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.InsurableDetailModel;
import com.belsatec.user.model.NetInsurableOrderModel;
import com.belsatec.user.model.NetInsurablePayModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.CalculateUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//保险支付
public class InsurablePayActivity extends BaseActivity {
    @BindView(R.id.text_com)
    TextView mTextView;
    @BindView(R.id.text_car_num_title)
    TextView text_car_num_title;
    @BindView(R.id.text_car_num)
    TextView mTextViewCarNum;
    @BindView(R.id.text_c_times)
    TextView mTextViewCTimoes;
    @BindView(R.id.text_j_times)
    TextView mTextViewJtimes;
    @BindView(R.id.text_d)
    TextView mTextViewD;
    @BindView(R.id.edit_name)
    EditText mEditTextName;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.text_total)
    TextView mTextViewTotal;
    @BindView(R.id.text_pay_total)
    TextView text_pay_total;
    @BindView(R.id.text_ok)
    TextView mTextViewOK;
    @BindView(R.id.ll_coupon)
    LinearLayout mLinearLayoutCou;
    /**
     * The quote model from the intent extra "data". It stays null when the screen finishes early,
     * and getPay checks for that.
     */
    private NetInsurablePayModel mNetInsurablePayModel;
    /**
     * Rows for the quote table: a header row, one row per usable quota, then a total row. The list
     * is empty when no quota has an item.
     */
    private List<InsurableDetailModel> mInsurableDetailModels = new ArrayList<>();
    private InsurableDetailAdapter mInsurableDetailAdapter;
    /**
     * The selected coupon id and its amount, both as strings. They come first from the launch
     * intent and are later replaced by the coupon screen's result. couponId is sent with the order
     * only when it is non-empty; money is only shown and subtracted.
     */
    private String couponId;
    private String money;
    @BindView(R.id.text_t)
    TextView mTextViewBT;

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("报价单");
        // Casts the serializable extra "data". A missing extra gives null, and the screen closes
        // without building anything.
        mNetInsurablePayModel = (NetInsurablePayModel) getIntent().getSerializableExtra("data");
        if (mNetInsurablePayModel == null) {
            finishAct();
            // Returning here skips all view setup, so the labels and the list keep whatever the
            // layout defines.
            return;
        }
        // Concatenating with an empty string turns each non-String getter result into text. The
        // same brand amount fills both the total and the initial amount to pay.
        mTextView.setText("" + mNetInsurablePayModel.getBrand_name());
        mTextViewTotal.setText("¥ " + mNetInsurablePayModel.getBrand_amount());
        text_pay_total.setText("实付 ¥" + mNetInsurablePayModel.getBrand_amount());
        mTextViewCarNum.setText("" + mNetInsurablePayModel.getCar_number());
        text_car_num_title.setText("" + mNetInsurablePayModel.getCar_number());
        mTextViewCTimoes.setText(mNetInsurablePayModel.getCommere_times() + "次");
        mTextViewJtimes.setText(mNetInsurablePayModel.getForce_times() + "次");
        mTextViewD.setText("" + mNetInsurablePayModel.getDiscount());
        // An empty or null start time shows as an empty label.
        mTextViewBT.setText(TextUtils.isEmpty(
                mNetInsurablePayModel.getStart_time()) ? "" : mNetInsurablePayModel.getStart_time());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is turned off so the list does not scroll on its own inside a scrolling
        // parent.
        mRecyclerView.setNestedScrollingEnabled(false);
        List<NetInsurablePayModel.QuotasBean> listQuotes = mNetInsurablePayModel.getQuotas();
        // Null quotas and quotas without an item are skipped. The header row is added just before
        // the first kept quota, so the list never holds a header without a data row.
        if (listQuotes != null && listQuotes.size() > 0) {
            for (int i = 0; i < listQuotes.size(); i++) {
                NetInsurablePayModel.QuotasBean quotasBean = listQuotes.get(i);
                if (quotasBean == null) {
                    continue;
                }
                NetInsurablePayModel.QuotasBean.ItemBean itemBean = quotasBean.getItem();
                if (itemBean == null) {
                    continue;
                }
                if (mInsurableDetailModels.size() == 0) {
                    mInsurableDetailModels.add(new InsurableDetailModel("险种名称", "保额", "不计免赔", "保费"));
                }
                mInsurableDetailModels.add(new InsurableDetailModel(itemBean.getName(), quotasBean.getP(), quotasBean.getDeductible(), quotasBean.getAmount()));
            }
            // This check is true only when at least one quota was kept. For example, three quotas
            // where one has a null item give a header, two data rows and this total row, four rows
            // in all.
            if (mInsurableDetailModels.size() > 0) {
                mInsurableDetailModels.add(new InsurableDetailModel("保费合计", "", "", mNetInsurablePayModel.getBrand_amount()));
            }
        }
        mInsurableDetailAdapter = new InsurableDetailAdapter(mInsurableDetailModels, mContext);
        mRecyclerView.setAdapter(mInsurableDetailAdapter);
        mTextViewOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交数据
                getPay();
            }
        });
        // The launch intent may already carry a coupon. If couponId is empty, the coupon label and
        // the amount to pay keep their initial text.
        couponId = getIntent().getStringExtra("couponId");
        money = getIntent().getStringExtra("money");
        // The coupon label is taken to be the second child of ll_coupon and must be a TextView for
        // this cast to succeed.
        if (!TextUtils.isEmpty(couponId)) {
            ((TextView) (mLinearLayoutCou.getChildAt(1))).setText("已选 " + money
                    + "元车险抵扣券");

            try {
                // The amount to pay is the result of CalculateUtils.sub on the brand amount and
                // the coupon amount, floored at zero. A null or non-numeric string makes
                // Double.valueOf throw, the empty catch swallows it, and the label keeps its
                // previous text.
                double totalP = Double.valueOf(mNetInsurablePayModel.getBrand_amount());
                double subPrice = Double.valueOf(money);
                double payTotal = CalculateUtils.sub(totalP, subPrice);
                // A result below zero shows as 0.0. For example, a 300 quote with a 500 coupon
                // gives a negative value, which is clamped to 0 and printed as the double 0.0.
                payTotal = payTotal < 0 ? 0 : payTotal;
                text_pay_total.setText("实付 ¥"
                        + payTotal);
            } catch (Throwable e) {
            }
        }
        // Opens the coupon list with type "insurance". Request code 1 is the code that
        // onActivityResult checks.
        mLinearLayoutCou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择优惠券
                Intent intent = new Intent(mContext, IndependentCouponActivity.class);
                intent.putExtra("type", "insurance");
                startAct(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //表示优惠券选择的结果
        if (requestCode == 1 && resultCode == 0 && data != null) {
            // Only request code 1 with result code 0 and non-null data reaches here. Both extras
            // are replaced even when absent, so a missing couponId drops the earlier choice from
            // the order request.
            couponId = data.getStringExtra("couponId");
            money = data.getStringExtra("money");
            ((TextView) (mLinearLayoutCou.getChildAt(1))).setText("已选 " + money
                    + "元车险抵扣券");
            try {
                // Same deduction as in initView. If the quote model is null or money cannot be
                // parsed, the empty catch leaves the amount to pay unchanged.
                double totalP = Double.valueOf(mNetInsurablePayModel.getBrand_amount());
                double subPrice = Double.valueOf(money);
                double payTotal = CalculateUtils.sub(totalP, subPrice);
                payTotal = payTotal < 0 ? 0 : payTotal;
                text_pay_total.setText("实付 ¥"
                        + payTotal);
            } catch (Throwable e) {
            }
        }
    }

    //支付
    private void getPay() {
        // Nothing is sent if the quote never loaded.
        if (mNetInsurablePayModel == null) {
            return;
        }
        String name = mEditTextName.getText().toString();
        // Only an empty name is rejected. A name made of spaces passes TextUtils.isEmpty and is
        // sent as it is.
        if (TextUtils.isEmpty(name)) {
            showMsg("请输入真实的姓名");
            return;
        }
        // The loading indicator shown here is dismissed in both onResponse and onFailure.
        setLoaddingMsg(true, "正在提交...");
        // Parameters start from the map BaseNetManager supplies. id and brand_id come from the
        // quote, and coupon_id is added only when a coupon is chosen.
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("id", mNetInsurablePayModel.getId());
        hashMap.put("brand_id", mNetInsurablePayModel.getBrand_id());
        hashMap.put("realName", name);
        if (!TextUtils.isEmpty(couponId)) {
            hashMap.put("coupon_id", couponId);
        }
        // enqueue runs the request asynchronously and delivers one of the two callbacks later.
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).
                insurableCreatedOrder(hashMap).enqueue(
                new Callback<BaseResponse<NetInsurableOrderModel>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<NetInsurableOrderModel>> call, Response<BaseResponse<NetInsurableOrderModel>> response) {
                        setLoaddingDimiss();
                        // A response with no body, as Retrofit gives for a non-success HTTP
                        // status, shows the network hint.
                        if (response == null || response.body() == null) {
                            showMsg("请检查网络配置!");
                        } else {
                            // Code 250 logs the user out. The stored userInfo and u_token are
                            // removed, tracked activities are closed through remoteAll, and
                            // MainActivity is started.
                            if (response.body().getCode() == 250) {
                                showMsg(
                                        "" + response.body().getMessage());
                                //删除相关信息
                                SpUtils.getmSpUtils(mContext).remove("userInfo");
                                SpUtils.getmSpUtils(mContext).remove("u_token");
                                ActivityControllUtils.getActivityControllUtils().remoteAll();
                                startAct(new Intent(mContext, MainActivity.class));
                            } else if ((response.body().getCode() == 200 || response.body().getCode() == 251)
                                    && response.body().getData() != null
                                    && response.body().getData().getOrder() != null) {
                                // Codes 200 and 251 both count as success, but only when the order
                                // object is present. The payment screen gets type 4, the order
                                // description as total, the pay amount, and the order id as a
                                // string.
                                Intent intent = new Intent(mContext, OnLinePayActivity.class);
                                intent.putExtra("type", 4);
                                intent.putExtra("total", response.body().getData().getOrder().getDesc());
                                intent.putExtra("payMoney", response.body().getData().getOrder().getPay_amount());
                                intent.putExtra("order_id", "" + response.body().getData().getOrder().getId());
                                startAct(intent);
                            } else {
                                showMsg(
                                        "" + response.body().getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<NetInsurableOrderModel>> call, Throwable t) {
                        // A null throwable falls back to the network hint; otherwise its localized
                        // message is shown.
                        setLoaddingDimiss();
                        showMsg(
                                t == null ? "请检查网络配置!" : ("" + t.getLocalizedMessage()));
                    }
                }
        );
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_insurable_pay;
    }
}
