/*
 * Connects OrdersActivity to its layout: finds the pager, the four tab text views and the
 * underline view and stores them in the activity's fields. It also routes clicks on the four tabs
 * through debounced listeners to onTextClick. unbind reverses this once, nulling the fields and
 * detaching the listeners.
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

public class OrdersActivity_ViewBinding implements Unbinder {
  private OrdersActivity target;

  /**
   * Tab views are kept here only so unbind can remove their click listeners.
   */
  private View text1View;

  private View text2View;

  private View text3View;

  private View text4View;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // Searches from the window's decor view, so the lookup covers the activity's whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field named
    // in the message.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_view, "field 'mViewPager'", ViewPager.class);
    // Each tab is looked up once and serves both as the activity field and as the click source.
    view = Utils.findRequiredView(source, R.id.text_1, "field 'text_1' and method 'onTextClick'");
    target.text_1 = Utils.castView(view, R.id.text_1, "field 'text_1'", TextView.class);
    text1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_2, "field 'text_2' and method 'onTextClick'");
    target.text_2 = Utils.castView(view, R.id.text_2, "field 'text_2'", TextView.class);
    text2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_3, "field 'text_3' and method 'onTextClick'");
    target.text_3 = Utils.castView(view, R.id.text_3, "field 'text_3'", TextView.class);
    text3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_4, "field 'text_4' and method 'onTextClick'");
    target.text_4 = Utils.castView(view, R.id.text_4, "field 'text_4'", TextView.class);
    text4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // view_line needs no cast because the field is a plain View.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrdersActivity target = this.target;
    // Guards against a second call: target is nulled just below, so any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.text_1 = null;
    target.text_2 = null;
    target.text_3 = null;
    target.text_4 = null;
    target.view_line = null;

    // Each listener holds the activity, so detaching it stops the views from keeping the activity
    // alive.
    text1View.setOnClickListener(null);
    text1View = null;
    text2View.setOnClickListener(null);
    text2View = null;
    text3View.setOnClickListener(null);
    text3View = null;
    text4View.setOnClickListener(null);
    text4View = null;
  }
}
