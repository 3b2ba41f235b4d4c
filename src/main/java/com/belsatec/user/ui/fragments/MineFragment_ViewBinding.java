/*
 * Binds the views of a MineFragment layout to the fragment's fields and wires up click handling,
 * then undoes both on request. The constructor looks up each view under the given source view and
 * stores seven of them in fields of the target fragment. It attaches a debouncing click listener
 * to twenty-four views, and each listener forwards to the fragment's onTextClick with the clicked
 * view. The binding keeps its own reference to each of those twenty-four views so that unbind can
 * detach the listeners later. Construction comes first, and unbind may then be called once; a
 * second call throws.
 */
package com.belsatec.user.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets it to null, and that null is also how a repeated unbind
   * is detected.
   */
  private MineFragment target;

  /**
   * Each of the twenty-four View fields from here on holds a view that got a click listener in the
   * constructor. They are kept only so that unbind can remove those listeners.
   */
  private View view2131231082;

  private View view2131231753;

  private View view2131231737;

  private View view2131231083;

  private View view2131231084;

  private View view2131231754;

  private View view2131231188;

  private View view2131231189;

  private View view2131231190;

  private View view2131231079;

  private View view2131231080;

  private View view2131231738;

  private View view2131231739;

  private View view2131231740;

  private View view2131231741;

  private View view2131231743;

  private View view2131231744;

  private View view2131231745;

  private View view2131231747;

  private View view2131231748;

  private View view2131231749;

  private View view2131231750;

  private View view2131231751;

  private View view2131231752;

  /**
   * Every lookup is required. If the layout under source lacks one of the ids, Butter Knife's
   * Utils throws an IllegalStateException whose message includes the quoted field or method
   * description. A view of the wrong class fails the cast step in the same way, so a layout
   * mismatch surfaces here at construction.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The head image is both a field and a click target. It is looked up once as a plain View,
    // cast to RoundImageView for the field, and reused as the host of the listener.
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mIvMineHead' and method 'onTextClick'");
    target.mIvMineHead = Utils.castView(view, R.id.iv_mine_head, "field 'mIvMineHead'", RoundImageView.class);
    view2131231082 = view;
    // The debouncing listener ignores a rapid repeat click before calling doClick. It captures the
    // final target parameter, which is why unbind has to clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the clicked view is passed on, so onTextClick can tell the twenty-four sources
        // apart only by that view, for example by its id.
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
    // The car icon is bound as a field only and gets no listener. It needs no stored View, and
    // unbind just nulls the field; the three rmb text views below work the same way.
    target.mIvMineCars = Utils.findRequiredViewAsType(source, R.id.iv_mine_cars, "field 'mIvMineCars'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_cars, "field 'mTvMineCars' and method 'onTextClick'");
    target.mTvMineCars = Utils.castView(view, R.id.tv_mine_cars, "field 'mTvMineCars'", TextView.class);
    view2131231737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    target.mTvMineRmb0 = Utils.findRequiredViewAsType(source, R.id.tv_mine_rmb0, "field 'mTvMineRmb0'", TextView.class);
    target.mTvMineRmb1 = Utils.findRequiredViewAsType(source, R.id.tv_mine_rmb1, "field 'mTvMineRmb1'", TextView.class);
    target.mTvMineRmb2 = Utils.findRequiredViewAsType(source, R.id.tv_mine_rmb2, "field 'mTvMineRmb2'", TextView.class);
    // From here on each view is only a click target. Nothing is stored in the fragment, only in
    // this binding's own field for later cleanup.
    view = Utils.findRequiredView(source, R.id.iv_mine_res0, "method 'onTextClick'");
    view2131231083 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_res1, "method 'onTextClick'");
    view2131231084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_quan, "method 'onTextClick'");
    view2131231754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_rmb0, "method 'onTextClick'");
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_rmb1, "method 'onTextClick'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mine_rmb2, "method 'onTextClick'");
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_adv0, "method 'onTextClick'");
    view2131231079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_adv1, "method 'onTextClick'");
    view2131231080 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // The din, min and mor groups below repeat the same pattern, all forwarding to the one
    // onTextClick.
    view = Utils.findRequiredView(source, R.id.tv_mine_din0, "method 'onTextClick'");
    view2131231738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_din1, "method 'onTextClick'");
    view2131231739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_din2, "method 'onTextClick'");
    view2131231740 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_din3, "method 'onTextClick'");
    view2131231741 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_min0, "method 'onTextClick'");
    view2131231743 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_min1, "method 'onTextClick'");
    view2131231744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_min2, "method 'onTextClick'");
    view2131231745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor0, "method 'onTextClick'");
    view2131231747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor1, "method 'onTextClick'");
    view2131231748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor2, "method 'onTextClick'");
    view2131231749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor3, "method 'onTextClick'");
    view2131231750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_mor4, "method 'onTextClick'");
    view2131231751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // This is the last binding. After it, all twenty-four View fields are non-null, which unbind
    // relies on because it dereferences each one without a check.
    view = Utils.findRequiredView(source, R.id.tv_mine_mor5, "method 'onTextClick'");
    view2131231752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
  }

  /**
   * Target is copied into a local before the field is cleared, so the lines below can still reach
   * the fragment. The exception on a null target makes a second call fail at once instead of
   * dereferencing View fields that are already null. Overrides must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, code in MineFragment that reads these fields sees null.
    target.mIvMineHead = null;
    target.mTvMineName = null;
    target.mIvMineCars = null;
    target.mTvMineCars = null;
    target.mTvMineRmb0 = null;
    target.mTvMineRmb1 = null;
    target.mTvMineRmb2 = null;

    // Removing each listener matters even though this.target is already null. Each anonymous
    // listener captured the constructor's target, so a view that outlives this binding would
    // otherwise keep the fragment reachable and still route clicks into it.
    view2131231082.setOnClickListener(null);
    view2131231082 = null;
    view2131231753.setOnClickListener(null);
    view2131231753 = null;
    view2131231737.setOnClickListener(null);
    view2131231737 = null;
    view2131231083.setOnClickListener(null);
    view2131231083 = null;
    view2131231084.setOnClickListener(null);
    view2131231084 = null;
    view2131231754.setOnClickListener(null);
    view2131231754 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231079.setOnClickListener(null);
    view2131231079 = null;
    view2131231080.setOnClickListener(null);
    view2131231080 = null;
    view2131231738.setOnClickListener(null);
    view2131231738 = null;
    view2131231739.setOnClickListener(null);
    view2131231739 = null;
    view2131231740.setOnClickListener(null);
    view2131231740 = null;
    view2131231741.setOnClickListener(null);
    view2131231741 = null;
    view2131231743.setOnClickListener(null);
    view2131231743 = null;
    view2131231744.setOnClickListener(null);
    view2131231744 = null;
    view2131231745.setOnClickListener(null);
    view2131231745 = null;
    view2131231747.setOnClickListener(null);
    view2131231747 = null;
    view2131231748.setOnClickListener(null);
    view2131231748 = null;
    view2131231749.setOnClickListener(null);
    view2131231749 = null;
    view2131231750.setOnClickListener(null);
    view2131231750 = null;
    view2131231751.setOnClickListener(null);
    view2131231751 = null;
    view2131231752.setOnClickListener(null);
    view2131231752 = null;
  }
}
