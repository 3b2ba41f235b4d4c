/*
 * Connects each view of a CombinedPayView to its matching field, and later releases those
 * references. The constructor looks up every id under source, requiring each to exist with the
 * expected type, and assigns it. unbind sets the same fields to null. One instance can be unbound
 * once: the first call clears the target, and a second call throws.
 */
package com.belsatec.user.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class CombinedPayView_ViewBinding implements Unbinder {
  private CombinedPayView target;

  @UiThread
  public CombinedPayView_ViewBinding(CombinedPayView target) {
    // Uses the target as its own source, so ids are looked up among the view's own children.
    this(target, target);
  }

  @UiThread
  public CombinedPayView_ViewBinding(CombinedPayView target, View source) {
    this.target = target;

    // Each lookup fails with a message naming the field if the id is absent or has a different
    // view type, so the layout ids and the field types must match.
    target.rlWallet = Utils.findRequiredViewAsType(source, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    target.rlBeauty = Utils.findRequiredViewAsType(source, R.id.rl_beauty, "field 'rlBeauty'", RelativeLayout.class);
    target.rlRefuel = Utils.findRequiredViewAsType(source, R.id.rl_refuel, "field 'rlRefuel'", RelativeLayout.class);
    target.rlOil = Utils.findRequiredViewAsType(source, R.id.rl_oil, "field 'rlOil'", RelativeLayout.class);
    target.rlWx = Utils.findRequiredViewAsType(source, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    target.rlAli = Utils.findRequiredViewAsType(source, R.id.rl_ali, "field 'rlAli'", RelativeLayout.class);
    target.ivWallet = Utils.findRequiredViewAsType(source, R.id.image_wallet, "field 'ivWallet'", ImageView.class);
    target.ivBeauty = Utils.findRequiredViewAsType(source, R.id.image_beauty, "field 'ivBeauty'", ImageView.class);
    target.ivRefuel = Utils.findRequiredViewAsType(source, R.id.image_refuel, "field 'ivRefuel'", ImageView.class);
    target.ivOil = Utils.findRequiredViewAsType(source, R.id.image_oil, "field 'ivOil'", ImageView.class);
    target.ivWx = Utils.findRequiredViewAsType(source, R.id.image_wx, "field 'ivWx'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.image_ali, "field 'ivAli'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip01 = Utils.findRequiredViewAsType(source, R.id.tv_tip01, "field 'tvTip01'", TextView.class);
    target.tvBalanceWallet = Utils.findRequiredViewAsType(source, R.id.tv_balance_wallet, "field 'tvBalanceWallet'", TextView.class);
    target.tvTip02 = Utils.findRequiredViewAsType(source, R.id.tv_tip02, "field 'tvTip02'", TextView.class);
    target.tvBalanceBeauty = Utils.findRequiredViewAsType(source, R.id.tv_balance_beauty, "field 'tvBalanceBeauty'", TextView.class);
    target.tvTip03 = Utils.findRequiredViewAsType(source, R.id.tv_tip03, "field 'tvTip03'", TextView.class);
    target.tvBalanceRefuel = Utils.findRequiredViewAsType(source, R.id.tv_balance_refuel, "field 'tvBalanceRefuel'", TextView.class);
    target.tvTip04 = Utils.findRequiredViewAsType(source, R.id.tv_tip04, "field 'tvTip04'", TextView.class);
    target.tvBalanceOil = Utils.findRequiredViewAsType(source, R.id.tv_balance_oil, "field 'tvBalanceOil'", TextView.class);
    // Declared as a plain View, so only the view's presence is required and no type is checked.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvLaveWx = Utils.findRequiredViewAsType(source, R.id.tv_lave_wx, "field 'tvLaveWx'", TextView.class);
    target.tvLaveAli = Utils.findRequiredViewAsType(source, R.id.tv_lave_ali, "field 'tvLaveAli'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinedPayView target = this.target;
    // The target is read and cleared before any field is touched, so a repeated call reaches this
    // exception rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every reference set in the constructor, so the target no longer holds any of the
    // bound views.
    target.rlWallet = null;
    target.rlBeauty = null;
    target.rlRefuel = null;
    target.rlOil = null;
    target.rlWx = null;
    target.rlAli = null;
    target.ivWallet = null;
    target.ivBeauty = null;
    target.ivRefuel = null;
    target.ivOil = null;
    target.ivWx = null;
    target.ivAli = null;
    target.tvTitle = null;
    target.tvTip01 = null;
    target.tvBalanceWallet = null;
    target.tvTip02 = null;
    target.tvBalanceBeauty = null;
    target.tvTip03 = null;
    target.tvBalanceRefuel = null;
    target.tvTip04 = null;
    target.tvBalanceOil = null;
    target.vLine = null;
    target.tvLaveWx = null;
    target.tvLaveAli = null;
  }
}
