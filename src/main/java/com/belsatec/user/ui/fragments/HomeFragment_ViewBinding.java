/*
 * Attaches the home screen's views to HomeFragment fields and routes taps from nineteen views to a
 * single onViewClicked, which must tell them apart by view id. Three views (tv_home_addr,
 * tv_home_noti and iv_mine_head) are both fields and click targets. The four bottom images, the
 * notice icon, the ten top entries and the scan icon are click-only. Each clickable view is also
 * kept in a private field; unbind clears the fragment's fields, then detaches every listener, and
 * throws if called twice.
 */
package com.belsatec.user.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.ui.view.BannerView2;
import com.belsatec.user.ui.view.NoticeView;
import com.belsatec.user.ui.view.RoundImageView;
import com.belsatec.user.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * One field per clickable view. None of them is read except by unbind.
   */
  private View tvHomeAddrView;
  private View tvHomeNotiView;
  private View ivMineHeadView;
  private View ivHomeBot0View;
  private View ivHomeBot1View;
  private View ivHomeBot2View;
  private View ivHomeBot3View;
  private View ivHomeNotiView;
  private View tvHomeTop0View;
  private View tvHomeTop1View;
  private View tvHomeTop2View;
  private View tvHomeTop3View;
  private View tvHomeTop4View;
  private View tvHomeTop5View;
  private View tvHomeTop6View;
  private View tvHomeTop7View;
  private View tvHomeTop8View;
  private View tvHomeTop9View;
  private View ivHomeScanView;

  /**
   * target is final because every anonymous listener below captures it. source is the root view
   * searched for each id.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Every required lookup throws, naming the field, when the id is missing or the view has
    // another class, so the layout and the field types must match.
    target.mSlHomeView = Utils.findRequiredViewAsType(source, R.id.sl_home_view, "field 'mSlHomeView'", SwipeRefreshLayout.class);
    target.mBvHomeHead = Utils.findRequiredViewAsType(source, R.id.bv_home_head, "field 'mBvHomeHead'", BannerView2.class);
    // For views that are both a field and a click target, the view is found once untyped and then
    // cast to the field's class.
    View view = Utils.findRequiredView(source, R.id.tv_home_addr, "field 'mTvHomeAddr' and method 'onViewClicked'");
    target.mTvHomeAddr = Utils.castView(view, R.id.tv_home_addr, "field 'mTvHomeAddr'", TextView.class);
    // Remembered so that unbind can clear this listener later.
    tvHomeAddrView = view;
    // DebouncingOnClickListener drops taps that follow another one too closely, so rapid double
    // taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only text views like this one get a field but no listener.
    target.mTvHomeTian = Utils.findRequiredViewAsType(source, R.id.tv_home_tian, "field 'mTvHomeTian'", TextView.class);
    // The local view variable is reused for each clickable lookup. Each listener receives the
    // tapped view as p0, not this variable.
    view = Utils.findRequiredView(source, R.id.tv_home_noti, "field 'mTvHomeNoti' and method 'onViewClicked'");
    // Cast to the custom NoticeView rather than TextView, so the layout must use that class at
    // tv_home_noti.
    target.mTvHomeNoti = Utils.castView(view, R.id.tv_home_noti, "field 'mTvHomeNoti'", NoticeView.class);
    tvHomeNotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Three display-only text views are bound by the hour, minute and second ids, and no listener
    // is attached to them.
    target.mTvHomeHour = Utils.findRequiredViewAsType(source, R.id.tv_home_hour, "field 'mTvHomeHour'", TextView.class);
    target.mTvHomeMinu = Utils.findRequiredViewAsType(source, R.id.tv_home_minu, "field 'mTvHomeMinu'", TextView.class);
    target.mTvHomeSecn = Utils.findRequiredViewAsType(source, R.id.tv_home_secn, "field 'mTvHomeSecn'", TextView.class);
    target.mIvHomeMid1 = Utils.findRequiredViewAsType(source, R.id.iv_home_mid1, "field 'mIvHomeMid1'", ImageView.class);
    target.mTvHomeMid1 = Utils.findRequiredViewAsType(source, R.id.tv_home_mid1, "field 'mTvHomeMid1'", TextView.class);
    target.mIvHomeMid2 = Utils.findRequiredViewAsType(source, R.id.iv_home_mid2, "field 'mIvHomeMid2'", ImageView.class);
    target.mTvHomeMid2 = Utils.findRequiredViewAsType(source, R.id.tv_home_mid2, "field 'mTvHomeMid2'", TextView.class);
    // Three recycler views are bound by distinct ids. The binding attaches no adapter or layout
    // manager to them.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'mRecyclerView1'", RecyclerView.class);
    target.mRecyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'mRecyclerView2'", RecyclerView.class);
    // iv_mine_head is a RoundImageView field and also a click target.
    view = Utils.findRequiredView(source, R.id.iv_mine_head, "field 'mIvMineHead' and method 'onViewClicked'");
    target.mIvMineHead = Utils.castView(view, R.id.iv_mine_head, "field 'mIvMineHead'", RoundImageView.class);
    ivMineHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHomePoin = Utils.findRequiredViewAsType(source, R.id.tv_home_poin, "field 'mTvHomePoin'", TextView.class);
    target.mTvHomeNums = Utils.findRequiredViewAsType(source, R.id.tv_home_nums, "field 'mTvHomeNums'", TextView.class);
    // From here on the views are click-only. The description string mentions just the method, and
    // no fragment field receives these views.
    view = Utils.findRequiredView(source, R.id.iv_home_bot0, "method 'onViewClicked'");
    ivHomeBot0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_bot1, "method 'onViewClicked'");
    ivHomeBot1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_bot2, "method 'onViewClicked'");
    ivHomeBot2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four iv_home_bot views share one handler, so any behaviour specific to one button
    // depends on onViewClicked checking the id.
    view = Utils.findRequiredView(source, R.id.iv_home_bot3, "method 'onViewClicked'");
    ivHomeBot3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_home_noti is a click-only image, separate from the tv_home_noti field bound earlier. Both
    // reach the same handler.
    view = Utils.findRequiredView(source, R.id.iv_home_noti, "method 'onViewClicked'");
    ivHomeNotiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ten top entries, tv_home_top0 to tv_home_top9, are bound one after another in the same
    // way. A layout lacking any of them fails construction at that lookup.
    view = Utils.findRequiredView(source, R.id.tv_home_top0, "method 'onViewClicked'");
    tvHomeTop0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_top1, "method 'onViewClicked'");
    tvHomeTop1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_top2, "method 'onViewClicked'");
    tvHomeTop2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_top3, "method 'onViewClicked'");
    tvHomeTop3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_top4, "method 'onViewClicked'");
    tvHomeTop4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_top5, "method 'onViewClicked'");
    tvHomeTop5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_top6, "method 'onViewClicked'");
    tvHomeTop6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_top7, "method 'onViewClicked'");
    tvHomeTop7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_top8, "method 'onViewClicked'");
    tvHomeTop8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_home_top9, "method 'onViewClicked'");
    tvHomeTop9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This is the last lookup. If an earlier one throws, construction fails and the listeners
    // already set stay on their views, since no binding exists to unbind.
    view = Utils.findRequiredView(source, R.id.iv_home_scan, "method 'onViewClicked'");
    ivHomeScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must run at most once. CallSuper requires any overriding subclass to call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // The null check on target is what makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding holds no fragment reference even if a later line throws.
    this.target = null;

    // Nulls all eighteen view fields the constructor set, so the fragment keeps no references to
    // the old hierarchy.
    target.mSlHomeView = null;
    target.mBvHomeHead = null;
    target.mTvHomeAddr = null;
    target.mTvHomeTian = null;
    target.mTvHomeNoti = null;
    target.mTvHomeHour = null;
    target.mTvHomeMinu = null;
    target.mTvHomeSecn = null;
    target.mIvHomeMid1 = null;
    target.mTvHomeMid1 = null;
    target.mIvHomeMid2 = null;
    target.mTvHomeMid2 = null;
    target.mRecyclerView = null;
    target.mRecyclerView1 = null;
    target.mRecyclerView2 = null;
    target.mIvMineHead = null;
    target.mTvHomePoin = null;
    target.mTvHomeNums = null;

    // Each remembered clickable view has its listener removed and is then dropped; it is the
    // listener that captured the fragment.
    tvHomeAddrView.setOnClickListener(null);
    tvHomeAddrView = null;
    tvHomeNotiView.setOnClickListener(null);
    tvHomeNotiView = null;
    ivMineHeadView.setOnClickListener(null);
    ivMineHeadView = null;
    ivHomeBot0View.setOnClickListener(null);
    ivHomeBot0View = null;
    ivHomeBot1View.setOnClickListener(null);
    ivHomeBot1View = null;
    ivHomeBot2View.setOnClickListener(null);
    ivHomeBot2View = null;
    ivHomeBot3View.setOnClickListener(null);
    ivHomeBot3View = null;
    ivHomeNotiView.setOnClickListener(null);
    ivHomeNotiView = null;
    tvHomeTop0View.setOnClickListener(null);
    tvHomeTop0View = null;
    tvHomeTop1View.setOnClickListener(null);
    tvHomeTop1View = null;
    tvHomeTop2View.setOnClickListener(null);
    tvHomeTop2View = null;
    tvHomeTop3View.setOnClickListener(null);
    tvHomeTop3View = null;
    tvHomeTop4View.setOnClickListener(null);
    tvHomeTop4View = null;
    tvHomeTop5View.setOnClickListener(null);
    tvHomeTop5View = null;
    tvHomeTop6View.setOnClickListener(null);
    tvHomeTop6View = null;
    tvHomeTop7View.setOnClickListener(null);
    tvHomeTop7View = null;
    tvHomeTop8View.setOnClickListener(null);
    tvHomeTop8View = null;
    tvHomeTop9View.setOnClickListener(null);
    tvHomeTop9View = null;
    // The nineteen listener removals match the constructor's nineteen setOnClickListener calls one
    // for one. A view added there needs a matching pair of lines here.
    ivHomeScanView.setOnClickListener(null);
    ivHomeScanView = null;
  }
}
