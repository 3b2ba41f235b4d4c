/*
 * Binds the plate, city and result views of the query screen into the fragment. Clicks on the
 * select and query texts go to the fragment's onTextClick, which switches on the view id. The
 * constructor runs once on the inflated root, and unbind reverses it and throws if it is called
 * again.
 */
package com.belsatec.user.ui.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class WZFragment_ViewBinding implements Unbinder {
  private WZFragment target;

  private View textSelectView;
  private View textQueryView;

  @UiThread
  public WZFragment_ViewBinding(final WZFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is not of the given class, and names
    // the field in the message.
    target.mEditTextCar = Utils.findRequiredViewAsType(source, R.id.edit_car, "field 'mEditTextCar'", EditText.class);
    target.mEditTextCity = Utils.findRequiredViewAsType(source, R.id.edit_city, "field 'mEditTextCity'", EditText.class);
    target.mTextViewResult = Utils.findRequiredViewAsType(source, R.id.text_result, "field 'mTextViewResult'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.text_select, "method 'onTextClick'");
    textSelectView = view;
    // The debouncing listener ignores a repeated tap that is delivered before the previous tap has
    // been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_query, "method 'onTextClick'");
    textQueryView = view;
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
    WZFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextCar = null;
    target.mEditTextCity = null;
    target.mTextViewResult = null;

    // Listeners are cleared before the fields are nulled, so the views keep no path back to the
    // fragment.
    textSelectView.setOnClickListener(null);
    textSelectView = null;
    textQueryView.setOnClickListener(null);
    textQueryView = null;
  }
}
