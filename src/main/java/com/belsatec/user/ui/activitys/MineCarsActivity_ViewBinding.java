/*
 * Binds the recycler view and add row of a MineCarsActivity and releases them on unbind. The
 * one-argument constructor searches the window decor view; the other takes any root. unbind clears
 * both fields and throws if called again.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class MineCarsActivity_ViewBinding implements Unbinder {
  private MineCarsActivity target;

  @UiThread
  public MineCarsActivity_ViewBinding(MineCarsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCarsActivity_ViewBinding(MineCarsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // text_add must be a LinearLayout, despite the field name; another type makes ButterKnife
    // throw.
    target.mTextViewAdd = Utils.findRequiredViewAsType(source, R.id.text_add, "field 'mTextViewAdd'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCarsActivity target = this.target;
    // target is nulled below, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextViewAdd = null;
  }
}
