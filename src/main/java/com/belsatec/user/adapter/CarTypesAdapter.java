package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.NetCarTypeModel;
import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

public class CarTypesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<NetCarTypeModel> mList;
    private Context mContext;
    private AdapterClickListener<NetCarTypeModel> mListener;

    public void setMainOrderListModelAdapterClickListener(AdapterClickListener<NetCarTypeModel> listener) {
        mListener = listener;
    }

    public CarTypesAdapter(List<NetCarTypeModel> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_car_type_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final NetCarTypeModel item = mList.get(position);
        View v = holder.itemView;
        TextView name = v.findViewById(R.id.tv_type_name);
        name.setText(item.getName());
        name.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
        // 选中的车型高亮
        v.setSelected(item.isSelect());
        name.setSelected(item.isSelect());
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
