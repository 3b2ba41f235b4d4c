/*
 * Lists service projects with their names and yuan-prefixed prices, using ClickListAdapter rows. A
 * row's selected state mirrors the item's select flag.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetShopServicesModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class ProJectAdapter extends ClickListAdapter<NetShopServicesModel.GoodsBean> {

    public ProJectAdapter(List<NetShopServicesModel.GoodsBean> list, Context context) {
        super(list, context, R.layout.item_project_adapter);
    }

    public void setMainOrderListModelAdapterClickListener(AdapterClickListener<NetShopServicesModel.GoodsBean> listener) {
        mListener = listener;
    }

    @Override
    void bind(View v, NetShopServicesModel.GoodsBean item) {
        ((TextView) v.findViewById(R.id.tv_project_name)).setText(item.getProject_name());
        ((TextView) v.findViewById(R.id.tv_project_price)).setText("¥" + item.getShop_price());
        // Only the row root is marked selected, and the layout's selectors decide how that looks.
        v.setSelected(item.isSelect());
    }
}
