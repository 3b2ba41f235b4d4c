/*
 * Binds ShopDetailActivity's nine display fields by looking up each id in the source view and
 * checking its type. It also attaches debouncing click listeners to the call, navigate and order
 * views, and each listener forwards to the activity's onTextClick. The three clickable views are
 * kept only so unbind can remove their listeners; unbind clears the activity's fields and may run
 * only once.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.BannerView2;
import com.belsatec.user.ui.view.RoundImageView;
import com.belsatec.user.ui.view.StarBarView;

public class ShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here marks the bindings as released.
   */
  private ShopDetailActivity target;

  private View callView;
  private View gotoView;
  private View doneView;

  @UiThread
  public ShopDetailActivity_ViewBinding(ShopDetailActivity target) {
    // Searches the window's decor view, so the activity's content must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopDetailActivity_ViewBinding(final ShopDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the description string names the field in that error.
    target.mIvShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'mIvShopLogo'", RoundImageView.class);
    target.mBvShopHead = Utils.findRequiredViewAsType(source, R.id.bv_shop_head, "field 'mBvShopHead'", BannerView2.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mLlShopTips = Utils.findRequiredViewAsType(source, R.id.ll_shop_tips, "field 'mLlShopTips'", LinearLayout.class);
    target.mSbShopStar = Utils.findRequiredViewAsType(source, R.id.sb_shop_star, "field 'mSbShopStar'", StarBarView.class);
    target.mTvShopStar = Utils.findRequiredViewAsType(source, R.id.tv_shop_star, "field 'mTvShopStar'", TextView.class);
    target.mTvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'mTvShopTime'", TextView.class);
    target.mTvShopAddr = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'mTvShopAddr'", TextView.class);
    target.mTvShopGoto = Utils.findRequiredViewAsType(source, R.id.tv_shop_goto, "field 'mTvShopGoto'", TextView.class);
    // These three views are not stored in the activity; they only route clicks, and onTextClick
    // switches on their ids.
    view = Utils.findRequiredView(source, R.id.iv_shop_call, "method 'onTextClick'");
    callView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a double tap on order does not
    // run the login and hours check twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_shop_goto, "method 'onTextClick'");
    gotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_done, "method 'onTextClick'");
    doneView = view;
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
    ShopDetailActivity target = this.target;
    // A second call throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity holding no bound view.
    target.mIvShopLogo = null;
    target.mBvShopHead = null;
    target.mTvShopName = null;
    target.mLlShopTips = null;
    target.mSbShopStar = null;
    target.mTvShopStar = null;
    target.mTvShopTime = null;
    target.mTvShopAddr = null;
    target.mTvShopGoto = null;

    // Removing each listener breaks the link from the view back to the activity captured by the
    // anonymous class.
    callView.setOnClickListener(null);
    callView = null;
    gotoView.setOnClickListener(null);
    gotoView = null;
    doneView.setOnClickListener(null);
    doneView = null;
  }
}
