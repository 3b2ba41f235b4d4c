/*
 * Connects InvitePaysActivity's three ClearEditText fields to its layout and sends clicks on
 * tv_invite_pays to its onTextClick, undoing both in unbind. The button is not stored on the
 * activity; it is kept only in view2131231566 so unbind can detach its listener. A second unbind
 * throws IllegalStateException because target is already null.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.ClearEditText;

public class InvitePaysActivity_ViewBinding implements Unbinder {
  private InvitePaysActivity target;

  private View view2131231566;

  @UiThread
  public InvitePaysActivity_ViewBinding(InvitePaysActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitePaysActivity_ViewBinding(final InvitePaysActivity target, View source) {
    this.target = target;

    View view;
    target.mEtInviteNums = Utils.findRequiredViewAsType(source, R.id.et_invite_nums, "field 'mEtInviteNums'", ClearEditText.class);
    target.mEtInviteName = Utils.findRequiredViewAsType(source, R.id.et_invite_name, "field 'mEtInviteName'", ClearEditText.class);
    target.mEtInviteMobi = Utils.findRequiredViewAsType(source, R.id.et_invite_mobi, "field 'mEtInviteMobi'", ClearEditText.class);
    // Fetched without a cast because no field receives it; it is needed only for its click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_invite_pays, "method 'onTextClick'");
    view2131231566 = view;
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
    InvitePaysActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtInviteNums = null;
    target.mEtInviteName = null;
    target.mEtInviteMobi = null;

    // The detached listener captured the activity, so removing it stops the button from keeping
    // the activity reachable.
    view2131231566.setOnClickListener(null);
    view2131231566 = null;
  }
}
