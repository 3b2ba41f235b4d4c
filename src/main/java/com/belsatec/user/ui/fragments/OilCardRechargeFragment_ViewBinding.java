/*
 * Looks up the card-list and amount containers in the fragment's inflated layout and stores them
 * in its fields. Clicks on the add and next texts are sent to the fragment's onTextClick. The
 * constructor runs once against the inflated root, and unbind drops every reference so the
 * fragment's views can be released.
 */
package com.belsatec.user.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class OilCardRechargeFragment_ViewBinding implements Unbinder {
  private OilCardRechargeFragment target;

  private View textAddView;
  private View textNextView;

  @UiThread
  public OilCardRechargeFragment_ViewBinding(final OilCardRechargeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, and puts the
    // quoted field description in the message.
    target.mLinearLayoutCards = Utils.findRequiredViewAsType(source, R.id.ll_cards, "field 'mLinearLayoutCards'", LinearLayout.class);
    target.mLinearLayoutMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'mLinearLayoutMoney'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.text_add, "method 'onTextClick'");
    textAddView = view;
    // Both texts share one handler, and onTextClick tells them apart by the view passed in.
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_next, "method 'onTextClick'");
    textNextView = view;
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
    OilCardRechargeFragment target = this.target;
    // A second call to unbind fails here instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutCards = null;
    target.mLinearLayoutMoney = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that reach the fragment.
    textAddView.setOnClickListener(null);
    textAddView = null;
    textNextView.setOnClickListener(null);
    textNextView = null;
  }
}
