/*
 * Renders the insurance home entries. Each row takes its text color and its title and value sizes
 * from resource ids carried by the entry itself, so each entry controls its own styling. The tag
 * line is hidden whenever it has no text.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.InsurableHomeEntry;

import java.util.List;

public class InsurableHomeAdapter extends ClickListAdapter<InsurableHomeEntry> {
    public InsurableHomeAdapter(List<InsurableHomeEntry> list, Context context) {
        super(list, context, R.layout.item_insurable_home_adapter);
    }

    @Override
    void bind(View v, InsurableHomeEntry item) {
        TextView title = v.findViewById(R.id.tv_home_title);
        TextView value = v.findViewById(R.id.tv_home_value);
        TextView tags = v.findViewById(R.id.tv_home_tags);
        title.setText(item.getTitle());
        title.setTextColor(ContextCompat.getColor(v.getContext(), item.getTextColorRes()));
        // getDimension already returns pixels, so the size is applied in COMPLEX_UNIT_PX. A unit
        // such as sp would scale the value a second time.
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, v.getResources().getDimension(item.getTitleSizeRes()));
        value.setText(item.getPaidInfo());
        value.setTextSize(TypedValue.COMPLEX_UNIT_PX, v.getResources().getDimension(item.getValueSizeRes()));
        tags.setText(item.getTags());
        // TextUtils.isEmpty treats both null and "" as empty, and then the tag view is removed
        // from the layout with GONE.
        tags.setVisibility(TextUtils.isEmpty(item.getTags()) ? View.GONE : View.VISIBLE);
    }
}
