/*
 * Connects RechargeMainFragments to its inflated layout: it assigns nine view fields and gives 17
 * views a debounced click listener that forwards to target.onTextClick, which tells them apart by
 * id. Every clickable view is also kept in its own view field so that unbind can detach its
 * listener again. unbind may run only once; the second call throws IllegalStateException.
 */
package com.belsatec.user.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.RoundImageView;

/**
 * Holds the fragment in target until unbind, and a null target marks the bindings as already
 * cleared.
 */
public class RechargeMainFragments_ViewBinding implements Unbinder {
  private RechargeMainFragments target;

  /**
   * Keeps the head view so that unbind can remove its listener; every view field below plays the
   * same role for one clickable view.
   */
  private View view2131231034;

  private View view2131231596;

  private View view2131231593;

  private View view2131231031;

  private View view2131231032;

  private View view2131231602;

  private View view2131231603;

  private View view2131231604;

  private View view2131231605;

  private View view2131231585;

  private View view2131231586;

  private View view2131231587;

  private View view2131231588;

  private View view2131231589;

  private View view2131231590;

  private View view2131231591;

  private View view2131231592;

  /**
   * Must run on the UI thread. Each findRequiredView fails when its id is missing from source, and
   * the quoted text names the field or method that needed it for that failure.
   */
  @UiThread
  public RechargeMainFragments_ViewBinding(final RechargeMainFragments target, View source) {
    this.target = target;

    View view;
    // One lookup serves two purposes for the head view: it fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mIvMineHead' and method 'onTextClick'");
    target.mIvMineHead = Utils.castView(view, R.id.iv_mine_head, "field 'mIvMineHead'", RoundImageView.class);
    view2131231034 = view;
    // The listener captures target, and its debouncing ignores a second click that arrives before
    // the first one is reset, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'mTvMineName' and method 'onTextClick'");
    target.mTvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    view2131231596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The car icon gets a field but no listener, so it needs no view field and unbind only clears
    // the field.
    target.mIvMineCars = Utils.findRequiredViewAsType(source, R.id.iv_mine_cars, "field 'mIvMineCars'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_cars, "field 'mTvMineCars' and method 'onTextClick'");
    target.mTvMineCars = Utils.castView(view, R.id.tv_mine_cars, "field 'mTvMineCars'", TextView.class);
    view2131231593 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The five balance texts are only displayed and take no clicks.
    target.mTvMineRmbs = Utils.findRequiredViewAsType(source, R.id.tv_mine_rmbs, "field 'mTvMineRmbs'", TextView.class);
    target.mTvMineRmb0 = Utils.findRequiredViewAsType(source, R.id.tv_mine_rmb0, "field 'mTvMineRmb0'", TextView.class);
    target.mTvMineRmb1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_rmb1, "field 'mTvMineRmb1'", TextView.class);
    target.mTvMineRmb2 = Utils.findRequiredViewAsType(source, R.id.tv_mine_rmb2, "field 'mTvMineRmb2'", TextView.class);
    target.mTvMineRmb3 = Utils.findRequiredViewAsType(source, R.id.tv_mine_rmb3, "field 'mTvMineRmb3'", TextView.class);
    // Both advertisement images get a listener but no field; the fragment sees them only as the
    // view passed to onTextClick.
    view = Utils.findRequiredView(source, R.id.iv_mine_adv0, "method 'onTextClick'");
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_adv1, "method 'onTextClick'");
    view2131231032 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // top0 through top3 become order indices 0 to 3 in onTextClick.
    view = Utils.findRequiredView(source, R.id.tv_mine_top0, "method 'onTextClick'");
    view2131231602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_top1, "method 'onTextClick'");
    view2131231603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_top2, "method 'onTextClick'");
    view2131231604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_top3, "method 'onTextClick'");
    view2131231605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The eight bottom entries bot0 through bot7 all share the same forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_mine_bot0, "method 'onTextClick'");
    view2131231585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bot1, "method 'onTextClick'");
    view2131231586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bot2, "method 'onTextClick'");
    view2131231587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bot3, "method 'onTextClick'");
    view2131231588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bot4, "method 'onTextClick'");
    view2131231589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bot5, "method 'onTextClick'");
    view2131231590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bot6, "method 'onTextClick'");
    view2131231591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_bot7, "method 'onTextClick'");
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a repeated call finds null and throws. It then nulls the fragment's
   * view fields and removes every listener, because each listener still captures the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    RechargeMainFragments target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMineHead = null;
    target.mTvMineName = null;
    target.mIvMineCars = null;
    target.mTvMineCars = null;
    target.mTvMineRmbs = null;
    target.mTvMineRmb0 = null;
    target.mTvMineRmb1 = null;
    target.mTvMineRmb2 = null;
    target.mTvMineRmb3 = null;

    // Listeners are removed in the same order in which the constructor set them, and each view
    // field is cleared right after.
    view2131231034.setOnClickListener(null);
    view2131231034 = null;
    view2131231596.setOnClickListener(null);
    view2131231596 = null;
    view2131231593.setOnClickListener(null);
    view2131231593 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
    view2131231602.setOnClickListener(null);
    view2131231602 = null;
    view2131231603.setOnClickListener(null);
    view2131231603 = null;
    view2131231604.setOnClickListener(null);
    view2131231604 = null;
    view2131231605.setOnClickListener(null);
    view2131231605 = null;
    view2131231585.setOnClickListener(null);
    view2131231585 = null;
    view2131231586.setOnClickListener(null);
    view2131231586 = null;
    view2131231587.setOnClickListener(null);
    view2131231587 = null;
    view2131231588.setOnClickListener(null);
    view2131231588 = null;
    view2131231589.setOnClickListener(null);
    view2131231589 = null;
    view2131231590.setOnClickListener(null);
    view2131231590 = null;
    view2131231591.setOnClickListener(null);
    view2131231591 = null;
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
  }
}
