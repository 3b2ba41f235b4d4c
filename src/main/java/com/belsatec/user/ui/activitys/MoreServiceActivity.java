/*
 * Lets the user pick extra services for one car type and returns the picks as JSON. initView reads
 * the NetShopServicesModel from the "data" extra and rebuilds each group so that it keeps only the
 * children whose car_id equals the "carType" extra. Children already marked selected are collected
 * into mGoodsBeans, and their count is shown. The adapter reports each change of selection through
 * onSelectData, which replaces mGoodsBeans. Tapping tv_yes serializes mGoodsBeans with Gson under
 * "more_service" and finishes with result code 0.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belsatec.user.R;
import com.belsatec.user.adapter.MoreServiceAdapter;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.model.NetShopServicesModel;

import java.util.ArrayList;
import java.util.List;

public class MoreServiceActivity extends BaseActivity implements MoreServiceAdapter.OnSelectDataListener {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_select_num)
    TextView mTvSelectNum;

    private MoreServiceAdapter mMoreServiceAdapter;
    /**
     * Filtered copies of the server groups; this is the list the adapter displays.
     */
    private List<NetShopServicesModel.MoreGoodsBean> mMoreGoodsBeans = new ArrayList<>();

    /**
     * The current selection: it starts with the preselected services and is replaced wholesale
     * whenever the adapter reports a change.
     */
    private List<NetShopServicesModel.GoodsBean> mGoodsBeans = new ArrayList<>();
    private String carType;


    @Override
    public int getActivityBG() {
        return R.color.color_bg;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.color_bg);
        setImageViewBack(true);
        setTextViewContent("更多服务");
        NetShopServicesModel mNetShopServicesModel = (NetShopServicesModel) getIntent().getSerializableExtra("data");
        carType = getIntent().getStringExtra("carType");
        System.out.println(carType);
        // Closes without setting a result, so the caller receives no "more_service" extra.
        if (mNetShopServicesModel == null || mNetShopServicesModel.getMoreGoods() == null) {
            finishAct();
        } else {
            for (int i = 0; i < mNetShopServicesModel.getMoreGoods().size(); i++) {
                NetShopServicesModel.MoreGoodsBean mMoreGoodsBean = mNetShopServicesModel.getMoreGoods().get(i);
                // Groups with null or empty children are dropped, but a group whose children all
                // belong to other car types is still added with an empty list.
                if (mMoreGoodsBean == null || mMoreGoodsBean.getChildren() == null || mMoreGoodsBean.getChildren().size() == 0) {
                    continue;
                }

                // A new group object is built so the filtered children never overwrite the child
                // list inside the model passed in the intent.
                NetShopServicesModel.MoreGoodsBean mGoodsBean = new NetShopServicesModel.MoreGoodsBean();
                mGoodsBean.setId(mMoreGoodsBean.getId());
                mGoodsBean.setName(mMoreGoodsBean.getName());

                List<NetShopServicesModel.GoodsBean> mGoodsBeanList = mMoreGoodsBean.getChildren();
                List<NetShopServicesModel.GoodsBean> mData = new ArrayList<>();

                // keep only the services that match the selected car type
                for (int j = 0; j < mGoodsBeanList.size(); j++) {
                    NetShopServicesModel.GoodsBean mBean = mGoodsBeanList.get(j);
                    if (mBean == null) {
                        continue;
                    }
                    // Appending "" turns a null carType into the text "null" instead of throwing;
                    // with carType "3", only children whose car_id is "3" are kept.
                    if ((carType + "").equals(mBean.getCar_id())) {
                        mData.add(mBean);
                        if (mBean.isSelect()) {//已预选的服务
                            mGoodsBeans.add(mBean);
                        }
                    }
                }

                mGoodsBean.setChildren(mData);

                mMoreGoodsBeans.add(mGoodsBean);
            }
            // Shows the number of preselected services that passed the car-type filter; for
            // example, 2 selected matches out of 5 shows "2".
            mTvSelectNum.setText(mGoodsBeans.size() + "");
            mMoreServiceAdapter = new MoreServiceAdapter(mMoreGoodsBeans, mContext);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mMoreServiceAdapter.setSelectDataListener(this);
            mRecyclerView.setAdapter(mMoreServiceAdapter);
        }

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_more_service;
    }

    @OnClick({R.id.tv_yes})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                Intent mIntent = new Intent();
                // 未改动时返回预选的服务
                mIntent.putExtra("more_service", new Gson().toJson(mGoodsBeans));
                // Result code 0 is returned both here and on a plain back press, so the caller
                // must rely on the "more_service" extra being present.
                setResult(0, mIntent);
                finishAct();
                break;


        }
    }


    @Override
    public void onSelectData(List<NetShopServicesModel.GoodsBean> selectGoodsBeans) {
        // Keeps the adapter's own list reference rather than a copy, and the count label is
        // refreshed only when this callback fires.
        mGoodsBeans = selectGoodsBeans;
        mTvSelectNum.setText(selectGoodsBeans.size() + "");
    }
}
