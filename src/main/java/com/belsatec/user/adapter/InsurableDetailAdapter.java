/*
 * Shows insurance detail lines, filling four text fields from one item per row. No click listener
 * is exposed, so the rows do not respond to taps.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.InsurableDetailModel;

import java.util.List;

public class InsurableDetailAdapter extends ClickListAdapter<InsurableDetailModel> {
    public InsurableDetailAdapter(List<InsurableDetailModel> list, Context context) {
        super(list, context, R.layout.item_insurable_detail_adapter);
    }

    /**
     * Each value goes to setText as returned, so the model supplies the display text for amount,
     * deductible and premium.
     */
    @Override
    void bind(View v, InsurableDetailModel item) {
        ((TextView) v.findViewById(R.id.tv_detail_name)).setText(item.getName());
        ((TextView) v.findViewById(R.id.tv_detail_amount)).setText(item.getInsuredAmount());
        ((TextView) v.findViewById(R.id.tv_detail_deductible)).setText(item.getDeductible());
        ((TextView) v.findViewById(R.id.tv_detail_premium)).setText(item.getPremium());
    }
}
