/*
 * Binds the views of a MineCarDeailsActivity to its fields and sends clicks on seven views to its
 * onTextClick handler, then undoes all of it on unbind. The constructor looks up each view by
 * resource id under the given root, which defaults to the window's decor view, and casts it into
 * the target's field. It also keeps each clickable view in its own field so that unbind can remove
 * the listener later. unbind can succeed only once: it drops the target reference first, nulls
 * every bound field and detaches each stored listener, and a second call throws
 * IllegalStateException.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.ClearEditText;

public class MineCarDeailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which then also serves as the marker that the bindings were already
   * cleared.
   */
  private MineCarDeailsActivity target;

  /**
   * This and the following View fields each hold one clickable view from the constructor, kept
   * only so unbind can detach its listener.
   */
  private View view2131230879;

  private View view2131231512;

  private View view2131231514;

  private View view2131231517;

  private View view2131231508;

  private View view2131231509;

  private View view2131231511;

  @UiThread
  public MineCarDeailsActivity_ViewBinding(MineCarDeailsActivity target) {
    // Searching from the decor view reaches every id in the activity's content layout, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCarDeailsActivity_ViewBinding(final MineCarDeailsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message that ButterKnife raises when the id is
    // missing from the layout or has another type.
    target.mEtCarsNums = Utils.findRequiredViewAsType(source, R.id.et_cars_nums, "field 'mEtCarsNums'", ClearEditText.class);
    // The view is looked up once, so the same instance ends up both in the field and carrying the
    // click listener.
    view = Utils.findRequiredView(source, R.id.et_cars_name, "field 'mEtCarsName' and method 'onTextClick'");
    target.mEtCarsName = Utils.castView(view, R.id.et_cars_name, "field 'mEtCarsName'", ClearEditText.class);
    view2131230879 = view;
    // A debouncing listener ignores a second click that arrives before the first one is fully
    // dispatched, so a fast double tap calls onTextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same handler with the clicked view, so onTextClick has to
        // branch on the view's id.
        target.onTextClick(p0);
      }
    });
    target.mEtCarsDist = Utils.findRequiredViewAsType(source, R.id.et_cars_dist, "field 'mEtCarsDist'", ClearEditText.class);
    target.mEtCarsEngi = Utils.findRequiredViewAsType(source, R.id.et_cars_engi, "field 'mEtCarsEngi'", ClearEditText.class);
    target.mEtCarsMile = Utils.findRequiredViewAsType(source, R.id.et_cars_mile, "field 'mEtCarsMile'", ClearEditText.class);
    target.mEtCarsPark = Utils.findRequiredViewAsType(source, R.id.et_cars_park, "field 'mEtCarsPark'", ClearEditText.class);
    target.mEtCarsKeys = Utils.findRequiredViewAsType(source, R.id.et_cars_keys, "field 'mEtCarsKeys'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_cars_head, "field 'mTvCarsHead' and method 'onTextClick'");
    target.mTvCarsHead = Utils.castView(view, R.id.tv_cars_head, "field 'mTvCarsHead'", TextView.class);
    view2131231512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cars_mids, "field 'mTvCarsMids' and method 'onTextClick'");
    target.mTvCarsMids = Utils.castView(view, R.id.tv_cars_mids, "field 'mTvCarsMids'", TextView.class);
    view2131231514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cars_save, "field 'mTvCarsSave' and method 'onTextClick'");
    target.mTvCarsSave = Utils.castView(view, R.id.tv_cars_save, "field 'mTvCarsSave'", TextView.class);
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // This view is bound for clicks only and has no field on the activity, so this binding holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_cars_ask0, "method 'onTextClick'");
    view2131231508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cars_ask1, "method 'onTextClick'");
    view2131231509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cars_dele, "method 'onTextClick'");
    view2131231511 = view;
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
    MineCarDeailsActivity target = this.target;
    // A repeated call finds target already null and fails here instead of touching views that were
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so even if a later step throws, a second call still hits the
    // guard.
    this.target = null;

    target.mEtCarsNums = null;
    target.mEtCarsName = null;
    target.mEtCarsDist = null;
    target.mEtCarsEngi = null;
    target.mEtCarsMile = null;
    target.mEtCarsPark = null;
    target.mEtCarsKeys = null;
    target.mTvCarsHead = null;
    target.mTvCarsMids = null;
    target.mTvCarsSave = null;

    // The listeners capture the activity, so removing them stops the views from keeping it
    // reachable after unbind.
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
    view2131231512.setOnClickListener(null);
    view2131231512 = null;
    view2131231514.setOnClickListener(null);
    view2131231514 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
    view2131231508.setOnClickListener(null);
    view2131231508 = null;
    view2131231509.setOnClickListener(null);
    view2131231509 = null;
    view2131231511.setOnClickListener(null);
    view2131231511 = null;
  }
}
