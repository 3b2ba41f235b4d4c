/*
 * Shows VIP packages grouped by category: one tab per category and a list of the selected
 * category's packages. initView wires the list and the tab listener, then fetches the categories.
 * Each category becomes a tab. TabLayout selects the first tab added, so the tab listener fires
 * and initVipsListData loads that category's packages. Tapping a package opens VipsInfoActivity
 * for its id if the user is logged in, and LoginActivity otherwise. mVipsHead must be filled
 * before tabs exist, because tab positions index into it.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belsatec.user.R;
import com.belsatec.user.adapter.VipsListAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetVipsHeadModel;
import com.belsatec.user.model.NetVipsListModel;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.net.InterApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VipsListActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView mLvListView;
    @BindView(R.id.tl_more_tabs)
    TabLayout mTlMoreTabs;
    private VipsListAdapter mVipsListAdapter;
    /**
     * Category list in tab order, so a tab position is also an index here; the category response
     * replaces it wholesale.
     */
    private List<NetVipsHeadModel> mVipsHead = new ArrayList<>();
    /**
     * Handed to the adapter at construction and afterwards only changed in place, each time
     * followed by notifyDataSetChanged.
     */
    private List<NetVipsListModel> mVipsList = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_vips_list;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("产品分类");
        mVipsListAdapter = new VipsListAdapter(mVipsList, mContext);
        mLvListView.setLayoutManager(new LinearLayoutManager(mContext));
        mVipsListAdapter.setMainOrderListModelAdapterClickListener(new AdapterClickListener<NetVipsListModel>() {
            @Override
            public void onClickText(NetVipsListModel netVipsListModel, int position) {
                // Without a login the tap goes to the login screen instead of the package detail.
                if (!isLoginBase()) {
                    startAct(new Intent(mContext, LoginActivity.class));
                } else {
                    Intent intent = new Intent(mContext, VipsInfoActivity.class);
                    intent.putExtra("status", "1");
                    // The id is read from mVipsList at the clicked position, so it reflects the
                    // list as last filled by initVipsListData.
                    intent.putExtra("item_id", mVipsList.get(position).getId());
                    startAct(intent);
                }
            }
        });
        mLvListView.setAdapter(mVipsListAdapter);
        // Registered before the categories are requested, so it already listens when the response
        // adds the first tab and TabLayout selects it, which starts the first package load.
        mTlMoreTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Valid because tabs are added in the same order as mVipsHead; position 2 maps to
                // the third category's id.
                initVipsListData(mVipsHead.get(tab.getPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        initVipsHeadData();
    }

    /**
     * 获取套餐分类
     */
    private void initVipsHeadData() {
        // The loading dialog is dismissed in both callbacks, whether or not the body is usable.
        setLoaddingMsg(true, "获取套餐分类");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getVipCategory().enqueue(new Callback<BaseResponse<List<NetVipsHeadModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetVipsHeadModel>>> call, Response<BaseResponse<List<NetVipsHeadModel>>> response) {
                setLoaddingDimiss();
                // Codes 200 and 251 both count as success; any other code, or a missing body,
                // leaves the tab bar empty with no message.
                if (response != null && response.body() != null && (response.body().getCode() == 200 || response.body().getCode() == 251)) {
                    List<NetVipsHeadModel> dataBeen = response.body().getData();
                    // Assigned before any tab is added, because adding the first tab fires
                    // onTabSelected, which reads this list straight away.
                    mVipsHead = dataBeen;
                    if (dataBeen != null && dataBeen.size() != 0) {
                        for (NetVipsHeadModel headBean : dataBeen) {
                            mTlMoreTabs.addTab(mTlMoreTabs.newTab().setText(headBean.getName()));
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetVipsHeadModel>>> call, Throwable t) {
                setLoaddingDimiss();
            }
        });
    }

    /**
     * 获取套餐列表
     */
    private void initVipsListData(String id) {
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        // The selected category's id is the only value this request adds to the base parameter
        // map.
        hashMap.put("category", id);
        setLoaddingMsg(true, "获取套餐列表");
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).getVipIndex(hashMap).enqueue(new Callback<BaseResponse<List<NetVipsListModel>>>() {
            @Override
            public void onResponse(Call<BaseResponse<List<NetVipsListModel>>> call, Response<BaseResponse<List<NetVipsListModel>>> response) {
                setLoaddingDimiss();
                if (response != null && response.body() != null && (response.body().getCode() == 200 || response.body().getCode() == 251)) {
                    List<NetVipsListModel> dataBeen = response.body().getData();
                    // A null result keeps the previous category's packages on screen; an empty one
                    // empties the list.
                    if (dataBeen != null) {
                        mVipsList.clear();
                        mVipsList.addAll(dataBeen);
                        mVipsListAdapter.notifyDataSetChanged();
                        // Scroll back to the top so the newly shown category starts at its first
                        // item.
                        mLvListView.smoothScrollToPosition(0);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<List<NetVipsListModel>>> call, Throwable t) {
                setLoaddingDimiss();
            }
        });
    }
}
