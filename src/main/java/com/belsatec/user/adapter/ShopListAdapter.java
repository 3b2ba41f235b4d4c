/*
 * Lists shops with a logo, a name, an address and a distance. Every row has three tap targets: the
 * row itself, the distance or navigate text, and the call button. All three share one listener,
 * which passes view.getId() so the receiver can tell which one was tapped.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.ShopListModel;
import com.belsatec.user.net.AdapterClickMoreListener;
import com.belsatec.user.utils.GlideUtils;

import java.util.List;

/**
 * 门店列表: 点击行、导航 text_go、电话 item_call, 以控件 id 区分
 */
public class ShopListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShopListModel> mList;
    private Context mContext;
    private AdapterClickMoreListener<ShopListModel> mListener;

    public void setMainOrderListModelAdapterClickListener(AdapterClickMoreListener<ShopListModel> listener) {
        mListener = listener;
    }

    public ShopListAdapter(List<ShopListModel> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_shop_list_adapter, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ShopListModel item = mList.get(position);
        View v = holder.itemView;
        GlideUtils.loadWithDefult(item.getShopLogo(), v.findViewById(R.id.iv_shop_logo));
        ((TextView) v.findViewById(R.id.tv_shop_name)).setText(item.getName());
        ((TextView) v.findViewById(R.id.tv_shop_addr)).setText(item.getAddr());
        ((TextView) v.findViewById(R.id.text_go)).setText(item.getDistant());
        // One handler serves all three views. The receiver separates them by view id: the root
        // view's id, R.id.text_go or R.id.item_call.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    // The item and position are captured at bind time. The listener field is read
                    // at click time, so it can be set after binding.
                    mListener.onClickText(view, view.getId(), item, position);
                }
            }
        };
        // These handlers are assigned on every bind, so a recycled row never reports the shop it
        // showed before.
        v.setOnClickListener(click);
        v.findViewById(R.id.text_go).setOnClickListener(click);
        v.findViewById(R.id.item_call).setOnClickListener(click);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
