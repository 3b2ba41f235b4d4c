/*
 * Binds the list view of a CarBrandsListActivity to its layout and releases it again. The
 * one-argument constructor searches the activity's window decor view, the other any root passed
 * in, and unbind may run only once.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class CarBrandsListActivity_ViewBinding implements Unbinder {
  private CarBrandsListActivity target;

  @UiThread
  public CarBrandsListActivity_ViewBinding(CarBrandsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarBrandsListActivity_ViewBinding(CarBrandsListActivity target, View source) {
    this.target = target;

    // ButterKnife throws if list_view is missing or not a ListView, naming the field in the
    // message.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarBrandsListActivity target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
  }
}
