/*
 * Connects EditPayPWDActivity to its layout. The two-argument constructor finds the three panel
 * layouts, the OK text and the text_change text by id under the source view and stores them in the
 * activity's fields. It routes clicks on text_change, text_no_r and text_r to the activity's
 * onTextClick through debouncing listeners. unbind clears those fields and listeners, and a second
 * call throws.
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

public class EditPayPWDActivity_ViewBinding implements Unbinder {
  private EditPayPWDActivity target;

  /**
   * Holds the views that have listeners, so that unbind can detach them later.
   */
  private View textChangeView;

  private View textNoRView;

  private View textRView;

  /**
   * Without an explicit source view, lookups start from the window's decor view, which contains
   * the activity's whole content.
   */
  @UiThread
  public EditPayPWDActivity_ViewBinding(EditPayPWDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditPayPWDActivity_ViewBinding(final EditPayPWDActivity target, View source) {
    this.target = target;

    // Each lookup is required: a layout without one of these ids makes construction fail, naming
    // the field from the description string.
    target.mLinearLayoutFirst = Utils.findRequiredViewAsType(source, R.id.ll_flag, "field 'mLinearLayoutFirst'", LinearLayout.class);
    target.mLinearLayoutRemeber = Utils.findRequiredViewAsType(source, R.id.ll_flag2, "field 'mLinearLayoutRemeber'", LinearLayout.class);
    target.mLinearLayoutNoRemeber = Utils.findRequiredViewAsType(source, R.id.ll_flag3, "field 'mLinearLayoutNoRemeber'", LinearLayout.class);
    target.mTextViewOk = Utils.findRequiredViewAsType(source, R.id.text_ok, "field 'mTextViewOk'", TextView.class);
    // text_change is both a field and a click target, so a single lookup fills the field and gets
    // the listener.
    View view = Utils.findRequiredView(source, R.id.text_change, "field 'text_change' and method 'onTextClick'");
    target.text_change = Utils.castView(view, R.id.text_change, "field 'text_change'", TextView.class);
    textChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // text_no_r and text_r are bound only for clicks. onTextClick distinguishes all three by id.
    view = Utils.findRequiredView(source, R.id.text_no_r, "method 'onTextClick'");
    textNoRView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_r, "method 'onTextClick'");
    textRView = view;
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
    EditPayPWDActivity target = this.target;
    // Only the first unbind proceeds. After that, target is null and the check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutFirst = null;
    target.mLinearLayoutRemeber = null;
    target.mLinearLayoutNoRemeber = null;
    target.mTextViewOk = null;
    target.text_change = null;

    // Detaching the listeners removes their captured reference to the activity before the view
    // references are dropped.
    textChangeView.setOnClickListener(null);
    textChangeView = null;
    textNoRView.setOnClickListener(null);
    textNoRView = null;
    textRView.setOnClickListener(null);
    textRView = null;
  }
}
