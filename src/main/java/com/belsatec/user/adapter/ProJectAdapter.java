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

public class ProJectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NetShopServicesModel.GoodsBean> mList;
    private Context mContext;
    private AdapterClickListener<NetShopServicesModel.GoodsBean> mListener;

    public void setMainOrderListModelAdapterClickListener(AdapterClickListener<NetShopServicesModel.GoodsBean> listener) {
        mListener = listener;
    }

    public ProJectAdapter(List<NetShopServicesModel.GoodsBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_project_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NetShopServicesModel.GoodsBean item = mList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_project_name)).setText(item.getProject_name());
        ((TextView) v.findViewById(R.id.tv_project_price)).setText("¥" + item.getShop_price());
        v.setSelected(item.isSelect());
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
