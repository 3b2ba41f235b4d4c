package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetInsurableRecordModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class HistoryInsurableRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NetInsurableRecordModel.DataBean> mList;
    private Context mContext;
    private AdapterClickListener<NetInsurableRecordModel.DataBean> mListener;

    public void setDataBeanAdapterClickListener(AdapterClickListener<NetInsurableRecordModel.DataBean> listener) {
        mListener = listener;
    }

    public HistoryInsurableRecordAdapter(List<NetInsurableRecordModel.DataBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_history_insurable_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NetInsurableRecordModel.DataBean item = mList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_record_nums)).setText(item.getCar_number());
        ((TextView) v.findViewById(R.id.tv_record_time)).setText(item.getCreated_at());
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
