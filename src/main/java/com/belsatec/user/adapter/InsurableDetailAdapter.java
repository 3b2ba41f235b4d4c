package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.InsurableDetailModel;

import java.util.List;

public class InsurableDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InsurableDetailModel> mList;
    private Context mContext;

    public InsurableDetailAdapter(List<InsurableDetailModel> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_insurable_detail_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final InsurableDetailModel item = mList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_detail_name)).setText(item.getName());
        ((TextView) v.findViewById(R.id.tv_detail_amount)).setText(item.getInsuredAmount());
        ((TextView) v.findViewById(R.id.tv_detail_deductible)).setText(item.getDeductible());
        ((TextView) v.findViewById(R.id.tv_detail_premium)).setText(item.getPremium());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
