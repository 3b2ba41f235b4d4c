/*
 * Connects InviteListActivity's layout views to its fields, sends clicks on two of them to its
 * onTextClick handler, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view. The two-argument constructor looks up each id under source, casts the view,
 * assigns the activity field, and keeps the two clickable views so their listeners can be detached
 * later. unbind may run only once; a second call throws IllegalStateException because target is
 * already null.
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

public class InviteListActivity_ViewBinding implements Unbinder {
  private InviteListActivity target;

  /**
   * Held only so unbind can remove the listener set on tv_invite_top0; the same applies to
   * view2131231571 and tv_invite_top1.
   */
  private View view2131231570;

  private View view2131231571;

  @UiThread
  public InviteListActivity_ViewBinding(InviteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteListActivity_ViewBinding(final InviteListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_invite_top0, "field 'mTvInviteTop0' and method 'onTextClick'");
    target.mTvInviteTop0 = Utils.castView(view, R.id.tv_invite_top0, "field 'mTvInviteTop0'", TextView.class);
    view2131231570 = view;
    // Both top0 and top1 forward to the same onTextClick, so the handler tells them apart by the
    // view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite_top1, "field 'mTvInviteTop1' and method 'onTextClick'");
    target.mTvInviteTop1 = Utils.castView(view, R.id.tv_invite_top1, "field 'mTvInviteTop1'", TextView.class);
    view2131231571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // top2, top3 and the RecyclerView get no listener, so only their fields are assigned.
    target.mTvInviteTop2 = Utils.findRequiredViewAsType(source, R.id.tv_invite_top2, "field 'mTvInviteTop2'", TextView.class);
    target.mTvInviteTop3 = Utils.findRequiredViewAsType(source, R.id.tv_invite_top3, "field 'mTvInviteTop3'", TextView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecyclerView1'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteListActivity target = this.target;
    // Nulling target before clearing the fields is what makes a repeated unbind fail here instead
    // of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInviteTop0 = null;
    target.mTvInviteTop1 = null;
    target.mTvInviteTop2 = null;
    target.mTvInviteTop3 = null;
    target.mRecyclerView1 = null;

    // The anonymous listeners capture target, so they are detached to stop the views from keeping
    // the activity reachable.
    view2131231570.setOnClickListener(null);
    view2131231570 = null;
    view2131231571.setOnClickListener(null);
    view2131231571 = null;
  }
}
