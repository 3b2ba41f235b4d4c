/*
 * Base for single-layout lists. The subclass supplies the layout id and a bind method that fills
 * one inflated row from one item. This class inflates the row, calls bind and, when mListener is
 * set, makes a tap on the row report that row's item and position. Subclasses assign mListener
 * through their own setters.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsatec.user.net.AdapterClickListener;

import java.util.List;

/**
 * 一种行布局的列表, 设了监听时点击整行回调
 */
public abstract class ClickListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> mList;
    private Context mContext;
    private int mLayoutId;
    protected AdapterClickListener<T> mListener;

    ClickListAdapter(List<T> list, Context context, int layoutId) {
        mList = list;
        mContext = context;
        mLayoutId = layoutId;
    }

    /**
     * 显示一行
     */
    abstract void bind(View v, T item);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to wrap
        // the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final T item = mList.get(position);
        bind(holder.itemView, item);
        // The listener is read at bind time, not at click time. A row bound while it was null gets
        // no click handler until it is bound again.
        if (mListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both item and position are captured when the row is bound, so the callback
                    // reports the position from the last bind.
                    mListener.onClickText(item, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }
}
