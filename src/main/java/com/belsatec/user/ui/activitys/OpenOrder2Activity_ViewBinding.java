/*
 * Wires the views of the OpenOrder2Activity layout into the activity's fields and click handling,
 * and later releases them. The constructor looks up seventeen views by id and stores them in the
 * target's fields. It then attaches debounced click listeners to six views, and each of them
 * forwards to the same target.onTextClick, so that method must tell them apart by view id. The six
 * clicked views are also kept in this object's own fields so unbind can detach their listeners;
 * unbind may run only once, after the constructor.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belsatec.user.R;
import com.belsatec.user.ui.view.ClearEditText;

public class OpenOrder2Activity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private OpenOrder2Activity target;

  /**
   * The six views that get click listeners are referenced here only so unbind can remove those
   * listeners; views bound without a listener need no such field.
   */
  private View etOpenTimeView;

  private View ivOpenBackView;

  private View tvOpenCarsView;

  private View llYView;

  private View textPayOrderView;

  private View tvMoreView;

  @UiThread
  public OpenOrder2Activity_ViewBinding(OpenOrder2Activity target) {
    // Uses the window's decor view as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenOrder2Activity_ViewBinding(final OpenOrder2Activity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is absent from source or the
    // view is of another type, so the layout and the field types must stay in step.
    target.mRecyclerViewService = Utils.findRequiredViewAsType(source, R.id.recycler_view_service, "field 'mRecyclerViewService'", RecyclerView.class);
    target.mRecyclerViewType = Utils.findRequiredViewAsType(source, R.id.recycler_view_type, "field 'mRecyclerViewType'", RecyclerView.class);
    target.mTextViewCouponMoney = Utils.findRequiredViewAsType(source, R.id.text_coupon_money, "field 'mTextViewCouponMoney'", TextView.class);
    target.mTvServiceNum = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'mTvServiceNum'", TextView.class);
    target.mTextViewTotal = Utils.findRequiredViewAsType(source, R.id.text_pay_total_money, "field 'mTextViewTotal'", TextView.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextViewTip'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", CommonTabLayout.class);
    target.mEditTextInput = Utils.findRequiredViewAsType(source, R.id.edit_input, "field 'mEditTextInput'", EditText.class);
    target.mTextViewServiceTime = Utils.findRequiredViewAsType(source, R.id.text_service_time, "field 'mTextViewServiceTime'", TextView.class);
    target.mEtOpenNums = Utils.findRequiredViewAsType(source, R.id.et_open_nums, "field 'mEtOpenNums'", ClearEditText.class);
    target.mEtOpenMobi = Utils.findRequiredViewAsType(source, R.id.et_open_mobi, "field 'mEtOpenMobi'", ClearEditText.class);
    target.mLlOpenPark = Utils.findRequiredViewAsType(source, R.id.ll_open_park, "field 'mLlOpenPark'", LinearLayout.class);
    target.mEtOpenPark = Utils.findRequiredViewAsType(source, R.id.et_open_park, "field 'mEtOpenPark'", ClearEditText.class);
    target.mLlOpenKeys = Utils.findRequiredViewAsType(source, R.id.ll_open_keys, "field 'mLlOpenKeys'", LinearLayout.class);
    target.mEtOpenKeys = Utils.findRequiredViewAsType(source, R.id.et_open_keys, "field 'mEtOpenKeys'", ClearEditText.class);
    target.mLlOpenTime = Utils.findRequiredViewAsType(source, R.id.ll_open_time, "field 'mLlOpenTime'", LinearLayout.class);
    // et_open_time is both a field and a click source: the view is found once, cast for the field,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.et_open_time, "field 'mEtOpenTime' and method 'onTextClick'");
    target.mEtOpenTime = Utils.castView(view, R.id.et_open_time, "field 'mEtOpenTime'", ClearEditText.class);
    etOpenTimeView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable has run on the
    // main thread, so a quick double tap reaches onTextClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    // iv_open_back, tv_open_cars, ll_y, text_pay_order and tv_more are bound for clicks only; the
    // activity gets no field for them, and each click arrives at onTextClick with the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_open_back, "method 'onTextClick'");
    ivOpenBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_cars, "method 'onTextClick'");
    tvOpenCarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_y, "method 'onTextClick'");
    llYView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_pay_order, "method 'onTextClick'");
    textPayOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onTextClick'");
    tvMoreView = view;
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
    OpenOrder2Activity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops referring to the activity.
    this.target = null;

    // Nulling the fields drops the activity's references to the view tree.
    target.mRecyclerViewService = null;
    target.mRecyclerViewType = null;
    target.mTextViewCouponMoney = null;
    target.mTvServiceNum = null;
    target.mTextViewTotal = null;
    target.mTextViewTip = null;
    target.mTabLayout = null;
    target.mEditTextInput = null;
    target.mTextViewServiceTime = null;
    target.mEtOpenNums = null;
    target.mEtOpenMobi = null;
    target.mLlOpenPark = null;
    target.mEtOpenPark = null;
    target.mLlOpenKeys = null;
    target.mEtOpenKeys = null;
    target.mLlOpenTime = null;
    target.mEtOpenTime = null;

    // Each anonymous listener captures target, so without detaching it a view that outlives the
    // activity would keep the activity reachable.
    etOpenTimeView.setOnClickListener(null);
    etOpenTimeView = null;
    ivOpenBackView.setOnClickListener(null);
    ivOpenBackView = null;
    tvOpenCarsView.setOnClickListener(null);
    tvOpenCarsView = null;
    llYView.setOnClickListener(null);
    llYView = null;
    textPayOrderView.setOnClickListener(null);
    textPayOrderView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
  }
}
