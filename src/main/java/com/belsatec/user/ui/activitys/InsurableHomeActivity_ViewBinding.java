/*
 * Connects InsurableHomeActivity to its layout. The constructor looks up each required view under
 * a root view and stores seven of them in the activity's fields. It attaches a debouncing click
 * listener to eight views, and every one of those listeners calls the activity's single
 * onTextClick method. The view2131… fields keep those eight clicked views so that unbind can
 * detach their listeners later. unbind clears the activity's fields and the listeners, and a
 * second call throws.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class InsurableHomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private InsurableHomeActivity target;

  /**
   * Each of these eight fields holds one view whose click listener is set in the constructor, so
   * unbind can remove that listener. The activity never sees these references.
   */
  private View view2131231402;

  private View view2131231352;

  private View view2131231357;

  private View view2131231406;

  private View view2131231414;

  private View view2131231386;

  private View view2131231088;

  private View view2131231109;

  @UiThread
  public InsurableHomeActivity_ViewBinding(InsurableHomeActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsurableHomeActivity_ViewBinding(final InsurableHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found under source. The description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.text_name, "field 'mEditText' and method 'onTextClick'");
    // castView throws if the text_name view is not a TextView. The field mEditText holds it as a
    // TextView.
    target.mEditText = Utils.castView(view, R.id.text_name, "field 'mEditText'", TextView.class);
    view2131231402 = view;
    // Every listener calls the same onTextClick with the clicked view, so the activity must tell
    // clicks apart by that view. The debouncing base class ignores further clicks until the main
    // thread has finished with the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_car, "field 'mTextViewCar' and method 'onTextClick'");
    target.mTextViewCar = Utils.castView(view, R.id.text_car, "field 'mTextViewCar'", TextView.class);
    view2131231352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // These five views get fields only, with no click handling.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewKnow = Utils.findRequiredViewAsType(source, R.id.text_know, "field 'mTextViewKnow'", TextView.class);
    target.mEditTextInput = Utils.findRequiredViewAsType(source, R.id.edit_card, "field 'mEditTextInput'", EditText.class);
    target.mImageViewFace = Utils.findRequiredViewAsType(source, R.id.image_face, "field 'mImageViewFace'", ImageView.class);
    target.mImageViewReverse = Utils.findRequiredViewAsType(source, R.id.image_reverse, "field 'mImageViewReverse'", ImageView.class);
    // From here on the views get a listener only and have no field on the activity.
    view = Utils.findRequiredView(source, R.id.text_change, "method 'onTextClick'");
    view2131231357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_ok, "method 'onTextClick'");
    view2131231406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_price, "method 'onTextClick'");
    view2131231414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_kefu, "method 'onTextClick'");
    view2131231386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face, "method 'onTextClick'");
    view2131231088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reverse, "method 'onTextClick'");
    view2131231109 = view;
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
    InsurableHomeActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields means its code can no longer reach these views through them
    // after unbinding.
    target.mEditText = null;
    target.mTextViewCar = null;
    target.mRecyclerView = null;
    target.mTextViewKnow = null;
    target.mEditTextInput = null;
    target.mImageViewFace = null;
    target.mImageViewReverse = null;

    // Each stored view has its listener removed, and then the reference is dropped, so no listener
    // keeps pointing at the activity.
    view2131231402.setOnClickListener(null);
    view2131231402 = null;
    view2131231352.setOnClickListener(null);
    view2131231352 = null;
    view2131231357.setOnClickListener(null);
    view2131231357 = null;
    view2131231406.setOnClickListener(null);
    view2131231406 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
    view2131231386.setOnClickListener(null);
    view2131231386 = null;
    view2131231088.setOnClickListener(null);
    view2131231088 = null;
    view2131231109.setOnClickListener(null);
    view2131231109 = null;
  }
}
