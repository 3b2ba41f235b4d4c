package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.OilRecordModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 油卡充值记录
 */
public class OilRechareListActivity extends BaseActivity {
    @BindView(R.id.list_view)
    ListView mListView;
    @BindView(R.id.text_tip)
    TextView mTextViewTip;

    @Override
    public int getContentLayout() {
        return R.layout.activity_list_tip;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("充值记录");
        setLoaddingMsg(true, "正在获取...");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getCharge().enqueue(new Callback<BaseResponse<List<OilRecordModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<OilRecordModel>>> call, Response<BaseResponse<List<OilRecordModel>>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null) {
                    if (response.body().getCode() == 250) {
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        startAct(new Intent(mContext, MainActivity.class));
                    } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                        List<String> rows = new ArrayList<>();
                        for (OilRecordModel record : response.body().getData()) {
                            rows.add(record.getDesc() + "  ¥" + record.getPay_amount() + "\n" + record.getCreated_at() + "  " + record.getStatus());
                        }
                        mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                        mTextViewTip.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    showMsg("请检查网络配置!");
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<OilRecordModel>>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }
}
