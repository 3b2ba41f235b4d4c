/*
 * Connects WalletActivity's annotated fields to the views in its layout and sends clicks on
 * text_ok and text_click to onTexeClik through debouncing listeners. The one-argument constructor
 * binds against the window's decor view, so the content view must be set before it runs. unbind
 * clears the target's view fields and detaches both listeners, and a second call throws
 * IllegalStateException.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.ClearEditText;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View view7f0802ae;

  private View view7f080281;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // string names the field in that error.
    target.mTextViewMoney = Utils.findRequiredViewAsType(source, R.id.text_money, "field 'mTextViewMoney'", TextView.class);
    target.tvTongYong = Utils.findRequiredViewAsType(source, R.id.tv_tongyong, "field 'tvTongYong'", TextView.class);
    target.tvJiaYou = Utils.findRequiredViewAsType(source, R.id.tv_jiayou, "field 'tvJiaYou'", TextView.class);
    target.tvTMeiRong = Utils.findRequiredViewAsType(source, R.id.tv_meirong, "field 'tvTMeiRong'", TextView.class);
    target.tvJiYou = Utils.findRequiredViewAsType(source, R.id.tv_jiyou, "field 'tvJiYou'", TextView.class);
    target.mEtWallMone = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'mEtWallMone'", ClearEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_ok, "method 'onTexeClik'");
    view7f0802ae = view;
    // DebouncingOnClickListener drops a click that arrives right after another, which limits
    // double submissions of the order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTexeClik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_click, "method 'onTexeClik'");
    view7f080281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTexeClik(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTextViewMoney = null;
    target.tvTongYong = null;
    target.tvJiaYou = null;
    target.tvTMeiRong = null;
    target.tvJiYou = null;
    target.mEtWallMone = null;
    target.mRecyclerView = null;

    view7f0802ae.setOnClickListener(null);
    view7f0802ae = null;
    view7f080281.setOnClickListener(null);
    view7f080281 = null;
  }
}
