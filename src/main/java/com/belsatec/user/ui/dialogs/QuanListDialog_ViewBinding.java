/*
 * Binds QuanListDialog's head image and name fields and attaches a click listener to each of seven
 * views, all calling onTextClick, where the view id picks the action. The listeners filter rapid
 * repeat clicks, and each view is kept in a field so unbind can detach its listener. unbind nulls
 * the two dialog fields and the seven stored views and may run only once.
 */
package com.belsatec.user.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.RoundImageView;

public class QuanListDialog_ViewBinding implements Unbinder {
  private QuanListDialog target;

  private View view2131231082;

  private View view2131231753;

  private View view2131231207;

  private View view2131231094;

  private View view2131231802;

  private View view2131231793;

  private View view2131231789;

  @UiThread
  public QuanListDialog_ViewBinding(QuanListDialog target) {
    // With only the dialog given, views come from its window's decor view, the root that
    // setContentView filled.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuanListDialog_ViewBinding(final QuanListDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so the layout
    // must keep every id used here.
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mIvMineHead' and method 'onTextClick'");
    // castView checks that the found view is a RoundImageView before storing it in the dialog.
    target.mIvMineHead = Utils.castView(view, R.id.iv_mine_head, "field 'mIvMineHead'", RoundImageView.class);
    view2131231082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'mTvMineName' and method 'onTextClick'");
    target.mTvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    view2131231753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // Views bound only for clicks get no field on the dialog, only a reference kept here.
    view = Utils.findRequiredView(source, R.id.ll_root_view, "method 'onTextClick'");
    view2131231207 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quan_back, "method 'onTextClick'");
    view2131231094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_video, "method 'onTextClick'");
    view2131231802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_image, "method 'onTextClick'");
    view2131231793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quan_aticle, "method 'onTextClick'");
    view2131231789 = view;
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
    QuanListDialog target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMineHead = null;
    target.mTvMineName = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the dialog.
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231753.setOnClickListener(null);
    view2131231753 = null;
    view2131231207.setOnClickListener(null);
    view2131231207 = null;
    view2131231094.setOnClickListener(null);
    view2131231094 = null;
    view2131231802.setOnClickListener(null);
    view2131231802 = null;
    view2131231793.setOnClickListener(null);
    view2131231793 = null;
    view2131231789.setOnClickListener(null);
    view2131231789 = null;
  }
}
