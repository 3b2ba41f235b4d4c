/*
 * Wires OnLinePayActivity's four annotated fields to views looked up by id under a root view, and
 * routes clicks on text_ok to onTextClick. unbind undoes both and can run only once.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.CombinedPayView;

public class OnLinePayActivity_ViewBinding implements Unbinder {
  private OnLinePayActivity target;

  private View viewTextOk;

  @UiThread
  public OnLinePayActivity_ViewBinding(OnLinePayActivity target) {
    // With no root given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnLinePayActivity_ViewBinding(final OnLinePayActivity target, View source) {
    this.target = target;

    View view;
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextViewTitle'", TextView.class);
    // The single text_ok view backs both the mTextViewPay field and the click handler. It is kept
    // in viewTextOk so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.text_ok, "field 'mTextViewPay' and method 'onTextClick'");
    target.mTextViewPay = Utils.castView(view, R.id.text_ok, "field 'mTextViewPay'", TextView.class);
    viewTextOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    target.mTextViewMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTextViewMoney'", TextView.class);
    target.mCombinedPayView = Utils.findRequiredViewAsType(source, R.id.combined_pay, "field 'mCombinedPayView'", CombinedPayView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnLinePayActivity target = this.target;
    // The first unbind clears target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewPay = null;
    target.mTextViewMoney = null;
    target.mCombinedPayView = null;

    // Removing the listener stops later clicks from reaching an activity whose fields are now
    // null.
    viewTextOk.setOnClickListener(null);
    viewTextOk = null;
  }
}
