/*
 * Screen that redeems a voucher code. Tapping the done button with an empty code field shows the
 * field's hint as a message and sends nothing. A non-empty code is put into the parameter map from
 * BaseNetManager.getHashMap() under "code" and sent through InterApi.getQimianbao. A loading
 * dialog covers the request, and both callback paths dismiss it. A success result opens
 * ExchListActivity, the same screen the title's secondary action opens.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetExchInfoModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.view.ClearEditText;
import com.belsatec.user.utils.StringUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExchInfoActivity extends BaseActivity {
    @BindView(R.id.et_exch_code)
    ClearEditText mEtExchCode;

    @Override
    public int getContentLayout() {
        return R.layout.activity_exch_info;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("卡券兑换");
        setImageViewSub("兑换记录", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAct(new Intent(mContext, ExchListActivity.class));
            }
        });
    }

    @OnClick({R.id.tv_exch_done})
    public void onTextClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exch_done:
                // The hint text doubles as the error message, so the prompt and the validation
                // message stay the same string.
                if (StringUtils.isNull(mEtExchCode.getValue())) {
                    showMsg(mEtExchCode.getHint().toString());
                } else {
                    initExchInfoData();
                }
                break;
        }
    }

    /**
     * 网络请求
     */
    private void initExchInfoData() {
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("code", mEtExchCode.getValue());

        setLoaddingMsg(true, "正在为您兑换卡券...");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getQimianbao(hashMap).enqueue(new Callback<BaseResponse<NetExchInfoModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetExchInfoModel>> call, Response<BaseResponse<NetExchInfoModel>> response) {
                setLoaddingDimiss();
                // When the body is null the dialog is dismissed but no message is shown.
                if (response != null && response.body() != null) {
                    // Success needs both code 200 and non-null data; a 200 with null data goes to
                    // the failure message with the server's text.
                    if (response.body().getCode() == 200 && response.body().getData() != null) {
                        showMsg("兑换卡券：" + response.body().getMessage());
                        startAct(new Intent(mContext, ExchListActivity.class));
                    } else {
                        showMsg("请求失败：" + response.body().getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetExchInfoModel>> call, Throwable t) {
                setLoaddingDimiss();
                // The throwable's message is appended as is, so a throwable without a message
                // shows the literal text "null".
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }

}
