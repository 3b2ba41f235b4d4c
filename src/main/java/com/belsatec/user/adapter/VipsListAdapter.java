package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetVipsListModel;
import com.belsatec.user.net.AdapterClickListener;
import com.belsatec.user.utils.GlideUtils;
import android.widget.ImageView;

import java.util.List;

public class VipsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NetVipsListModel> mList;
    private Context mContext;
    private AdapterClickListener<NetVipsListModel> mListener;

    public void setMainOrderListModelAdapterClickListener(AdapterClickListener<NetVipsListModel> listener) {
        mListener = listener;
    }

    public VipsListAdapter(List<NetVipsListModel> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vips_list_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NetVipsListModel item = mList.get(position);
        View v = holder.itemView;
        GlideUtils.loadWithDefult(item.getIcon_url(), (ImageView) v.findViewById(R.id.iv_vips_icon));
        ((TextView) v.findViewById(R.id.tv_vips_value)).setText("¥" + item.getValue());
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
