package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetExchListModel;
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
 * 卡券兑换记录
 */
public class ExchListActivity extends BaseActivity {
    private ListView mListView;

    @Override
    public int getContentLayout() {
        return R.layout.activity_info_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("兑换记录");
        mListView = findViewById(R.id.list_view);
        mListView.setEmptyView(findViewById(R.id.tv_list_null));
        setLoaddingMsg(true, "获取兑换记录");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).qmbHistory().enqueue(new Callback<BaseResponse<List<NetExchListModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetExchListModel>>> call, Response<BaseResponse<List<NetExchListModel>>> response) {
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
                    for (NetExchListModel bean : response.body().getData()) {
                        Map<String, String> row = new HashMap<>();
                        row.put("main", bean.getName() + " ¥" + bean.getMoney());
                        row.put("sub", "兑换码 " + bean.getCode() + "  " + bean.getCreated_at());
                        rows.add(row);
                    }
                    mListView.setAdapter(new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                            new String[]{"main", "sub"}, new int[]{android.R.id.text1, android.R.id.text2}));
                } else {
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetExchListModel>>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }
}
