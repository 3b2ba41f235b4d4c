/*
 * Connects four views of AboutMineActivity to its textClick method and removes those links again
 * on unbind. Each view gets a DebouncingOnClickListener that forwards the tapped view to
 * textClick, which tells the items apart by id. The views are kept in fields only so unbind can
 * remove their listeners. The one-argument constructor uses the activity's decor view as the root
 * to search.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class AboutMineActivity_ViewBinding implements Unbinder {
  private AboutMineActivity target;

  /**
   * One field per bound view, so unbind can reach the view and remove its listener.
   */
  private View view2131231368;

  private View view2131231366;

  private View view2131231367;

  private View view2131231108;

  @UiThread
  public AboutMineActivity_ViewBinding(AboutMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMineActivity_ViewBinding(final AboutMineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception if the layout has no such view, so every id listed
    // here must exist in the layout.
    view = Utils.findRequiredView(source, R.id.text_copy_web, "method 'textClick'");
    view2131231368 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_copy_call, "method 'textClick'");
    view2131231366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_copy_qq, "method 'textClick'");
    view2131231367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qrcode, "method 'textClick'");
    view2131231108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes a second unbind call throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    view2131231368.setOnClickListener(null);
    view2131231368 = null;
    view2131231366.setOnClickListener(null);
    view2131231366 = null;
    view2131231367.setOnClickListener(null);
    view2131231367 = null;
    view2131231108.setOnClickListener(null);
    view2131231108 = null;
  }
}
