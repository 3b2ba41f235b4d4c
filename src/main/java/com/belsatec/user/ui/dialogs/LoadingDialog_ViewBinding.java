/*
 * Attaches LoadingDialog's views to its fields and routes taps on tv_gologin to the dialog's
 * onViewClicked; unbind reverses both steps. Each lookup throws if the id is missing from the
 * source hierarchy or has the wrong class, and the message names the field. The binding must be
 * built after the dialog's content is set, and unbound at most once.
 */
package com.belsatec.user.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class LoadingDialog_ViewBinding implements Unbinder {
  private LoadingDialog target;

  /**
   * Kept so that unbind can detach the click listener without searching the hierarchy again.
   */
  private View tvGologinView;

  @UiThread
  public LoadingDialog_ViewBinding(LoadingDialog target) {
    // Uses the dialog window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoadingDialog_ViewBinding(final LoadingDialog target, View source) {
    this.target = target;

    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mIvIconres = Utils.findRequiredViewAsType(source, R.id.iv_iconres, "field 'mIvIconres'", ImageView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'mRootView'", LinearLayout.class);
    target.mRootBack = Utils.findRequiredViewAsType(source, R.id.root_back, "field 'mRootBack'", LinearLayout.class);
    View view = Utils.findRequiredView(source, R.id.tv_gologin, "field 'mTvGoLogin' and method 'onViewClicked'");
    target.mTvGoLogin = Utils.castView(view, R.id.tv_gologin, "field 'mTvGoLogin'", TextView.class);
    tvGologinView = view;
    // DebouncingOnClickListener drops taps that follow another one too closely, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoadingDialog target = this.target;
    // A second unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPbLoading = null;
    target.mIvIconres = null;
    target.mTvMessage = null;
    target.mRootView = null;
    target.mRootBack = null;
    target.mTvGoLogin = null;

    tvGologinView.setOnClickListener(null);
    tvGologinView = null;
  }
}
