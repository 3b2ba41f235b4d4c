/*
 * Binds PicsListActivity's three RecyclerView fields to recycler_view0, recycler_view1 and
 * recycler_view2, and sets them back to null on unbind.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class PicsListActivity_ViewBinding implements Unbinder {
  private PicsListActivity target;

  @UiThread
  public PicsListActivity_ViewBinding(PicsListActivity target) {
    // The one-argument form uses the activity window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PicsListActivity_ViewBinding(PicsListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a RecyclerView; the
    // quoted field name appears in that error.
    target.mRecyclerView0 = Utils.findRequiredViewAsType(source, R.id.recycler_view0, "field 'mRecyclerView0'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'mRecyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PicsListActivity target = this.target;
    // unbind may run only once: target is nulled on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView0 = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
  }
}
