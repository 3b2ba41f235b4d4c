/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package com.belsatec.user.refreshview.interfaces;

// 加载更多
public interface OnLoadMoreListener {
    void onLoadMore();
}
