/*
 * Reuses list rows. create either inflates a new row and stores the holder in its tag, or returns
 * the holder already stored on a recycled view. getTv caches child lookups by id in a SparseArray.
 */
package com.belsatec.user.ui.view;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 列表通用 ViewHolder: 复用 convertView, 缓存子控件
 */
public class MyViewHolder {
    public View convertView;
    private SparseArray<View> mViews = new SparseArray<>();

    private MyViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    public static MyViewHolder create(View convertView, ViewGroup parent, int layoutRes) {
        if (convertView == null) {
            return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
        }
        // A non-null convertView must have come from create, or the tag is missing or of another
        // type.
        return (MyViewHolder) convertView.getTag();
    }

    public TextView getTv(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = convertView.findViewById(id);
            mViews.put(id, view);
        }
        // The view is cast, so an id that names something other than a TextView throws
        // ClassCastException.
        return (TextView) view;
    }
}
