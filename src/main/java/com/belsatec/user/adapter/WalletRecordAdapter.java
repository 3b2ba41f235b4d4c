package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetWalletRecordModel;

import java.util.List;

public class WalletRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NetWalletRecordModel.ListBean> mList;
    private Context mContext;

    public WalletRecordAdapter(List<NetWalletRecordModel.ListBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_wallet_record_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NetWalletRecordModel.ListBean item = mList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_record_desc)).setText(item.getDesc());
        ((TextView) v.findViewById(R.id.tv_record_time)).setText(item.getCreated_at());
        ((TextView) v.findViewById(R.id.tv_record_amount)).setText(item.getAmount());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
