/*
 * Binds VipsListActivity's RecyclerView mLvListView to recycler_view and its TabLayout mTlMoreTabs
 * to tl_more_tabs, and sets both to null on unbind.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class VipsListActivity_ViewBinding implements Unbinder {
  private VipsListActivity target;

  @UiThread
  public VipsListActivity_ViewBinding(VipsListActivity target) {
    // Uses the activity window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipsListActivity_ViewBinding(VipsListActivity target, View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is missing or the view is not a RecyclerView.
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mLvListView'", RecyclerView.class);
    target.mTlMoreTabs = Utils.findRequiredViewAsType(source, R.id.tl_more_tabs, "field 'mTlMoreTabs'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipsListActivity target = this.target;
    // Throws on a repeated unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mTlMoreTabs = null;
  }
}
