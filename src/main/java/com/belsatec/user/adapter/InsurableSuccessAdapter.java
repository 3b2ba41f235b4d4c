/*
 * Lists the quota brands shown after an insurance success, with the brand name and a yuan-prefixed
 * amount per row. Row taps are reported through the listener set here.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetInsurableSuccessModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class InsurableSuccessAdapter extends ClickListAdapter<NetInsurableSuccessModel.QuotasBean> {

    public InsurableSuccessAdapter(List<NetInsurableSuccessModel.QuotasBean> list, Context context) {
        super(list, context, R.layout.item_insurable_success_adapter);
    }

    /**
     * Assign this before binding. ClickListAdapter checks the listener only while a row is bound.
     */
    public void setQuotasBeanAdapterClickListener(AdapterClickListener<NetInsurableSuccessModel.QuotasBean> listener) {
        mListener = listener;
    }

    @Override
    void bind(View v, NetInsurableSuccessModel.QuotasBean item) {
        ((TextView) v.findViewById(R.id.tv_quota_name)).setText(item.getBrand_name());
        ((TextView) v.findViewById(R.id.tv_quota_amount)).setText("¥" + item.getBrand_amount());
    }
}
