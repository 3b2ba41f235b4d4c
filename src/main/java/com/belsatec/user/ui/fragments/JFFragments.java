/*
 * Takes a car plate number, asks the server to create an order for it, and opens OnLinePayActivity
 * with the returned order. A blank plate stops before any request is made. The loading dialog
 * opened on submit is closed in every response and failure path.
 */
package com.belsatec.user.ui.fragments;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetJFCreateOrderModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.ui.activitys.OnLinePayActivity;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 违章代缴: 为车辆的待缴违章下单, 去支付
 */
public class JFFragments extends BaseFragments {
    @BindView(R.id.edit_car)
    EditText mEditTextCar;

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.fragment_jf;
    }

    @Override
    public void initView() {
    }

    @OnClick(R.id.text_pay)
    public void onTextClick(View view) {
        String car = mEditTextCar.getText().toString().trim();
        // The text is trimmed before the check, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(car)) {
            showMsg("请输入车牌号");
            return;
        }
        setLoaddingMsg(true, "正在提交...");
        // Starts from BaseNetManager's map and adds car_number to it.
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("car_number", car);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).violationCreateOrder(hashMap).enqueue(new Callback<BaseResponse<NetJFCreateOrderModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetJFCreateOrderModel>> call, Response<BaseResponse<NetJFCreateOrderModel>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    // Code 250 shows the server message, clears the stored userInfo and u_token,
                    // calls remoteAll on the activity list, and starts MainActivity.
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                        Intent intent = new Intent(mContext, OnLinePayActivity.class);
                        // The pay screen receives type 5, total from the order's desc, payMoney as
                        // returned, and order_id. desc and id are turned into strings by
                        // concatenation.
                        intent.putExtra("type", 5);
                        intent.putExtra("total", "" + response.body().getData().getDesc());
                        intent.putExtra("payMoney", response.body().getData().getPay_amount());
                        intent.putExtra("order_id", "" + response.body().getData().getId());
                        startAct(intent);
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    // A response without a body, such as one with an HTTP error status, lands here
                    // and shows the network message.
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetJFCreateOrderModel>> call, Throwable t) {
                setLoaddingDimiss();
                // A null throwable gets the network message; otherwise its localized text is
                // shown.
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }
}
