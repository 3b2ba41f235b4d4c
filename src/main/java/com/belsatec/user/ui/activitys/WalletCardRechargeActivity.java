/*
 * Redeems a card code: the text in the single field is posted as code to the reChargeCard
 * endpoint. On 200 or 251 the screen closes without a message; when it was opened from
 * WalletActivity, that screen's onResume then reloads balances. Code 250 clears the stored login
 * and restarts at MainActivity, and any other code shows the server message.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 养车卡充值界面
 */

public class WalletCardRechargeActivity extends BaseActivity {
    /**
     * Holds the card code that recharge sends.
     */
    @BindView(R.id.edit_money)
    EditText mEditTextPwd;

    @Override
    public int getActivityBG() {
        return R.color.text_split;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("养车卡充值");

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_wallet_card_recharge;
    }

    /**
     * Only text_ok is bound, so the switch has a single case.
     */
    @OnClick(R.id.text_ok)
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.text_ok:
                recharge();
                break;
        }
    }

    /**
     * 卡密充值
     */
    private void recharge() {
        // The text is taken as typed without trimming, so a lone space passes the empty check and
        // is sent.
        String code = mEditTextPwd.getText().toString();
        if (TextUtils.isEmpty(code)) {
            showMsg("卡密不能为空");
        } else {
            setLoaddingMsg(true, "正在充值...");

            // Only code is added to the map returned by getHashMap.
            HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
            hashMap.put("code", code);
            BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).reChargeCard(hashMap).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(@NonNull Call<BaseResponse> call, @NonNull Response<BaseResponse> response) {
                    setLoaddingDimiss();
                    if (null != response && null != response.body()) {
                        // Code 250 ends the session in the same way as on the wallet screen:
                        // stored user and token removed, activities closed, restart at
                        // MainActivity.
                        if (response.body().getCode() == 250) {
                            showMsg("" + response.body().getMessage());

                            SpUtils.getmSpUtils(mContext).remove("userInfo");
                            SpUtils.getmSpUtils(mContext).remove("u_token");

                            ActivityControllUtils.getActivityControllUtils().remoteAll();
                            startAct(new Intent(mContext, MainActivity.class));
                        } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                            // Closing the screen is the only success feedback.
                            finishAct();
                        } else {
                            showMsg("" + response.body().getMessage());
                        }

                    } else {
                        // A reply without a body is reported as a network problem.
                        showMsg("请检查网络配置!");
                    }
                }

                @Override
                public void onFailure(@NonNull Call<BaseResponse> call, @NonNull Throwable t) {
                    setLoaddingDimiss();
                    showMsg(null == t ? "请检查网络配置!" : ("" + t.getLocalizedMessage()));
                }
            });

        }


    }
}
