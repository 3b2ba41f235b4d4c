/*
 * Displays car types as rows of ClickListAdapter. Each row shows the type's name with its icon
 * drawn to the left of the text. The item's select flag goes to both the row and the name, so
 * selector resources can highlight the chosen type.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetCarTypeModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class CarTypesAdapter extends ClickListAdapter<NetCarTypeModel> {

    public CarTypesAdapter(List<NetCarTypeModel> list, Context context) {
        super(list, context, R.layout.item_car_type_adapter);
    }

    /**
     * Turns on whole-row clicks. ClickListAdapter attaches row handlers only while binding, so
     * rows that are already bound stay without a handler until they are bound again.
     */
    public void setMainOrderListModelAdapterClickListener(AdapterClickListener<NetCarTypeModel> listener) {
        mListener = listener;
    }

    @Override
    void bind(View v, NetCarTypeModel item) {
        TextView name = v.findViewById(R.id.tv_type_name);
        name.setText(item.getName());
        name.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
        // 选中的车型高亮
        v.setSelected(item.isSelect());
        name.setSelected(item.isSelect());
    }
}
