/*
 * Shows top-up options as selectable rows, each with a paid amount and the credited total. Row
 * taps are reported through the listener set here.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.MoneyPayModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class MoneyListAdapter extends ClickListAdapter<MoneyPayModel> {

    public MoneyListAdapter(List<MoneyPayModel> list, Context context) {
        super(list, context, R.layout.item_money_list_adapter);
    }

    public void setMainOrderListModelAdapterClickListener(AdapterClickListener<MoneyPayModel> listener) {
        mListener = listener;
    }

    /**
     * For example, money 100 and total 110 show "100元" and "到账110元". The row's selected state
     * follows the item's flag.
     */
    @Override
    void bind(View v, MoneyPayModel item) {
        ((TextView) v.findViewById(R.id.tv_money_value)).setText(item.getMoney() + "元");
        ((TextView) v.findViewById(R.id.tv_money_total)).setText("到账" + item.getTotal() + "元");
        v.setSelected(item.isSelect());
    }
}
