/*
 * Fetches one announcement by the item_id extra and shows its title, time and content. The request
 * starts as soon as the view is set up, with a loading dialog that is closed on every outcome.
 * Only code 200 or 251 with data fills the page; otherwise the server message or the failure
 * message is shown.
 */
package com.belsatec.user.ui.activitys;

import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NotiInfoModel;
import com.belsatec.user.net.InterApi;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 公告详情(item_id)
 */
public class NotiInfoActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_noti_info;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("公告详情");
        HashMap<String, String> map = BaseNetManager.getmBaseNetManager().getHashMap();
        // A missing extra is sent as the text "null", because of the string concatenation.
        map.put("item_id", "" + getIntent().getStringExtra("item_id"));
        setLoaddingMsg(true, "获取公告详情");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).notiInfo(map).enqueue(new Callback<BaseResponse<NotiInfoModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NotiInfoModel>> call, Response<BaseResponse<NotiInfoModel>> response) {
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    showMsg("请检查网络配置!");
                } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                    NotiInfoModel info = response.body().getData();
                    ((TextView) findViewById(R.id.tv_noti_title)).setText(info.getTitle());
                    ((TextView) findViewById(R.id.tv_noti_time)).setText(info.getCreated_at());
                    ((TextView) findViewById(R.id.tv_noti_content)).setText(info.getContent());
                } else {
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NotiInfoModel>> call, Throwable t) {
                setLoaddingDimiss();
                // The throwable's message is appended as is, so a null message shows as "null".
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }
}
