/*
 * Lists membership options with an icon and a yuan-prefixed value per row, using ClickListAdapter.
 * Taps are reported through the listener set here.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetVipsListModel;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.utils.GlideUtils;

import java.util.List;

public class VipsListAdapter extends ClickListAdapter<NetVipsListModel> {

    public VipsListAdapter(List<NetVipsListModel> list, Context context) {
        super(list, context, R.layout.item_vips_list_adapter);
    }

    public void setMainOrderListModelAdapterClickListener(AdapterClickListener<NetVipsListModel> listener) {
        mListener = listener;
    }

    @Override
    void bind(View v, NetVipsListModel item) {
        // GlideUtils loads the icon URL on every bind, so a recycled row shows the right icon.
        GlideUtils.loadWithDefult(item.getIcon_url(), v.findViewById(R.id.iv_vips_icon));
        ((TextView) v.findViewById(R.id.tv_vips_value)).setText("¥" + item.getValue());
    }
}
