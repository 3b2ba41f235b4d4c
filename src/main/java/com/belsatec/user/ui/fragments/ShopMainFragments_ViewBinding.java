/*
 * Connects the fragment's annotated fields to views in the inflated layout and sends clicks on the
 * three region labels to onTextClick. The constructor looks up each required view by id and casts
 * it to the field's type, and it keeps the three label views so their listeners can be removed
 * later. unbind clears every field and listener; it can run only once and throws
 * IllegalStateException if called again.
 */
package com.belsatec.user.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.BannerView2;
import com.belsatec.user.ui.view.ClearEditText;

public class ShopMainFragments_ViewBinding implements Unbinder {
  private ShopMainFragments target;

  /**
   * Kept only so unbind can detach the click listener from the first region label.
   */
  private View view2131231358;

  private View view2131231359;

  private View view2131231360;

  @UiThread
  public ShopMainFragments_ViewBinding(final ShopMainFragments target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has the wrong
    // type; the quoted text names the field in that error.
    target.mSlHomeView = Utils.findRequiredViewAsType(source, R.id.sl_home_view, "field 'mSlHomeView'", SwipeRefreshLayout.class);
    target.mEtShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'mEtShopName'", ClearEditText.class);
    target.mBvHomeHead = Utils.findRequiredViewAsType(source, R.id.bv_home_head, "field 'mBvHomeHead'", BannerView2.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_city0, "field 'mTextViewCity0' and method 'onTextClick'");
    target.mTextViewCity0 = Utils.castView(view, R.id.text_city0, "field 'mTextViewCity0'", TextView.class);
    view2131231358 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_city1, "field 'mTextViewCity1' and method 'onTextClick'");
    target.mTextViewCity1 = Utils.castView(view, R.id.text_city1, "field 'mTextViewCity1'", TextView.class);
    view2131231359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_city2, "field 'mTextViewCity2' and method 'onTextClick'");
    target.mTextViewCity2 = Utils.castView(view, R.id.text_city2, "field 'mTextViewCity2'", TextView.class);
    view2131231360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTextClick(clickedView);
      }
    });
    target.mTvListNull = Utils.findRequiredViewAsType(source, R.id.tv_list_null, "field 'mTvListNull'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainFragments target = this.target;
    // A null target means unbind already ran, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSlHomeView = null;
    target.mEtShopName = null;
    target.mBvHomeHead = null;
    target.mRecyclerView = null;
    target.mTextViewCity0 = null;
    target.mTextViewCity1 = null;
    target.mTextViewCity2 = null;
    target.mTvListNull = null;

    // Removing the listeners drops their references to the fragment, so the views do not keep it
    // reachable after unbind.
    view2131231358.setOnClickListener(null);
    view2131231358 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
    view2131231360.setOnClickListener(null);
    view2131231360 = null;
  }
}
