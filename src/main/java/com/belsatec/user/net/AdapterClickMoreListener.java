/*
 * Item click callback that also passes the clicked view and its id.
 */
package com.belsatec.user.net;

import android.view.View;

public interface AdapterClickMoreListener<T> {
    void onClickText(View view, int viewId, T item, int position);
}
