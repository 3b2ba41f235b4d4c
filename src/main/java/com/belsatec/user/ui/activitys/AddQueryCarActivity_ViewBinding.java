/*
 * View binding for AddQueryCarActivity. The constructor finds required views in the source view,
 * assigns four target fields, and attaches debouncing click listeners to three views, each calling
 * onTextClick. unbind nulls those fields and removes the listeners, and a second unbind throws
 * because target is cleared on the first call. The one-argument constructor uses the window's
 * decor view as the source.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class AddQueryCarActivity_ViewBinding implements Unbinder {
  private AddQueryCarActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View textWzView;
  private View textJfView;
  private View baseBackView;

  @UiThread
  public AddQueryCarActivity_ViewBinding(AddQueryCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQueryCarActivity_ViewBinding(final AddQueryCarActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted description when the view is missing or has the
    // wrong type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_view, "field 'mViewPager'", ViewPager.class);
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRelativeLayout'", RelativeLayout.class);
    View view = Utils.findRequiredView(source, R.id.text_wz, "field 'mTextViewWz' and method 'onTextClick'");
    target.mTextViewWz = Utils.castView(view, R.id.text_wz, "field 'mTextViewWz'", TextView.class);
    textWzView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_jf, "field 'mTextViewJF' and method 'onTextClick'");
    target.mTextViewJF = Utils.castView(view, R.id.text_jf, "field 'mTextViewJF'", TextView.class);
    textJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The back view gets a click listener only, with no field on the target.
    view = Utils.findRequiredView(source, R.id.base_back, "method 'onTextClick'");
    baseBackView = view;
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
    AddQueryCarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mRelativeLayout = null;
    target.mTextViewWz = null;
    target.mTextViewJF = null;

    textWzView.setOnClickListener(null);
    textWzView = null;
    textJfView.setOnClickListener(null);
    textJfView = null;
    baseBackView.setOnClickListener(null);
    baseBackView = null;
  }
}
