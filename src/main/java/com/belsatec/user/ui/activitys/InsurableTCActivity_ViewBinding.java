/*
 * Binds the list view of an InsurableTCActivity and releases it on unbind. The one-argument
 * constructor searches the window decor view; the other takes any root. A second unbind throws.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class InsurableTCActivity_ViewBinding implements Unbinder {
  private InsurableTCActivity target;

  @UiThread
  public InsurableTCActivity_ViewBinding(InsurableTCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsurableTCActivity_ViewBinding(InsurableTCActivity target, View source) {
    this.target = target;

    // ButterKnife throws, naming the field, if list_view is missing or is not a ListView.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurableTCActivity target = this.target;
    // target is nulled below, so this guard stops a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
