package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.MoneyPayModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class MoneyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<MoneyPayModel> mList;
    private Context mContext;
    private AdapterClickListener<MoneyPayModel> mListener;

    public void setMainOrderListModelAdapterClickListener(AdapterClickListener<MoneyPayModel> listener) {
        mListener = listener;
    }

    public MoneyListAdapter(List<MoneyPayModel> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_money_list_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MoneyPayModel item = mList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_money_value)).setText(item.getMoney() + "元");
        ((TextView) v.findViewById(R.id.tv_money_total)).setText("到账" + item.getTotal() + "元");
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
