/*
 * Connects InsurablePayActivity's annotated fields to views in its layout. The constructor looks
 * up thirteen required views under a root view and assigns them, and unbind clears them again. No
 * click listeners are attached here; the activity sets its own in initView.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class InsurablePayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind so that a second call is detected.
   */
  private InsurablePayActivity target;

  @UiThread
  public InsurablePayActivity_ViewBinding(InsurablePayActivity target) {
    // Searches from the window decor view, so the activity's content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsurablePayActivity_ViewBinding(InsurablePayActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, when an id is not found
    // under source or the view is not of the given class. Each lookup is independent, so their
    // order does not matter.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.text_com, "field 'mTextView'", TextView.class);
    target.mTextViewCarNum = Utils.findRequiredViewAsType(source, R.id.text_car_num, "field 'mTextViewCarNum'", TextView.class);
    target.mTextViewCTimoes = Utils.findRequiredViewAsType(source, R.id.text_c_times, "field 'mTextViewCTimoes'", TextView.class);
    target.mTextViewJtimes = Utils.findRequiredViewAsType(source, R.id.text_j_times, "field 'mTextViewJtimes'", TextView.class);
    target.mTextViewD = Utils.findRequiredViewAsType(source, R.id.text_d, "field 'mTextViewD'", TextView.class);
    target.mEditTextName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditTextName'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewTotal = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'mTextViewTotal'", TextView.class);
    target.mTextViewOK = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'mTextViewOK'", TextView.class);
    target.mLinearLayoutCou = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'mLinearLayoutCou'", LinearLayout.class);
    target.text_pay_total = Utils.findRequiredViewAsType(source, R.id.text_pay_total, "field 'text_pay_total'", TextView.class);
    target.mTextViewBT = Utils.findRequiredViewAsType(source, R.id.text_t, "field 'mTextViewBT'", TextView.class);
    target.text_car_num_title = Utils.findRequiredViewAsType(source, R.id.text_car_num_title, "field 'text_car_num_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InsurablePayActivity target = this.target;
    // A repeated unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so its code must not use them once unbinding
    // has happened.
    target.mTextView = null;
    target.mTextViewCarNum = null;
    target.mTextViewCTimoes = null;
    target.mTextViewJtimes = null;
    target.mTextViewD = null;
    target.mEditTextName = null;
    target.mRecyclerView = null;
    target.mTextViewTotal = null;
    target.mTextViewOK = null;
    target.mLinearLayoutCou = null;
    target.text_pay_total = null;
    target.mTextViewBT = null;
    target.text_car_num_title = null;
  }
}
