/*
 * Shows a user's coupons in one of two modes chosen by the state passed in. In state 0 every
 * coupon row offers a use button, and one footer row is appended after the last coupon. In any
 * other state the rows only read as expired and no footer exists. The adapter keeps its own list,
 * which refreshData replaces and loadMoreData extends. Both report the change through
 * notifyDataSetChanged.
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
import com.belsatec.user.model.CouponsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券列表: state 0 可用(每行"立即使用", 末尾一行查看失效券), 1 已失效
 */
public class CouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the trailing footer row. Coupon rows use type 0.
     */
    private static final int TYPE_FOOT = 1;
    private Context mContext;
    private List<CouponsModel.DataBean> mList = new ArrayList<>();
    private int mState;
    private OnUseClickListener mOnUseClickListener;
    private OnFootClickListener mOnFootClickListener;

    public interface OnUseClickListener {
        void onUseClick(View v, int position);
    }

    public interface OnFootClickListener {
        void onFootClick(View v);
    }

    public CouponAdapter(Context context, List<CouponsModel.DataBean> list, int state) {
        mContext = context;
        // Copies the given coupons into the adapter's own list. Later changes to the caller's list
        // do not show here until refreshData or loadMoreData is called.
        mList.addAll(list);
        mState = state;
    }

    public void setOnUseClickListener(OnUseClickListener listener) {
        mOnUseClickListener = listener;
    }

    public void setOnFootClickListener(OnFootClickListener listener) {
        mOnFootClickListener = listener;
    }

    /**
     * Clears first and then appends through loadMoreData, so only one notifyDataSetChanged is
     * issued.
     */
    public void refreshData(List<CouponsModel.DataBean> list) {
        mList.clear();
        loadMoreData(list);
    }

    public void loadMoreData(List<CouponsModel.DataBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public CouponsModel.DataBean getItemData(int position) {
        return mList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the position one past the last coupon. For example, with 3 coupons in
        // state 0 the item count is 4, positions 0 to 2 are coupons and position 3 is the footer.
        // In other states that position is never asked for.
        return position == mList.size() ? TYPE_FOOT : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOT ? R.layout.item_coupon_foot : R.layout.item_coupon_adapter;
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // The footer carries no data. It only forwards its click, and the listener is read at
        // click time, so it may be set after binding.
        if (getItemViewType(position) == TYPE_FOOT) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnFootClickListener != null) {
                        mOnFootClickListener.onFootClick(v);
                    }
                }
            });
            return;
        }
        CouponsModel.DataBean item = mList.get(position);
        View v = holder.itemView;
        ((TextView) v.findViewById(R.id.tv_coupon_money)).setText("¥" + item.getMoney());
        ((TextView) v.findViewById(R.id.tv_coupon_name)).setText(item.getCoupon_name());
        ((TextView) v.findViewById(R.id.tv_coupon_quota)).setText("deduct".equals(item.getType()) ? "满" + item.getQuota_money() + "可用" : "无门槛");
        TextView use = v.findViewById(R.id.tv_coupon_use);
        use.setText(mState == 0 ? "立即使用" : "已失效");
        // Passing null when the state is not 0 also removes any listener left on a recycled view.
        use.setOnClickListener(mState != 0 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnUseClickListener != null) {
                    // getAdapterPosition gives the row's current place, which matches getItemData
                    // after later inserts. It returns RecyclerView.NO_POSITION (-1) while the row
                    // is being removed.
                    mOnUseClickListener.onUseClick(view, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds 1 for the footer only in state 0.
        return mList.size() + (mState == 0 ? 1 : 0);
    }
}
