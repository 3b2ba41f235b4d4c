/*
 * Connects EditMobiActivity to its layout. The two-argument constructor finds the edit_u and
 * edit_p edit fields and the text_send_code text by id under the source view and stores them in
 * the activity's fields. It also sends clicks on text_send_code, image_close and text_register to
 * the activity's single onTextClick handler, through debouncing listeners that drop rapid repeat
 * clicks. The one-argument constructor uses the activity window's decor view as the source. unbind
 * reverses all of this and may run only once.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class EditMobiActivity_ViewBinding implements Unbinder {
  private EditMobiActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners. Each listener
   * captures the activity.
   */
  private View textSendCodeView;

  private View imageCloseView;

  private View textRegisterView;

  @UiThread
  public EditMobiActivity_ViewBinding(EditMobiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMobiActivity_ViewBinding(final EditMobiActivity target, View source) {
    this.target = target;

    target.mEditTextU = Utils.findRequiredViewAsType(source, R.id.edit_u, "field 'mEditTextU'", EditText.class);
    target.mEditTextP = Utils.findRequiredViewAsType(source, R.id.edit_p, "field 'mEditTextP'", EditText.class);
    // One lookup serves two uses: the view becomes the mTextViewCode field and also gets a click
    // listener. If the id is missing from the layout, the lookup fails with an error that quotes
    // this description string.
    View view = Utils.findRequiredView(source, R.id.text_send_code, "field 'mTextViewCode' and method 'onTextClick'");
    target.mTextViewCode = Utils.castView(view, R.id.text_send_code, "field 'mTextViewCode'", TextView.class);
    textSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // image_close and text_register only get a click listener. They have no field in the activity,
    // so onTextClick must tell them apart by view id.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMobiActivity target = this.target;
    // Clearing target first turns a second unbind into an IllegalStateException rather than a
    // silent repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextU = null;
    target.mEditTextP = null;
    target.mTextViewCode = null;

    // Detaching each listener drops its reference to the activity. Nulling the view fields then
    // releases the views themselves.
    textSendCodeView.setOnClickListener(null);
    textSendCodeView = null;
    imageCloseView.setOnClickListener(null);
    imageCloseView = null;
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
  }
}
