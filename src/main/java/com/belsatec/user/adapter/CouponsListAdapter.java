package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetShopServicesModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class CouponsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NetShopServicesModel.TicksBean> mList;
    private Context mContext;
    private AdapterClickListener<NetShopServicesModel.TicksBean> mListener;

    public void setMainOrderListModelAdapterClickListener(AdapterClickListener<NetShopServicesModel.TicksBean> listener) {
        mListener = listener;
    }

    public CouponsListAdapter(List<NetShopServicesModel.TicksBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_coupons_list_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NetShopServicesModel.TicksBean item = mList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_coupon_money)).setText("¥" + item.getMoney());
        ((TextView) v.findViewById(R.id.tv_coupon_name)).setText(item.getCoupon_name());
        ((TextView) v.findViewById(R.id.tv_coupon_state)).setText("false".equals(item.getUsable()) ? "已过期" : "去使用");
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onClickText(item, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
