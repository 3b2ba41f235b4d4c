/*
 * Shows wallet records as rows of description, time and amount. No listener setter is exposed, so
 * the rows do not respond to taps.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetWalletRecordModel;

import java.util.List;

public class WalletRecordAdapter extends ClickListAdapter<NetWalletRecordModel.ListBean> {
    public WalletRecordAdapter(List<NetWalletRecordModel.ListBean> list, Context context) {
        super(list, context, R.layout.item_wallet_record_adapter);
    }

    /**
     * The amount is shown as returned, with no currency sign or sign formatting added here.
     */
    @Override
    void bind(View v, NetWalletRecordModel.ListBean item) {
        ((TextView) v.findViewById(R.id.tv_record_desc)).setText(item.getDesc());
        ((TextView) v.findViewById(R.id.tv_record_time)).setText(item.getCreated_at());
        ((TextView) v.findViewById(R.id.tv_record_amount)).setText(item.getAmount());
    }
}
