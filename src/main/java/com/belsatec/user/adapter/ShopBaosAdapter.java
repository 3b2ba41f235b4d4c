/*
 * Shows activity content entries from the home info model in a RecyclerView. Each row has an icon,
 * a title, an info text and a value prefixed with ¥. Binding stores the row's position on the item
 * view, and the ViewHolder's click handler reads it back to pass the entry and position to the
 * listener set with setMainOrderListModelAdapterClickListener.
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
import com.belsatec.user.model.NetHomeInfoModel;
import com.belsatec.user.net.AdapterClickMoreListener;
import com.belsatec.user.utils.GlideUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShopBaosAdapter extends RecyclerView.Adapter<ShopBaosAdapter.ViewHolder> {
    /**
     * Assigned directly from the constructor, so the caller's list is the one displayed. A null
     * list yields zero rows.
     */
    List<NetHomeInfoModel.ActivityBean.ContentBean> mMainOrderListModels;
    private Context mContext;
    private AdapterClickMoreListener<NetHomeInfoModel.ActivityBean.ContentBean> mMainOrderListModelAdapterClickListener;

    public void setMainOrderListModelAdapterClickListener(AdapterClickMoreListener<NetHomeInfoModel.ActivityBean.ContentBean> mainOrderListModelAdapterClickListener) {
        mMainOrderListModelAdapterClickListener = mainOrderListModelAdapterClickListener;
    }

    public ShopBaosAdapter(List<NetHomeInfoModel.ActivityBean.ContentBean> mainOrderListModels, Context context) {
        mMainOrderListModels = mainOrderListModels;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_baos_adapter, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        // The tag is rewritten on every bind, so a recycled holder reports its current position
        // when tapped.
        viewHolder.itemView.setTag(position);
        NetHomeInfoModel.ActivityBean.ContentBean baosBean = mMainOrderListModels.get(position);
        // Each bind sets all four views, so nothing from a recycled row's previous entry stays
        // visible.
        GlideUtils.loadWithDefult(baosBean.getHome_icon(), viewHolder.iv_baos_logo);
        viewHolder.tv_baos_name.setText(baosBean.getTitle());
        viewHolder.tv_baos_desc.setText(baosBean.getInfo());
        viewHolder.tv_baos_coin.setText("¥" + baosBean.getValue());
    }

    @Override
    public int getItemCount() {
        return mMainOrderListModels == null ? 0 : mMainOrderListModels.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv_baos_logo;
        TextView tv_baos_name;
        TextView tv_baos_desc;
        TextView tv_baos_coin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            iv_baos_logo = itemView.findViewById(R.id.iv_baos_logo);
            tv_baos_name = itemView.findViewById(R.id.tv_baos_name);
            tv_baos_desc = itemView.findViewById(R.id.tv_baos_desc);
            tv_baos_coin = itemView.findViewById(R.id.tv_baos_coin);
            // Only the item view gets this listener, so in onClick v and itemView are the same
            // view and the id passed on is the row's own id.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position tag is read before the listener check, so it must be set on every bound
            // row even when no listener is attached.
            int position = (int) v.getTag();
            if (mMainOrderListModelAdapterClickListener != null) {
                mMainOrderListModelAdapterClickListener.onClickText(itemView, v.getId(), mMainOrderListModels.get(position), position);
            }
        }
    }
}
