/*
 * Binds SuccessOrderActivity's annotated view fields and its confirm-text click handler to views
 * found by id, and releases them again in unbind. Construction must run after the activity's
 * content view is set, or the required lookups fail.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

/**
 * Holds the activity and the clicked view so unbind can detach both.
 */
public class SuccessOrderActivity_ViewBinding implements Unbinder {
  private SuccessOrderActivity target;

  /**
   * The confirm-text view, kept so unbind can remove its click listener.
   */
  private View view2131231406;

  @UiThread
  public SuccessOrderActivity_ViewBinding(SuccessOrderActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuccessOrderActivity_ViewBinding(final SuccessOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup requires the view to exist with the given type. The quoted text names the field
    // in the error raised when the view is missing or has the wrong type.
    target.mLinearLayoutOrder = Utils.findRequiredViewAsType(source, R.id.open_order, "field 'mLinearLayoutOrder'", LinearLayout.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextViewTip'", TextView.class);
    target.mLinearLayoutPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'mLinearLayoutPay'", LinearLayout.class);
    target.mLinearLayoutCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLinearLayoutCoupon'", LinearLayout.class);
    target.mLinearLayoutPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'mLinearLayoutPayType'", LinearLayout.class);
    target.mLinearLayoutTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'mLinearLayoutTime'", LinearLayout.class);
    target.mLinearLayoutSn = Utils.findRequiredViewAsType(source, R.id.ll_order_sn, "field 'mLinearLayoutSn'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_ok, "method 'onTextClick'");
    view2131231406 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before they are forwarded, so a
    // double tap does not send two code requests.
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
    SuccessOrderActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutOrder = null;
    target.mTextViewTip = null;
    target.mLinearLayoutPay = null;
    target.mLinearLayoutCoupon = null;
    target.mLinearLayoutPayType = null;
    target.mLinearLayoutTime = null;
    target.mLinearLayoutSn = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
  }
}
