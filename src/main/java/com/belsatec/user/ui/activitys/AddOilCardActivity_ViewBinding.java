/*
 * Binds AddOilCardActivity's views and click handling, and clears them on unbind. The two images
 * become both fields and click targets. The three EditTexts become fields only, and the two rows
 * are click targets only. Every click goes through a DebouncingOnClickListener to onTextClick,
 * which switches on the view id. unbind nulls the fields, removes the listeners and refuses a
 * second call.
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

public class AddOilCardActivity_ViewBinding implements Unbinder {
  private AddOilCardActivity target;

  /**
   * The four stored views are the ones given listeners, so unbind can remove them.
   */
  private View view2131230973;

  private View view2131230974;

  private View view2131231073;

  private View view2131231074;

  @UiThread
  public AddOilCardActivity_ViewBinding(AddOilCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddOilCardActivity_ViewBinding(final AddOilCardActivity target, View source) {
    this.target = target;

    View view;
    // The same view found once serves as the typed field and as the click source.
    view = Utils.findRequiredView(source, R.id.image_zsh, "field 'image_zsh' and method 'onTextClick'");
    target.image_zsh = Utils.castView(view, R.id.image_zsh, "field 'image_zsh'", ImageView.class);
    view2131230973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_zsy, "field 'image_zsy' and method 'onTextClick'");
    target.image_zsy = Utils.castView(view, R.id.image_zsy, "field 'image_zsy'", ImageView.class);
    view2131230974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The EditTexts get no listener, so no extra View field is kept for them.
    target.ed_card = Utils.findRequiredViewAsType(source, R.id.ed_card, "field 'ed_card'", EditText.class);
    target.edit_name = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'edit_name'", EditText.class);
    target.edit_phone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'edit_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_1, "method 'onTextClick'");
    view2131231073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onTextClick'");
    view2131231074 = view;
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
    // Keeps a local reference so the activity's fields can still be nulled after this.target is
    // cleared.
    AddOilCardActivity target = this.target;
    // A second unbind throws rather than touching already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_zsh = null;
    target.image_zsy = null;
    target.ed_card = null;
    target.edit_name = null;
    target.edit_phone = null;

    view2131230973.setOnClickListener(null);
    view2131230973 = null;
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
  }
}
