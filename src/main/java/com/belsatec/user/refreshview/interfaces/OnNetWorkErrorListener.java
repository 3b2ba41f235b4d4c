/*
 * Declares a single callback, reload, with no arguments and no result.
 */
package com.belsatec.user.refreshview.interfaces;

// 网络出错后重试
public interface OnNetWorkErrorListener {
    void reload();
}
