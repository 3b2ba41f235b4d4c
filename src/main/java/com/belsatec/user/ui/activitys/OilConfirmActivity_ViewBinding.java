/*
 * Looks up OilConfirmActivity's views in a view hierarchy, stores them in the activity's fields,
 * and sends clicks on five views to the activity's single onTextClick handler. The one-argument
 * constructor uses the window's decor view as the hierarchy. Every lookup is required, so a layout
 * missing any of these ids fails with an exception during construction. unbind undoes all of this,
 * and the private view fields exist so it can remove the listeners again.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class OilConfirmActivity_ViewBinding implements Unbinder {
  private OilConfirmActivity target;

  /**
   * Kept only so unbind can remove the listeners; ll_3, ll_2 and image_g have no activity field,
   * so these are their only references.
   */
  private View viewTextOk;
  private View viewTextXy;
  private View viewLl3;
  private View viewLl2;
  private View viewImageG;

  @UiThread
  public OilConfirmActivity_ViewBinding(OilConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilConfirmActivity_ViewBinding(final OilConfirmActivity target, View source) {
    this.target = target;

    target.mTextViewInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'mTextViewInfo'", TextView.class);
    target.mTextViewCardNum = Utils.findRequiredViewAsType(source, R.id.card_num, "field 'mTextViewCardNum'", TextView.class);
    target.mImageViewGg= Utils.findRequiredViewAsType(source, R.id.image_gg, "field 'mImageViewGg'", ImageView.class);
    View view;
    // text_ok backs both a field and the click method, so it is looked up once, cast for the
    // field, and the same view is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.text_ok, "field 'mTextViewTextOk' and method 'onTextClick'");
    target.mTextViewTextOk = Utils.castView(view, R.id.text_ok, "field 'mTextViewTextOk'", TextView.class);
    viewTextOk = view;
    // The debouncing listener collapses rapid repeat taps, so onTextClick runs once per burst
    // rather than once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_xy, "field 'mTextViewXy' and method 'onTextClick'");
    target.mTextViewXy = Utils.castView(view, R.id.text_xy, "field 'mTextViewXy'", TextView.class);
    viewTextXy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    target.mTextViewTotal = Utils.findRequiredViewAsType(source, R.id.text_total_m, "field 'mTextViewTotal'", TextView.class);
    // ll_3 is bound only for its click, so it is never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_3, "method 'onTextClick'");
    viewLl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_2, "method 'onTextClick'");
    viewLl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_g, "method 'onTextClick'");
    viewImageG = view;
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
    OilConfirmActivity target = this.target;
    // target is cleared before anything else, so a second unbind call throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewInfo = null;
    target.mTextViewCardNum = null;
    target.mImageViewGg =null;
    target.mTextViewTextOk = null;
    target.mTextViewXy = null;
    target.mTextViewTotal = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous listener,
    // which captured target.
    viewTextOk.setOnClickListener(null);
    viewTextOk = null;
    viewTextXy.setOnClickListener(null);
    viewTextXy = null;
    viewLl3.setOnClickListener(null);
    viewLl3 = null;
    viewLl2.setOnClickListener(null);
    viewLl2 = null;
    viewImageG.setOnClickListener(null);
    viewImageG = null;
  }
}
