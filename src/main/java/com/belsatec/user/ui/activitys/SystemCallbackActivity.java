/*
 * Collects free-text feedback and submits it. The submit button trims the text, and if the result
 * is empty it shows the field's hint as the message. Otherwise saveOpinions posts the text as
 * content and closes the screen once the server accepts it. Replies are branched by code in the
 * same way as the other request screens, and code 250 clears stored login data and returns to
 * MainActivity.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
 * 意见反馈
 */
public class SystemCallbackActivity extends BaseActivity {
    /**
     * Found in initView and read only when submit is tapped.
     */
    private EditText mEtContent;

    @Override
    public int getContentLayout() {
        return R.layout.activity_system_callback;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("意见反馈");
        mEtContent = findViewById(R.id.et_content);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After trimming, whitespace-only input counts as empty, and leading or trailing
                // spaces are never sent.
                String content = mEtContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // The field's hint doubles as the validation message, so et_content needs a
                    // hint in the layout.
                    showMsg(mEtContent.getHint().toString());
                } else {
                    saveOpinions(content);
                }
            }
        });
    }

    /**
     * Adds content to the shared base parameter map and enqueues the post. Both callbacks dismiss
     * the loading dialog before doing anything else.
     */
    private void saveOpinions(String content) {
        HashMap<String, String> map = BaseNetManager.getmBaseNetManager().getHashMap();
        map.put("content", content);
        setLoaddingMsg(true, "正在提交...");
        // Uses a raw BaseResponse because only the code and message are read.
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).saveOpinions(map).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    showMsg("请检查网络配置!");
                } else if (response.body().getCode() == 250) {
                    showMsg("" + response.body().getMessage());
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    ActivityControllUtils.getActivityControllUtils().remoteAll();
                    startAct(new Intent(mContext, MainActivity.class));
                } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                    // Codes 200 and 251 count as success without needing data; the screen then
                    // closes through finishAct.
                    showMsg("提交成功");
                    finishAct();
                } else {
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                setLoaddingDimiss();
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }
}
