/*
 * Binds CouponExpiredActivity's refresh layout, RecyclerView and tip TextView by resource id for
 * ButterKnife, throwing during construction if any of them is missing or has another class. unbind
 * nulls those three fields and may run only once; a second call throws IllegalStateException.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CouponExpiredActivity_ViewBinding implements Unbinder {
  private CouponExpiredActivity target;

  /**
   * Searches from the window's decor view, so the ids are looked up across the whole window.
   */
  @UiThread
  public CouponExpiredActivity_ViewBinding(CouponExpiredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponExpiredActivity_ViewBinding(CouponExpiredActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'mTextViewTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExpiredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTextViewTip = null;
  }
}
