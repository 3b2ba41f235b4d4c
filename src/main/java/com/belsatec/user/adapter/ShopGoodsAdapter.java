/*
 * Lists goods that can be redeemed for points, showing an image, a name and a points price per
 * row. Taps are reported through the listener set here.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetShopGoodsModel;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.utils.GlideUtils;

import java.util.List;

public class ShopGoodsAdapter extends ClickListAdapter<NetShopGoodsModel> {

    public ShopGoodsAdapter(List<NetShopGoodsModel> list, Context context) {
        super(list, context, R.layout.item_shop_goods_adapter);
    }

    public void setAdapterClickListener(AdapterClickListener<NetShopGoodsModel> listener) {
        mListener = listener;
    }

    /**
     * The points value is followed by the points unit, for example integral 500 shows "500积分". The
     * image goes through GlideUtils for each bind.
     */
    @Override
    void bind(View v, NetShopGoodsModel item) {
        GlideUtils.loadWithDefult(item.getImage(), v.findViewById(R.id.iv_goods_image));
        ((TextView) v.findViewById(R.id.tv_goods_name)).setText(item.getName());
        ((TextView) v.findViewById(R.id.tv_goods_integral)).setText(item.getIntegral() + "积分");
    }
}
