/*
 * Fills OpenTimeDialog's two list views and its cancel text from a root view supplied by the
 * caller, and clears them again on unbind. Only the two-argument constructor exists, so the caller
 * always chooses the root.
 */
package com.belsatec.user.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class OpenTimeDialog_ViewBinding implements Unbinder {
  private OpenTimeDialog target;

  @UiThread
  public OpenTimeDialog_ViewBinding(OpenTimeDialog target, View source) {
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
    target.mListView1 = Utils.findRequiredViewAsType(source, R.id.list_view1, "field 'mListView1'", ListView.class);
    target.mTxtCancel = Utils.findRequiredViewAsType(source, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenTimeDialog target = this.target;
    // Guards against a second unbind. The target reference is dropped before its fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mListView = null;
    target.mListView1 = null;
    target.mTxtCancel = null;
  }
}
