/*
 * Looks up OilRechargeActivity's pager, both tab labels, the underline and the text_ask view,
 * storing all but the last in the activity's fields. Clicks on text_z, text_f and text_ask go
 * through debouncing listeners to onTextClick. Any missing id throws during construction. unbind
 * clears the fields and removes the three listeners, and a second call throws.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class OilRechargeActivity_ViewBinding implements Unbinder {
  private OilRechargeActivity target;

  /**
   * References kept only for unbind; text_ask has no activity field, so viewTextAsk is its only
   * handle.
   */
  private View viewTextZ;
  private View viewTextF;
  private View viewTextAsk;

  @UiThread
  public OilRechargeActivity_ViewBinding(OilRechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilRechargeActivity_ViewBinding(final OilRechargeActivity target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_view, "field 'mViewPager'", ViewPager.class);
    View view;
    // Each tab is looked up once, cast for its field, and then reused for its click listener.
    view = Utils.findRequiredView(source, R.id.text_z, "field 'text_z' and method 'onTextClick'");
    target.text_z = Utils.castView(view, R.id.text_z, "field 'text_z'", TextView.class);
    viewTextZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_f, "field 'text_f' and method 'onTextClick'");
    target.text_f = Utils.castView(view, R.id.text_f, "field 'text_f'", TextView.class);
    viewTextF = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The underline is stored as a plain View with no cast, because trans only needs its position
    // and translationX.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    view = Utils.findRequiredView(source, R.id.text_ask, "method 'onTextClick'");
    viewTextAsk = view;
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
    OilRechargeActivity target = this.target;
    // Clearing target first makes a repeated unbind fail here rather than null out fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.text_z = null;
    target.text_f = null;
    target.view_line = null;

    // Detaching the listeners drops their captured reference to the activity.
    viewTextZ.setOnClickListener(null);
    viewTextZ = null;
    viewTextF.setOnClickListener(null);
    viewTextF = null;
    viewTextAsk.setOnClickListener(null);
    viewTextAsk = null;
  }
}
