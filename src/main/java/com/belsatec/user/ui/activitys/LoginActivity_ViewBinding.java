/*
 * Binds LoginActivity's two edit texts, code text view and protocol checkbox, and sends clicks on
 * the send-code, close, register and protocol views to onTextClick. The clicked views are kept in
 * fields so that unbind can detach their listeners. unbind nulls the activity fields, then removes
 * each listener, and throws if called twice.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These hold the click sources only so unbind can remove their listeners later.
   */
  private View textSendCodeView;
  private View imageCloseView;
  private View textRegisterView;
  private View tvProtocolView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.mEditTextP = Utils.findRequiredViewAsType(source, R.id.edit_p, "field 'mEditTextP'", EditText.class);
    target.mEditTextU = Utils.findRequiredViewAsType(source, R.id.edit_u, "field 'mEditTextU'", EditText.class);
    // The send-code view is both a field and a click source, so it is found once and then cast,
    // with both uses named in the error text.
    View view = Utils.findRequiredView(source, R.id.text_send_code, "field 'mTextViewCode' and method 'onTextClick'");
    target.mTextViewCode = Utils.castView(view, R.id.text_send_code, "field 'mTextViewCode'", TextView.class);
    textSendCodeView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks before passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onTextClick can tell the four sources apart by id.
        target.onTextClick(p0);
      }
    });
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    // The next three views only take clicks and get no activity field, so the shared view variable
    // is reused.
    view = Utils.findRequiredView(source, R.id.image_close, "method 'onTextClick'");
    imageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_register, "method 'onTextClick'");
    textRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onTextClick'");
    tvProtocolView = view;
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
    LoginActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextP = null;
    target.mEditTextU = null;
    target.mTextViewCode = null;
    target.mCbProtocol = null;

    // Removing each listener drops the view's reference to the activity through the anonymous
    // listener.
    textSendCodeView.setOnClickListener(null);
    textSendCodeView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
    tvProtocolView.setOnClickListener(null);
    tvProtocolView = null;
  }
}
