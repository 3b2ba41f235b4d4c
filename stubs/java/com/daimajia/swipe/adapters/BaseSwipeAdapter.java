// Stand-in for daimajia's BaseSwipeAdapter: rows are generated once, then refilled with their swipe closed.
package com.daimajia.swipe.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daimajia.swipe.SwipeLayout;

public abstract class BaseSwipeAdapter extends BaseAdapter {

    public abstract int getSwipeLayoutResourceId(int position);

    public abstract View generateView(int position, ViewGroup parent);

    public abstract void fillValues(int position, View convertView);

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView == null ? generateView(position, parent) : convertView;
        SwipeLayout swipe = v.findViewById(getSwipeLayoutResourceId(position));
        if (swipe != null) {
            // Always closes a reused row; the real adapter remembers each position's open state
            // and restores it.
            swipe.close();
        }
        fillValues(position, v);
        return v;
    }
}
