/*
 * Lists coupons that can be claimed, with a name, a yuan-prefixed amount and a claim button per
 * row. The button text depends on whether the coupon is already received. A button tap reports the
 * view and the bound position to the listener, and what the tap does is left to the caller.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.model.YuesYousBean;

import java.util.List;

/**
 * 领券中心: 每张券一行, 可单独领取
 */
public class YuesYousAdapter extends RecyclerView.Adapter<YuesYousAdapter.ViewHolder> {
    private Context mContext;
    private List<YuesYousBean.DataBean> mObjects;
    private OnLookClickListener mOnLookClickListener;

    public interface OnLookClickListener {
        void onLookClick(View itemView, int position);
    }

    public YuesYousAdapter(Context context, List<YuesYousBean.DataBean> objects) {
        mContext = context;
        mObjects = objects;
    }

    public void setOnLookClickListener(OnLookClickListener listener) {
        mOnLookClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yues_yous_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        YuesYousBean.DataBean bean = mObjects.get(position);
        holder.tv_yous_name.setText(bean.getCoupon_name());
        holder.tv_yous_money.setText("¥" + bean.getMoney());
        // Only is_receive equal to 1 counts as received. Any other value shows the claim prompt.
        holder.tv_yous_done.setText(bean.getIs_receive() == 1 ? "已领取" : "立即领取");
        // The button stays clickable even after the coupon is received, so the listener has to
        // check the state itself.
        holder.tv_yous_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnLookClickListener != null) {
                    // This uses the position captured at bind, not getAdapterPosition. After items
                    // are inserted or removed without a rebind, it can name the wrong coupon.
                    mOnLookClickListener.onLookClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        return mObjects == null ? 0 : mObjects.size();
    }

    /**
     * Caches the three text views once per inflated row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_yous_name;
        TextView tv_yous_money;
        TextView tv_yous_done;

        ViewHolder(View itemView) {
            super(itemView);
            tv_yous_name = itemView.findViewById(R.id.tv_yous_name);
            tv_yous_money = itemView.findViewById(R.id.tv_yous_money);
            tv_yous_done = itemView.findViewById(R.id.tv_yous_done);
        }
    }
}
