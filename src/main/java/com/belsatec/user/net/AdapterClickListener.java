/*
 * Generic callback that reports a clicked list item together with its position.
 */
package com.belsatec.user.net;

public interface AdapterClickListener<T> {
    void onClickText(T item, int position);
}
