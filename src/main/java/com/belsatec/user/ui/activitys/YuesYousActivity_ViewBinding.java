/*
 * Binds YuesYousActivity's list and empty-state views from the layout and sends clicks on
 * tv_yous_done to onTextClick through a listener that filters rapid repeat clicks. The clicked
 * view is kept so unbind can detach its listener. unbind clears the two fields and that listener
 * and may run only once.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.refreshview.LRecyclerView;

public class YuesYousActivity_ViewBinding implements Unbinder {
  private YuesYousActivity target;

  private View view2131231866;

  @UiThread
  public YuesYousActivity_ViewBinding(YuesYousActivity target) {
    // With only the activity given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuesYousActivity_ViewBinding(final YuesYousActivity target, View source) {
    this.target = target;

    View view;
    target.mLvListView = Utils.findRequiredViewAsType(source, R.id.lv_list_view, "field 'mLvListView'", LRecyclerView.class);
    target.mLlListNone = Utils.findRequiredViewAsType(source, R.id.ll_list_none, "field 'mLlListNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_yous_done, "method 'onTextClick'");
    view2131231866 = view;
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
    YuesYousActivity target = this.target;
    // A second unbind fails fast instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvListView = null;
    target.mLlListNone = null;

    view2131231866.setOnClickListener(null);
    view2131231866 = null;
  }
}
