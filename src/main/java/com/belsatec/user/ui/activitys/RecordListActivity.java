/*
 * Base screen that fetches one list from the server and shows each item as a single text row.
 * Subclasses supply the title, the Retrofit call built from an InterApi instance, and the row
 * text. initView sets the title, enqueues the call once and, on an accepted reply, maps every item
 * through getRow into an ArrayAdapter. Nothing pages or reloads after that first request.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 记录列表: 一次请求, 每条记录一行
 */
public abstract class RecordListActivity<T> extends BaseActivity {
    private ListView mListView;

    /**
     * Used as the screen title before the request is sent.
     */
    abstract String getTitleName();

    /**
     * Must return a fresh call that has not been executed yet, since initView enqueues it once.
     */
    abstract Call<BaseResponse<List<T>>> getRecords(InterApi interApi);

    /**
     * Text for one list row; embedded newlines show as extra lines in the row's TextView.
     */
    abstract String getRow(T record);

    @Override
    public int getContentLayout() {
        return R.layout.activity_info_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent(getTitleName());
        mListView = findViewById(R.id.list_view);
        // tv_list_null stays visible until an adapter with rows is set, so an error or an empty
        // reply leaves it showing.
        mListView.setEmptyView(findViewById(R.id.tv_list_null));
        setLoaddingMsg(true, "正在获取...");
        getRecords(BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class)).enqueue(new Callback<BaseResponse<List<T>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<T>>> call, Response<BaseResponse<List<T>>> response) {
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    showMsg("请检查网络配置!");
                } else if (response.body().getCode() == 250) {
                    // Code 250 removes stored userInfo and u_token, calls remoteAll and opens
                    // MainActivity in place of the list.
                    showMsg("" + response.body().getMessage());
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    ActivityControllUtils.getActivityControllUtils().remoteAll();
                    startAct(new Intent(mContext, MainActivity.class));
                } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                    // Codes 200 and 251 both count as success, but only when data is non-null;
                    // rows keep the server's order.
                    List<String> rows = new ArrayList<>();
                    for (T record : response.body().getData()) {
                        rows.add(getRow(record));
                    }
                    mListView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, rows));
                } else {
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<T>>> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }
}
