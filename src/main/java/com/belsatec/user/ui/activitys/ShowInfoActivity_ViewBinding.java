/*
 * Connects ShowInfoActivity to its layout. The constructor looks up the four views the activity
 * uses and attaches one click listener to each of the three image slots and the done button, all
 * of which call onTextClick. unbind clears those fields and listeners and can run only once.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.RoundImageView;

public class ShowInfoActivity_ViewBinding implements Unbinder {
  private ShowInfoActivity target;

  /**
   * Clickable views are kept so unbind can remove their listeners later.
   */
  private View viewImg0;
  private View viewImg1;
  private View viewImg2;
  private View viewDone;

  @UiThread
  public ShowInfoActivity_ViewBinding(ShowInfoActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowInfoActivity_ViewBinding(final ShowInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type; the text argument
    // names the field in that error.
    target.mIvMineHead = Utils.findRequiredViewAsType(source, R.id.iv_mine_head, "field 'mIvMineHead'", RoundImageView.class);
    target.mTvMineName = Utils.findRequiredViewAsType(source, R.id.tv_mine_name, "field 'mTvMineName'", TextView.class);
    target.mTvMineMobi = Utils.findRequiredViewAsType(source, R.id.tv_mine_mobi, "field 'mTvMineMobi'", TextView.class);
    target.mLlShowImgs = Utils.findRequiredViewAsType(source, R.id.ll_show_imgs, "field 'mLlShowImgs'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_show_img0, "method 'onTextClick'");
    viewImg0 = view;
    // The debouncing listener drops rapid repeated clicks before calling onTextClick, which tells
    // the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_img1, "method 'onTextClick'");
    viewImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_img2, "method 'onTextClick'");
    viewImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_done, "method 'onTextClick'");
    viewDone = view;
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
    ShowInfoActivity target = this.target;
    // A second call throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMineHead = null;
    target.mTvMineName = null;
    target.mTvMineMobi = null;
    target.mLlShowImgs = null;

    // Removing the listeners stops the views from keeping a reference to the activity.
    viewImg0.setOnClickListener(null);
    viewImg0 = null;
    viewImg1.setOnClickListener(null);
    viewImg1 = null;
    viewImg2.setOnClickListener(null);
    viewImg2 = null;
    viewDone.setOnClickListener(null);
    viewDone = null;
  }
}
