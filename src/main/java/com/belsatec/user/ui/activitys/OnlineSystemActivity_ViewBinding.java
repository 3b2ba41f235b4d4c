/*
 * Routes clicks on ll_call_back and ll_call in OnlineSystemActivity's layout to its onTextClick
 * and binds no fields. unbind detaches both listeners and throws if it is called a second time.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class OnlineSystemActivity_ViewBinding implements Unbinder {
  private OnlineSystemActivity target;

  private View viewLlCallBack;

  private View viewLlCall;

  @UiThread
  public OnlineSystemActivity_ViewBinding(OnlineSystemActivity target) {
    // With no root given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineSystemActivity_ViewBinding(final OnlineSystemActivity target, View source) {
    this.target = target;

    View view;
    // Each view is kept in its own field so that unbind can remove its listener later. Both views
    // share one handler, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.ll_call_back, "method 'onTextClick'");
    viewLlCallBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onTextClick'");
    viewLlCall = view;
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
    OnlineSystemActivity target = this.target;
    // Clearing target on the first call makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listeners are detached before the references are dropped, so the activity is no longer
    // reachable through these views.
    viewLlCallBack.setOnClickListener(null);
    viewLlCallBack = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
  }
}
