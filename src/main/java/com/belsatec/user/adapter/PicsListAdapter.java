/*
 * Shows image URLs in a grid, one image per cell. A tap on an image reports the view, its id, the
 * URL and the current position to the listener.
 */
package com.belsatec.user.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belsatec.user.R;
import com.belsatec.user.net.AdapterClickMoreListener;
import com.belsatec.user.utils.GlideUtils;

import java.util.List;

/**
 * 验车图片宫格
 */
public class PicsListAdapter extends RecyclerView.Adapter<PicsListAdapter.ViewHolder> {
    private List<String> mObjects;
    private Context mContext;
    private AdapterClickMoreListener<String> mListener;

    public PicsListAdapter(List<String> objects, Context context) {
        mObjects = objects;
        mContext = context;
    }

    public void setMainOrderListModelAdapterClickListener(AdapterClickMoreListener<String> listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pics_list_adapter, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String url = mObjects.get(position);
        // Each cell loads its URL through GlideUtils on every bind, so a recycled cell gets the
        // new image.
        GlideUtils.loadWithDefult(url, holder.iv_pics_img);
        // Set on every bind, so it replaces the handler from the cell's previous item. The
        // listener itself is read at click time.
        holder.iv_pics_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The URL is captured at bind, while getAdapterPosition gives the current
                    // position. That position is -1 (RecyclerView.NO_POSITION) while the cell is
                    // being removed.
                    mListener.onClickText(v, v.getId(), url, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no images.
        return mObjects == null ? 0 : mObjects.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pics_img;

        ViewHolder(View itemView) {
            super(itemView);
            iv_pics_img = itemView.findViewById(R.id.iv_pics_img);
        }
    }
}
