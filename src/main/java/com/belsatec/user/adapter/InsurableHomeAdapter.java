package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.InsurableHomeEntry;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.List;

public class InsurableHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<InsurableHomeEntry> mList;
    private Context mContext;

    public InsurableHomeAdapter(List<InsurableHomeEntry> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_insurable_home_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final InsurableHomeEntry item = mList.get(position);
        View v = holder.itemView;
        TextView title = v.findViewById(R.id.tv_home_title);
        TextView value = v.findViewById(R.id.tv_home_value);
        TextView tags = v.findViewById(R.id.tv_home_tags);
        title.setText(item.getTitle());
        title.setTextColor(ContextCompat.getColor(mContext, item.getTextColorRes()));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(item.getTitleSizeRes()));
        value.setText(item.getPaidInfo());
        value.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(item.getValueSizeRes()));
        tags.setText(item.getTags());
        tags.setVisibility(TextUtils.isEmpty(item.getTags()) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
