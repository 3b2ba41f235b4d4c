package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.InviteList1Bean;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 邀请返利记录
 */
public class InviteList1Activity extends BaseActivity {
    private ListView mListView;

    @Override
    public int getContentLayout() {
        return R.layout.activity_info_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("累计收益");
        mListView = findViewById(R.id.list_view);
        mListView.setEmptyView(findViewById(R.id.tv_list_null));
        setLoaddingMsg(true, "获取累计收益");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).rebateList().enqueue(new Callback<BaseResponse<List<InviteList1Bean>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<InviteList1Bean>>> call, Response<BaseResponse<List<InviteList1Bean>>> response) {
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    showMsg("请检查网络配置!");
                } else if (response.body().getCode() == 250) {
                    showMsg("" + response.body().getMessage());
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    ActivityControllUtils.getActivityControllUtils().remoteAll();
                    startAct(new Intent(mContext, MainActivity.class));
                } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (InviteList1Bean bean : response.body().getData()) {
                        Map<String, String> row = new HashMap<>();
                        row.put("main", bean.getNickname() + " +" + bean.getAmount());
                        row.put("sub", bean.getCreated_at());
                        rows.add(row);
                    }
                    mListView.setAdapter(new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                            new String[]{"main", "sub"}, new int[]{android.R.id.text1, android.R.id.text2}));
                } else {
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<InviteList1Bean>>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }
}
