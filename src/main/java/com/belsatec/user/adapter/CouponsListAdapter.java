/*
 * Lists a shop's coupon tickets as rows of ClickListAdapter, each showing the money, the name and
 * a usability label. Row taps are reported through the listener set here.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetShopServicesModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class CouponsListAdapter extends ClickListAdapter<NetShopServicesModel.TicksBean> {

    public CouponsListAdapter(List<NetShopServicesModel.TicksBean> list, Context context) {
        super(list, context, R.layout.item_coupons_list_adapter);
    }

    public void setMainOrderListModelAdapterClickListener(AdapterClickListener<NetShopServicesModel.TicksBean> listener) {
        mListener = listener;
    }

    /**
     * Only the exact string "false" from getUsable gives the expired label. Any other value,
     * including null, shows the prompt to use the coupon.
     */
    @Override
    void bind(View v, NetShopServicesModel.TicksBean item) {
        ((TextView) v.findViewById(R.id.tv_coupon_money)).setText("¥" + item.getMoney());
        ((TextView) v.findViewById(R.id.tv_coupon_name)).setText(item.getCoupon_name());
        ((TextView) v.findViewById(R.id.tv_coupon_state)).setText("false".equals(item.getUsable()) ? "已过期" : "去使用");
    }
}
