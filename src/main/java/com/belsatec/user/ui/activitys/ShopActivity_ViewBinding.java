/*
 * Binds the shop list screen's views into a ShopActivity. The constructor looks up three text
 * tabs, a RecyclerView, an LRecyclerView and an empty-state layout by id and stores them in the
 * activity's fields. Taps on the three text tabs go to onTextClick. unbind reverses this and may
 * run only once per binding.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.refreshview.LRecyclerView;

public class ShopActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind. A null value means the bindings are
   * already released.
   */
  private ShopActivity target;

  private View viewShopArea;
  private View viewShopGood;
  private View viewShopSort;

  @UiThread
  public ShopActivity_ViewBinding(ShopActivity target) {
    // Searches the whole window through its decor view, so it must run after the activity's
    // content view is set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivity_ViewBinding(final ShopActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_shop_area, "field 'mTvShopArea' and method 'onTextClick'");
    target.mTvShopArea = Utils.castView(view, R.id.tv_shop_area, "field 'mTvShopArea'", TextView.class);
    viewShopArea = view;
    // The listener captures target, so each debounced tap reaches the activity until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_good, "field 'mTvShopGood' and method 'onTextClick'");
    target.mTvShopGood = Utils.castView(view, R.id.tv_shop_good, "field 'mTvShopGood'", TextView.class);
    viewShopGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_sort, "field 'mTvShopSort' and method 'onTextClick'");
    target.mTvShopSort = Utils.castView(view, R.id.tv_shop_sort, "field 'mTvShopSort'", TextView.class);
    viewShopSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivity target = this.target;
    // A second unbind fails here instead of reaching the view fields that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvShopArea = null;
    target.mTvShopGood = null;
    target.mTvShopSort = null;
    target.mRecyclerView = null;
    target.mLvListView = null;
    target.mLlListNone = null;

    // Detaching the listeners removes the views' references to the activity, which the anonymous
    // listeners hold.
    viewShopArea.setOnClickListener(null);
    viewShopArea = null;
    viewShopGood.setOnClickListener(null);
    viewShopGood = null;
    viewShopSort.setOnClickListener(null);
    viewShopSort = null;
  }
}
