/*
 * Connects EditUserInfoActivity to its layout. The two-argument constructor finds the avatar image
 * and the name edit field by id under the source view and stores them in the activity's fields. It
 * routes clicks on those two views and on text_setting_mobi, text_save and ll_head to the
 * activity's onTextClick through debouncing listeners. unbind clears the fields, detaches all five
 * listeners and throws if called again.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * One field for each clickable view, kept so that unbind can remove its listener.
   */
  private View imageUserLogoView;

  private View textNameView;

  private View textSettingMobiView;

  private View textSaveView;

  private View llHeadView;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    // The avatar view is both the mImageView field and a click target, which onTextClick turns
    // into the picture picker.
    View view = Utils.findRequiredView(source, R.id.image_user_logo, "field 'mImageView' and method 'onTextClick'");
    target.mImageView = Utils.castView(view, R.id.image_user_logo, "field 'mImageView'", ImageView.class);
    imageUserLogoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The name field also gets a click listener. That click is what makes it focusable in
    // onTextClick.
    view = Utils.findRequiredView(source, R.id.text_name, "field 'mEditText' and method 'onTextClick'");
    target.mEditText = Utils.castView(view, R.id.text_name, "field 'mEditText'", EditText.class);
    textNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // These three views have no field in the activity. They exist here only to deliver clicks.
    view = Utils.findRequiredView(source, R.id.text_setting_mobi, "method 'onTextClick'");
    textSettingMobiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_save, "method 'onTextClick'");
    textSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'onTextClick'");
    llHeadView = view;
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
    EditUserInfoActivity target = this.target;
    // A repeated unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mEditText = null;

    // Each listener holds the activity. Clearing it before nulling the view reference lets the
    // activity be released.
    imageUserLogoView.setOnClickListener(null);
    imageUserLogoView = null;
    textNameView.setOnClickListener(null);
    textNameView = null;
    textSettingMobiView.setOnClickListener(null);
    textSettingMobiView = null;
    textSaveView.setOnClickListener(null);
    textSaveView = null;
    llHeadView.setOnClickListener(null);
    llHeadView = null;
  }
}
