/*
 * Fetches one car report and shows it as a list. A non-clickable header TextView holds the plate
 * number, check time and suggestion. Below it, each report item becomes one row with its name and
 * result. The order_id extra picks the report. The reply is branched by code in the same way as
 * the other request screens.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetReportModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 车主报告: order_id 为空时是最近一次的报告
 */
public class ReportCarActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_info_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("车主报告");
        final ListView listView = findViewById(R.id.list_view);
        listView.setEmptyView(findViewById(R.id.tv_list_null));
        // The header is created in code and added before setAdapter, which older Android versions
        // require for list headers.
        final TextView head = new TextView(mContext);
        // Padding values are raw pixels.
        head.setPadding(40, 30, 40, 30);
        // false makes the header unselectable; null means it carries no data object.
        listView.addHeaderView(head, null, false);
        HashMap<String, String> map = BaseNetManager.getmBaseNetManager().getHashMap();
        String orderId = getIntent().getStringExtra("order_id");
        // A missing order_id is sent as an empty string rather than being left out of the map.
        map.put("order_id", orderId == null ? "" : orderId);
        setLoaddingMsg(true, "获取车主报告");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).carReport(map).enqueue(new Callback<BaseResponse<NetReportModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<NetReportModel>> call, Response<BaseResponse<NetReportModel>> response) {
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
                    NetReportModel report = response.body().getData();
                    // Plate number and check time share the first line, separated by two spaces,
                    // and the suggestion goes on the next line.
                    head.setText(report.getCar_number() + "  " + report.getCheck_time() + "\n" + report.getSuggest());
                    List<String> rows = new ArrayList<>();
                    // getItems must be non-null here, since the loop reads it directly.
                    for (NetReportModel.ItemBean item : report.getItems()) {
                        // A full-width colon joins name and result; for example, an item Brakes
                        // with result OK becomes Brakes：OK.
                        rows.add(item.getName() + "：" + item.getResult());
                    }
                    listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                } else {
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<NetReportModel>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }
}
