/*
 * Binds VipsInfoActivity's annotated view fields to views found by id and routes clicks on the
 * share icon and buy text to onTextClick. unbind later clears those fields and listeners.
 * Construction must follow setting the activity's content view, since every lookup is required.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class VipsInfoActivity_ViewBinding implements Unbinder {
  private VipsInfoActivity target;

  /**
   * Share icon view, kept so unbind can detach its listener.
   */
  private View view2131231051;

  /**
   * Buy text view, kept for the same reason.
   */
  private View view2131231655;

  @UiThread
  public VipsInfoActivity_ViewBinding(VipsInfoActivity target) {
    // Searches from the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipsInfoActivity_ViewBinding(final VipsInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mIvWebsView = Utils.findRequiredViewAsType(source, R.id.iv_webs_view, "field 'mIvWebsView'", ImageView.class);
    target.mWvWebsView = Utils.findRequiredViewAsType(source, R.id.wv_webs_view, "field 'mWvWebsView'", WebView.class);
    target.mIvWebsLong = Utils.findRequiredViewAsType(source, R.id.iv_webs_long, "field 'mIvWebsLong'", ImageView.class);
    // One lookup serves both the field and the click handler. The view is fetched once, cast for
    // the field, then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_vips_share, "field 'mIvVipsShare' and method 'onTextClick'");
    target.mIvVipsShare = Utils.castView(view, R.id.iv_vips_share, "field 'mIvVipsShare'", ImageView.class);
    view2131231051 = view;
    // Debounced so a quick double tap does not open two share screens or send two purchase
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vips_buys, "field 'mTvVipsBuys' and method 'onTextClick'");
    target.mTvVipsBuys = Utils.castView(view, R.id.tv_vips_buys, "field 'mTvVipsBuys'", TextView.class);
    view2131231655 = view;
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
    VipsInfoActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvWebsView = null;
    target.mWvWebsView = null;
    target.mIvWebsLong = null;
    target.mIvVipsShare = null;
    target.mTvVipsBuys = null;

    // Detaching both listeners removes the last references from these views to the activity.
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
    view2131231655.setOnClickListener(null);
    view2131231655 = null;
  }
}
