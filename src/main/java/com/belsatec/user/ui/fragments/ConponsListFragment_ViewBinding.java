/*
 * Assigns ConponsListFragment's recycler view and tip text from the given root and nulls them on
 * unbind. A missing or mistyped id throws during construction.
 */
package com.belsatec.user.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class ConponsListFragment_ViewBinding implements Unbinder {
  private ConponsListFragment target;

  @UiThread
  public ConponsListFragment_ViewBinding(ConponsListFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'mTextViewTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConponsListFragment target = this.target;
    // Unbinding twice throws. The target reference is cleared before its fields, so the binding no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextViewTip = null;
  }
}
