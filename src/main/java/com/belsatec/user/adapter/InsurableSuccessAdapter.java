package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetInsurableSuccessModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class InsurableSuccessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NetInsurableSuccessModel.QuotasBean> mList;
    private Context mContext;
    private AdapterClickListener<NetInsurableSuccessModel.QuotasBean> mListener;

    public void setQuotasBeanAdapterClickListener(AdapterClickListener<NetInsurableSuccessModel.QuotasBean> listener) {
        mListener = listener;
    }

    public InsurableSuccessAdapter(List<NetInsurableSuccessModel.QuotasBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_insurable_success_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NetInsurableSuccessModel.QuotasBean item = mList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_quota_name)).setText(item.getBrand_name());
        ((TextView) v.findViewById(R.id.tv_quota_amount)).setText("¥" + item.getBrand_amount());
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
