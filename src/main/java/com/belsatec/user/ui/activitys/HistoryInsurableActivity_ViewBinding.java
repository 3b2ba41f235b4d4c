/*
 * Binds the recycler view and tip text of a HistoryInsurableActivity and releases them on unbind.
 * The one-argument constructor searches the window decor view; the other takes any root. unbind
 * nulls both fields and throws if called again.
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

public class HistoryInsurableActivity_ViewBinding implements Unbinder {
  private HistoryInsurableActivity target;

  @UiThread
  public HistoryInsurableActivity_ViewBinding(HistoryInsurableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryInsurableActivity_ViewBinding(HistoryInsurableActivity target, View source) {
    this.target = target;

    // Required lookups; ButterKnife throws, naming the field, when recycler_view or text_tip is
    // missing or of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextViewTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryInsurableActivity target = this.target;
    // Guards against a repeated unbind, since target is cleared below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextViewTip = null;
  }
}
