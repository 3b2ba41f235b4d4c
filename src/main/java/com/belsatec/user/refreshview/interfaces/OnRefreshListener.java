/*
 * Declares a single callback that takes no arguments and returns nothing.
 */
package com.belsatec.user.refreshview.interfaces;

// 下拉刷新
public interface OnRefreshListener {
    void onRefresh();
}
