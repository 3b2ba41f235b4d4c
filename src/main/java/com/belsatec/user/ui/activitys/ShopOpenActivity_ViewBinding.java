/*
 * Wires the views of ShopOpenActivity's layout into the activity's fields. These are five
 * ClearEditText inputs (four with a LinearLayout row), a memo input, save, car and shop summary
 * texts, a RecyclerView and a tab layout. Eight views get debounced click listeners, and every one
 * forwards to onTextClick, which has to branch on the view it is given. The done view is held only
 * by this binding. unbind nulls all of these fields, detaches the eight listeners and throws if
 * called again.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belsatec.user.R;
import com.belsatec.user.ui.view.ClearEditText;

public class ShopOpenActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity while bound, and unbind throws once it is null.
   */
  private ShopOpenActivity target;

  /**
   * One field per clickable view, so unbind can remove exactly the listeners set here.
   */
  private View viewOpenPark;
  private View viewOpenKeys;
  private View viewOpenShop;
  private View viewOpenTime;
  private View viewOpenMobi;
  private View viewOpenSave;
  private View viewShopYous;
  private View viewShopDone;

  @UiThread
  public ShopOpenActivity_ViewBinding(ShopOpenActivity target) {
    // The decor view is the lookup root, so this constructor needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopOpenActivity_ViewBinding(final ShopOpenActivity target, View source) {
    this.target = target;

    View view;
    // The edit text is both stored in the activity and made clickable, so taps on this input go to
    // onTextClick with this view as the argument.
    view = Utils.findRequiredView(source, R.id.et_open_park, "field 'mEtOpenPark' and method 'onTextClick'");
    target.mEtOpenPark = Utils.castView(view, R.id.et_open_park, "field 'mEtOpenPark'", ClearEditText.class);
    viewOpenPark = view;
    // The debounce drops clicks arriving before it re-enables itself on the main thread, so a fast
    // double tap calls onTextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The row layout gets no listener here, so only the inner edit text forwards taps.
    target.mLlOpenPark = Utils.findRequiredViewAsType(source, R.id.ll_open_park, "field 'mLlOpenPark'", LinearLayout.class);
    //钥匙
    view = Utils.findRequiredView(source, R.id.et_open_keys, "field 'mEtOpenKeys' and method 'onTextClick'");
    target.mEtOpenKeys = Utils.castView(view, R.id.et_open_keys, "field 'mEtOpenKeys'", ClearEditText.class);
    viewOpenKeys = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    target.mLlOpenKeys = Utils.findRequiredViewAsType(source, R.id.ll_open_keys, "field 'mLlOpenKeys'", LinearLayout.class);
    // Same pattern as the inputs above: find the view, cast and store it, keep it for unbinding,
    // then attach the listener.
    view = Utils.findRequiredView(source, R.id.et_open_shop, "field 'mEtOpenShop' and method 'onTextClick'");
    target.mEtOpenShop = Utils.castView(view, R.id.et_open_shop, "field 'mEtOpenShop'", ClearEditText.class);
    viewOpenShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    target.mLlOpenShop = Utils.findRequiredViewAsType(source, R.id.ll_open_shop, "field 'mLlOpenShop'", LinearLayout.class);
    //日期
    view = Utils.findRequiredView(source, R.id.et_open_time, "field 'mEtOpenTime' and method 'onTextClick'");
    target.mEtOpenTime = Utils.castView(view, R.id.et_open_time, "field 'mEtOpenTime'", ClearEditText.class);
    viewOpenTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    target.mLlOpenTime = Utils.findRequiredViewAsType(source, R.id.ll_open_time, "field 'mLlOpenTime'", LinearLayout.class);
    // Unlike the four inputs before it, this one has no row layout bound alongside it.
    view = Utils.findRequiredView(source, R.id.et_open_mobi, "field 'mEtOpenMobi' and method 'onTextClick'");
    target.mEtOpenMobi = Utils.castView(view, R.id.et_open_mobi, "field 'mEtOpenMobi'", ClearEditText.class);
    viewOpenMobi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The save row is itself clickable, unlike the other rows, while the text views that follow
    // are bound only as fields.
    view = Utils.findRequiredView(source, R.id.ll_open_save, "field 'mLlOpenSave' and method 'onTextClick'");
    target.mLlOpenSave = Utils.castView(view, R.id.ll_open_save, "field 'mLlOpenSave'", LinearLayout.class);
    viewOpenSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // Field-only lookups: a missing id or a view of the wrong class throws and stops binding at
    // that point, leaving earlier fields assigned.
    target.mTvSaveName = Utils.findRequiredViewAsType(source, R.id.tv_save_name, "field 'mTvSaveName'", TextView.class);
    target.mTvSaveAddr = Utils.findRequiredViewAsType(source, R.id.tv_save_addr, "field 'mTvSaveAddr'", TextView.class);
    target.mTvSaveGoto = Utils.findRequiredViewAsType(source, R.id.tv_save_goto, "field 'mTvSaveGoto'", TextView.class);
    target.mIvCarsLogo = Utils.findRequiredViewAsType(source, R.id.iv_cars_logo, "field 'mIvCarsLogo'", ImageView.class);
    target.mTvCarsName = Utils.findRequiredViewAsType(source, R.id.tv_cars_name, "field 'mTvCarsName'", TextView.class);
    target.mTvCarsNums = Utils.findRequiredViewAsType(source, R.id.tv_cars_nums, "field 'mTvCarsNums'", TextView.class);
    target.mTvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'mTvShopName'", TextView.class);
    // castView checks this view against TextView, so a layout where this id has another type
    // throws here.
    view = Utils.findRequiredView(source, R.id.tv_shop_yous, "field 'mTvShopYous' and method 'onTextClick'");
    target.mTvShopYous = Utils.castView(view, R.id.tv_shop_yous, "field 'mTvShopYous'", TextView.class);
    viewShopYous = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // Bound for the activity to read or write, with no click handling.
    target.mTvDinsCoin = Utils.findRequiredViewAsType(source, R.id.tv_dins_coin, "field 'mTvDinsCoin'", TextView.class);
    target.mTvDinsReal = Utils.findRequiredViewAsType(source, R.id.tv_dins_real, "field 'mTvDinsReal'", TextView.class);
    //备注
    target.mEtShopMemo = Utils.findRequiredViewAsType(source, R.id.et_shop_memo, "field 'mEtShopMemo'", ClearEditText.class);
    target.mTvShopNums = Utils.findRequiredViewAsType(source, R.id.tv_shop_nums, "field 'mTvShopNums'", TextView.class);
    target.mTvShopCoin = Utils.findRequiredViewAsType(source, R.id.tv_shop_coin, "field 'mTvShopCoin'", TextView.class);

    // The list and tab views are stored as fields only, and their item and tab events are not
    // routed through this binding.
    target.mRecyclerXuan = Utils.findRequiredViewAsType(source, R.id.recycler_xuan, "field 'mRecyclerXuan'", RecyclerView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    // Bound for its click only, with no activity field. The view reaches the activity only as the
    // onTextClick argument.
    view = Utils.findRequiredView(source, R.id.tv_shop_done, "method 'onTextClick'");
    viewShopDone = view;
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
    ShopOpenActivity target = this.target;
    // Checked first, so a repeated unbind throws here instead of hitting the already-nulled view
    // fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor set, so none keeps a view from a released
    // layout.
    target.mEtOpenPark = null;
    target.mLlOpenPark = null;
    target.mEtOpenKeys = null;
    target.mLlOpenKeys = null;
    target.mEtOpenShop = null;
    target.mLlOpenShop = null;
    target.mEtOpenTime = null;
    target.mLlOpenTime = null;
    target.mEtOpenMobi = null;
    target.mLlOpenSave = null;
    target.mTvSaveName = null;
    target.mTvSaveAddr = null;
    target.mTvSaveGoto = null;
    target.mIvCarsLogo = null;
    target.mTvCarsName = null;
    target.mTvCarsNums = null;
    target.mTvShopName = null;
    target.mTvShopYous = null;
    target.mTvDinsCoin = null;
    target.mTvDinsReal = null;
    target.mEtShopMemo = null;
    target.mTvShopNums = null;
    target.mTvShopCoin = null;

    target.mRecyclerXuan = null;
    target.mTabLayout = null;

    // The anonymous listeners capture the activity. Removing them ends the views' hold on it and
    // stops onTextClick after unbind.
    viewOpenPark.setOnClickListener(null);
    viewOpenPark = null;
    viewOpenKeys.setOnClickListener(null);
    viewOpenKeys = null;
    viewOpenShop.setOnClickListener(null);
    viewOpenShop = null;
    viewOpenTime.setOnClickListener(null);
    viewOpenTime = null;
    viewOpenMobi.setOnClickListener(null);
    viewOpenMobi = null;
    viewOpenSave.setOnClickListener(null);
    viewOpenSave = null;
    viewShopYous.setOnClickListener(null);
    viewShopYous = null;
    // The done view is detached last, and after this every field of the binding is null.
    viewShopDone.setOnClickListener(null);
    viewShopDone = null;
  }
}
