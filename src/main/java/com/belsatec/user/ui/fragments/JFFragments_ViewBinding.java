/*
 * Binds JFFragments' plate input and sends taps on text_pay to onTextClick through a debouncing
 * listener, so taps in rapid succession are collapsed. unbind clears the field and the listener,
 * and throws on a second call.
 */
package com.belsatec.user.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class JFFragments_ViewBinding implements Unbinder {
  private JFFragments target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View textPayView;

  @UiThread
  public JFFragments_ViewBinding(final JFFragments target, View source) {
    this.target = target;

    target.mEditTextCar = Utils.findRequiredViewAsType(source, R.id.edit_car, "field 'mEditTextCar'", EditText.class);
    // text_pay has no field in the fragment; only its click is bound.
    View view = Utils.findRequiredView(source, R.id.text_pay, "method 'onTextClick'");
    textPayView = view;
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
    JFFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextCar = null;

    textPayView.setOnClickListener(null);
    textPayView = null;
  }
}
