/*
 * Binds WalletCardRechargeActivity's card-code EditText and forwards text_ok clicks to onTextClick
 * through a debouncing listener, and unbind clears both again and throws if it is called a second
 * time.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class WalletCardRechargeActivity_ViewBinding implements Unbinder {
  private WalletCardRechargeActivity target;

  private View view7f0802ae;

  @UiThread
  public WalletCardRechargeActivity_ViewBinding(WalletCardRechargeActivity target) {
    // The window's decor view is the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletCardRechargeActivity_ViewBinding(final WalletCardRechargeActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if edit_money is absent or is not an EditText.
    target.mEditTextPwd = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEditTextPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_ok, "method 'onTextClick'");
    view7f0802ae = view;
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
    WalletCardRechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextPwd = null;

    // Detaching the listener lets the view no longer reach the activity after unbind.
    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
  }
}
