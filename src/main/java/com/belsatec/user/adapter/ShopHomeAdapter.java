/*
 * Shows shops as cards with a logo, a name and a distance. Each holder sets its click handler once
 * when it is created. It finds its item through the position that onBindViewHolder stores in the
 * row's tag, and then calls the listener with the view, its id, the shop and that position.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.ShopListModel;
import com.belsatec.user.net.AdapterClickMoreListener;
import com.belsatec.user.utils.GlideUtils;

import java.util.List;

/**
 * 首页横向门店卡片
 */
public class ShopHomeAdapter extends RecyclerView.Adapter<ShopHomeAdapter.ViewHolder> {
    private List<ShopListModel> mShops;
    private Context mContext;
    private AdapterClickMoreListener<ShopListModel> mListener;

    public ShopHomeAdapter(List<ShopListModel> shops, Context context) {
        mShops = shops;
        mContext = context;
    }

    public void setMainOrderListModelAdapterClickListener(AdapterClickMoreListener<ShopListModel> listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_home_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopListModel shop = mShops.get(position);
        // The holder's onClick reads this tag to know which shop the row shows. It has to be set
        // on every bind, because holders are recycled.
        holder.itemView.setTag(position);
        GlideUtils.loadWithDefult(shop.getShopLogo(), holder.mIvLogo);
        holder.mTvName.setText(shop.getName());
        holder.mTvDistant.setText(shop.getDistant());
    }

    @Override
    public int getItemCount() {
        return mShops == null ? 0 : mShops.size();
    }

    /**
     * This is a non-static inner class, so onClick can reach mShops and mListener of the adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mIvLogo;
        TextView mTvName;
        TextView mTvDistant;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvLogo = itemView.findViewById(R.id.iv_shop_logo);
            mTvName = itemView.findViewById(R.id.tv_shop_name);
            mTvDistant = itemView.findViewById(R.id.tv_shop_distant);
            // Registered once per holder rather than once per bind, and the tag decides the
            // target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The tag holds the position from the last bind, as a boxed Integer that is unboxed
            // here. If the list changes without a rebind, it can point at a different shop.
            int position = (int) v.getTag();
            if (mListener != null) {
                mListener.onClickText(v, v.getId(), mShops.get(position), position);
            }
        }
    }
}
