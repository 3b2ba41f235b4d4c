/*
 * Loads the announcement list once the view is set up and shows each entry's title and creation
 * time in a two-line list. Tapping a row opens NotiInfoActivity with that entry's id. mObjects
 * holds the loaded entries, and the click handler indexes it by list position. Codes 200 and 251
 * with data count as success; anything else shows the server or failure message.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NotiListModel;
import com.belsatec.user.net.InterApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 公告列表: 点一条看详情
 */
public class NotiListActivity extends BaseActivity {
    private ListView mListView;
    /**
     * Replaced wholesale by each successful response; rows are built from it in the same order, so
     * list positions index it directly.
     */
    private List<NotiListModel> mObjects = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_info_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("消息公告");
        mListView = findViewById(R.id.list_view);
        // tv_list_null shows while the list has no adapter or no rows, including after a failed
        // load.
        mListView.setEmptyView(findViewById(R.id.tv_list_null));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, NotiInfoActivity.class);
                // NotiInfoActivity reads item_id with getStringExtra, so the id only arrives if
                // getId returns a String.
                intent.putExtra("item_id", mObjects.get(position).getId());
                startAct(intent);
            }
        });
        setLoaddingMsg(true, "获取公告");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).notiList().enqueue(new Callback<BaseResponse<List<NotiListModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NotiListModel>>> call, Response<BaseResponse<List<NotiListModel>>> response) {
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    showMsg("请检查网络配置!");
                } else if ((response.body().getCode() == 200 || response.body().getCode() == 251) && response.body().getData() != null) {
                    // The list is swapped before the adapter is built, so clicks always index the
                    // data on screen.
                    mObjects = response.body().getData();
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (NotiListModel bean : mObjects) {
                        Map<String, String> row = new HashMap<>();
                        // The keys main and sub map to text1 and text2 in the adapter below.
                        row.put("main", bean.getTitle());
                        row.put("sub", bean.getCreated_at());
                        rows.add(row);
                    }
                    // A new adapter is set on each successful load rather than refilling the old
                    // one.
                    mListView.setAdapter(new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                            new String[]{"main", "sub"}, new int[]{android.R.id.text1, android.R.id.text2}));
                } else {
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NotiListModel>>> call, Throwable t) {
                setLoaddingDimiss();
                // A null throwable message shows as "null" after the prefix.
                showMsg("请求异常：" + t.getMessage());
            }
        });
    }
}
