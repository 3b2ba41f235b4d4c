/*
 * Binds the recycler view and selected-count text of a MoreServiceActivity and sends clicks on
 * tv_yes to its onTextClick through a debounced listener. The clicked view is kept so unbind can
 * detach it. unbind nulls the fields and the listener, and throws if called twice.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class MoreServiceActivity_ViewBinding implements Unbinder {
  private MoreServiceActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View tvYesView;

  @UiThread
  public MoreServiceActivity_ViewBinding(MoreServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreServiceActivity_ViewBinding(final MoreServiceActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    // Click-only view, with no activity field; ButterKnife throws if tv_yes is missing.
    View view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onTextClick'");
    tvYesView = view;
    // The debouncing listener ignores rapid repeat clicks on the confirm view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreServiceActivity target = this.target;
    // target is cleared below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTvSelectNum = null;

    // Removing the listener drops the view's reference to the activity.
    tvYesView.setOnClickListener(null);
    tvYesView = null;
  }
}
