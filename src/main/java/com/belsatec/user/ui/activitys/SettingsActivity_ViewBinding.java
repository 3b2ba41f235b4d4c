/*
 * Wires SettingsActivity's views to its fields and click handling. The constructor looks up each
 * required view in the source hierarchy, stores three of them in the activity's fields, and gives
 * eight of them a debouncing click listener that forwards to the activity's onTextClick. The View
 * references kept here exist only so unbind can later detach those listeners. unbind may run once;
 * after it the activity's bound fields are null again.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private SettingsActivity target;

  /**
   * Clickable views are kept after binding only so unbind can clear their listeners; the activity
   * never sees these references.
   */
  private View cacheView;
  private View gradeView;
  private View pwdView;
  private View aboutView;
  private View infoView;
  private View exitView;
  private View textInfoView;
  private View bindView;

  @UiThread
  public SettingsActivity_ViewBinding(SettingsActivity target) {
    // Uses the window's decor view as the search root, so every bound id must already be present
    // in the activity's window content, which means the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description string names the field and
    // method so that error says which binding failed.
    view = Utils.findRequiredView(source, R.id.text_setting_cache, "field 'mLinearLayoutCache' and method 'onTextClick'");
    // castView checks that the same view is a LinearLayout; because this view both fills a field
    // and receives clicks, it is looked up once and reused for both.
    target.mLinearLayoutCache = Utils.castView(view, R.id.text_setting_cache, "field 'mLinearLayoutCache'", LinearLayout.class);
    cacheView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so a
    // double tap does not run onTextClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The checkbox is only assigned to a field and gets no listener, so unbind has nothing to
    // detach for it.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.jp_layout_msg, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_setting_update, "field 'mLinearLayoutGrade' and method 'onTextClick'");
    target.mLinearLayoutGrade = Utils.castView(view, R.id.text_setting_update, "field 'mLinearLayoutGrade'", LinearLayout.class);
    gradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // From here on the views only feed onTextClick and fill no field; the activity tells them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.text_setting_pwd, "method 'onTextClick'");
    pwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_setting_about, "method 'onTextClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_setting_info, "method 'onTextClick'");
    infoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_exit, "method 'onTextClick'");
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_info, "method 'onTextClick'");
    textInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bind, "method 'onTextClick'");
    bindView = view;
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
    SettingsActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree.
    target.mLinearLayoutCache = null;
    target.mCheckBox = null;
    target.mLinearLayoutGrade = null;

    // Listeners are removed before the view references are dropped, since each anonymous listener
    // holds the activity and would otherwise keep it reachable from the views.
    cacheView.setOnClickListener(null);
    cacheView = null;
    gradeView.setOnClickListener(null);
    gradeView = null;
    pwdView.setOnClickListener(null);
    pwdView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    infoView.setOnClickListener(null);
    infoView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    textInfoView.setOnClickListener(null);
    textInfoView = null;
    bindView.setOnClickListener(null);
    bindView = null;
  }
}
