/*
 * Wraps another RecyclerView adapter and adds a header text row at position 0 and a footer text
 * row at the last position, so inner position p shows at p + 1. LRecyclerView sets the header
 * height and texts and the footer click handler through package fields, then calls bindHeader or
 * bindFooter to apply them.
 */
package com.belsatec.user.refreshview;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 包装列表适配器: 第一项是下拉刷新头, 最后一项是加载更多的底部
 */
public class LRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * onCreateViewHolder checks only the type, so an inner view type equal to either constant
     * would get a plain text view.
     */
    private static final int TYPE_HEADER = -10001;
    private static final int TYPE_FOOTER = -10002;
    private RecyclerView.Adapter mInner;
    // 刷新头和底部的状态, 绑定时套用
    int mHeaderHeight;
    String mHeaderText = "";
    String mFooterText = "";
    View.OnClickListener mFooterClick;

    public LRecyclerAdapter(RecyclerView.Adapter inner) {
        mInner = inner;
    }

    int getInnerCount() {
        return mInner.getItemCount();
    }

    @Override
    public int getItemCount() {
        // Two more than the inner count, so an empty inner list still has the header at 0 and the
        // footer at 1.
        return mInner.getItemCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        }
        // Example: 3 inner items give 5 rows. Position 4 is the footer, and positions 1 to 3 map
        // to inner 0 to 2.
        return position == getItemCount() - 1 ? TYPE_FOOTER : mInner.getItemViewType(position - 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            bindHeader(holder.itemView);
        } else if (position == getItemCount() - 1) {
            bindFooter(holder.itemView);
        } else {
            mInner.onBindViewHolder(holder, position - 1);
        }
    }

    void bindHeader(View view) {
        ((TextView) view).setText(mHeaderText);
        // A height of 0 keeps the header at position 0 with no visible space. LRecyclerView raises
        // it as the user pulls.
        view.getLayoutParams().height = mHeaderHeight;
        view.requestLayout();
    }

    void bindFooter(View view) {
        ((TextView) view).setText(mFooterText);
        // Empty footer text gets no padding. Any text gets 30px above and below.
        int padding = mFooterText.isEmpty() ? 0 : 30;
        view.setPadding(0, padding, 0, padding);
        // A null handler clears any earlier retry click.
        view.setOnClickListener(mFooterClick);
    }
}
