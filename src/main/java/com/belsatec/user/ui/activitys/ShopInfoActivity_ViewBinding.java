/*
 * Wires the shop detail screen's views into a ShopInfoActivity. The constructor finds the app bar,
 * header texts and logo, car summary texts, tab layout and three RecyclerViews by id and stores
 * them in the activity's fields. It also attaches a debounced click listener to seven views, and
 * all seven forward to the same onClick, which must tell them apart by the view it receives. Five
 * of those clickable views are kept only in this binding's fields, not in the activity. unbind
 * nulls every assigned field and detaches every listener, and a second call throws.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belsatec.user.R;
import com.belsatec.user.ui.view.RoundImageView;

public class ShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind, and unbind uses null as its already-cleared marker.
   */
  private ShopInfoActivity target;

  /**
   * Kept so unbind can detach the click listener from each clickable view, including the ones the
   * activity has no field for.
   */
  private View viewShopBack;
  private View viewShopDone;
  private View viewShopGoto;
  private View viewShopCall;
  private View viewShopZuan;
  private View viewShopCars;
  private View viewShopMenu;

  @UiThread
  public ShopInfoActivity_ViewBinding(ShopInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set or
    // every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoActivity_ViewBinding(final ShopInfoActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. A missing id, or a view of the wrong class, throws
    // IllegalStateException and stops the constructor partway, and fields assigned before that
    // point stay set.
    target.mAlShopBars = Utils.findRequiredViewAsType(source, R.id.al_shop_bars, "field 'mAlShopBars'", AppBarLayout.class);

    //返回
    view = Utils.findRequiredView(source, R.id.iv_shop_back, "field 'mIvShopBack' and method 'onClick'");
    // castView checks the found view against ImageView before the field takes it, and the same
    // view object is then kept for unbinding.
    target.mIvShopBack = Utils.castView(view, R.id.iv_shop_back, "field 'mIvShopBack'", ImageView.class);
    viewShopBack = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // These views are stored as fields only and get no listener, so taps on them never reach
    // onClick.
    target.mTvShopMain = Utils.findRequiredViewAsType(source, R.id.tv_shop_main, "field 'mTvShopMain'", TextView.class);
    target.mIvShopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_logo, "field 'mIvShopLogo'", RoundImageView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    target.mTvShopNoti = Utils.findRequiredViewAsType(source, R.id.tv_shop_noti, "field 'mTvShopNoti'", TextView.class);
    //营业时间
    target.mTvShopTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'mTvShopTime'", TextView.class);
    target.mTvShopCall = Utils.findRequiredViewAsType(source, R.id.tv_shop_call, "field 'mTvShopCall'", TextView.class);
    target.mTvShopAddr = Utils.findRequiredViewAsType(source, R.id.tv_shop_addr, "field 'mTvShopAddr'", TextView.class);
    target.mIvCarsLogo = Utils.findRequiredViewAsType(source, R.id.iv_cars_logo, "field 'mIvCarsLogo'", ImageView.class);
    target.mTvCarsName = Utils.findRequiredViewAsType(source, R.id.tv_cars_name, "field 'mTvCarsName'", TextView.class);
    target.mTvCarsNums = Utils.findRequiredViewAsType(source, R.id.tv_cars_nums, "field 'mTvCarsNums'", TextView.class);
    target.mTvShopNums = Utils.findRequiredViewAsType(source, R.id.tv_shop_nums, "field 'mTvShopNums'", TextView.class);
    target.mTvShopCoin = Utils.findRequiredViewAsType(source, R.id.tv_shop_coin, "field 'mTvShopCoin'", TextView.class);
    // Found once and used twice: castView fills the activity field, and the raw view is kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.tv_shop_done, "field 'mTvShopDone' and method 'onClick'");
    target.mTvShopDone = Utils.castView(view, R.id.tv_shop_done, "field 'mTvShopDone'", TextView.class);
    viewShopDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Tab and list views are bound as fields only, and their own selection or item handling is
    // left to the activity.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);

    target.mRecyclerMenu = Utils.findRequiredViewAsType(source, R.id.recycler_menu, "field 'mRecyclerMenu'", RecyclerView.class);
    target.mRecyclerGood = Utils.findRequiredViewAsType(source, R.id.recycler_good, "field 'mRecyclerGood'", RecyclerView.class);

    target.mRecyclerVips = Utils.findRequiredViewAsType(source, R.id.recycler_vips, "field 'mRecyclerVips'", RecyclerView.class);

    // This view only gets a listener, and with no activity field it is reachable afterwards only
    // through viewShopGoto.
    view = Utils.findRequiredView(source, R.id.iv_shop_goto, "method 'onClick'");
    viewShopGoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    //电话
    view = Utils.findRequiredView(source, R.id.iv_shop_call, "method 'onClick'");
    viewShopCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    //钻石
    view = Utils.findRequiredView(source, R.id.iv_shop_zuan, "method 'onClick'");
    // Like the other field-less clickable views, its only link to the activity is the shared
    // onClick callback.
    viewShopZuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    //车辆
    view = Utils.findRequiredView(source, R.id.ll_shop_cars, "method 'onClick'");
    viewShopCars = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    //分类
    view = Utils.findRequiredView(source, R.id.iv_shop_menu, "method 'onClick'");
    viewShopMenu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoActivity target = this.target;
    // Checked before any field is touched, so a repeated unbind throws a clear error instead of
    // dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field the constructor assigned, so the activity no longer holds views
    // from a released layout.
    target.mAlShopBars = null;

    target.mIvShopBack = null;
    target.mTvShopMain = null;
    target.mIvShopLogo = null;
    target.mTvShopName = null;
    target.mTvShopNoti = null;

    target.mTvShopTime = null;
    target.mTvShopCall = null;
    target.mTvShopAddr = null;

    target.mIvCarsLogo = null;
    target.mTvCarsName = null;
    target.mTvCarsNums = null;

    target.mTvShopNums = null;
    target.mTvShopCoin = null;
    target.mTvShopDone = null;

    target.mTabLayout = null;

    target.mRecyclerMenu = null;
    target.mRecyclerGood = null;

    target.mRecyclerVips = null;

    // Each listener captures the activity. Detaching it stops the views from keeping the activity
    // reachable and from calling onClick after unbind.
    viewShopBack.setOnClickListener(null);
    viewShopBack = null;
    viewShopDone.setOnClickListener(null);
    viewShopDone = null;
    viewShopGoto.setOnClickListener(null);
    viewShopGoto = null;
    viewShopCall.setOnClickListener(null);
    viewShopCall = null;
    viewShopZuan.setOnClickListener(null);
    viewShopZuan = null;
    viewShopCars.setOnClickListener(null);
    viewShopCars = null;
    viewShopMenu.setOnClickListener(null);
    viewShopMenu = null;
  }
}
