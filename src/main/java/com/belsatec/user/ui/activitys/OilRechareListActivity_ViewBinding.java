package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class OilRechareListActivity_ViewBinding implements Unbinder {
  private OilRechareListActivity target;

  @UiThread
  public OilRechareListActivity_ViewBinding(OilRechareListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OilRechareListActivity_ViewBinding(OilRechareListActivity target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextViewTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OilRechareListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mTextViewTip = null;
  }
}
