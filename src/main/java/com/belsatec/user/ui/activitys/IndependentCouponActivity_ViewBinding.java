/*
 * Binds the tab layout and view pager of an IndependentCouponActivity and releases them on unbind.
 * The one-argument constructor roots the search at the window decor view; the other takes any
 * root. unbind clears both fields and throws if called a second time.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class IndependentCouponActivity_ViewBinding implements Unbinder {
  private IndependentCouponActivity target;

  @UiThread
  public IndependentCouponActivity_ViewBinding(IndependentCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndependentCouponActivity_ViewBinding(IndependentCouponActivity target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type makes ButterKnife throw, naming the
    // field.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_view, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndependentCouponActivity target = this.target;
    // target is nulled below, so this rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
