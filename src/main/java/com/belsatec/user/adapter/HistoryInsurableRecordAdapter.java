/*
 * Lists past insurance records, each as a car number and a creation time, using ClickListAdapter
 * rows. Taps are reported only when a listener is set.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetInsurableRecordModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class HistoryInsurableRecordAdapter extends ClickListAdapter<NetInsurableRecordModel.DataBean> {

    public HistoryInsurableRecordAdapter(List<NetInsurableRecordModel.DataBean> list, Context context) {
        super(list, context, R.layout.item_history_insurable_adapter);
    }

    /**
     * Assign this before the list is shown. The row handler is attached only while a row is bound.
     */
    public void setDataBeanAdapterClickListener(AdapterClickListener<NetInsurableRecordModel.DataBean> listener) {
        mListener = listener;
    }

    @Override
    void bind(View v, NetInsurableRecordModel.DataBean item) {
        ((TextView) v.findViewById(R.id.tv_record_nums)).setText(item.getCar_number());
        ((TextView) v.findViewById(R.id.tv_record_time)).setText(item.getCreated_at());
    }
}
