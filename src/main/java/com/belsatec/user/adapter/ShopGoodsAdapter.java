package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetShopGoodsModel;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.utils.GlideUtils;
import android.widget.ImageView;

import java.util.List;

public class ShopGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NetShopGoodsModel> mList;
    private Context mContext;
    private AdapterClickListener<NetShopGoodsModel> mListener;

    public void setAdapterClickListener(AdapterClickListener<NetShopGoodsModel> listener) {
        mListener = listener;
    }

    public ShopGoodsAdapter(List<NetShopGoodsModel> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_goods_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NetShopGoodsModel item = mList.get(position);
        View v = holder.itemView;
        GlideUtils.loadWithDefult(item.getImage(), (ImageView) v.findViewById(R.id.iv_goods_image));
        ((TextView) v.findViewById(R.id.tv_goods_name)).setText(item.getName());
        ((TextView) v.findViewById(R.id.tv_goods_integral)).setText(item.getIntegral() + "积分");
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
