/*
 * Binds the guide button view, start text and view pager of a GuideActivity, and releases them on
 * unbind. There is only the two-argument constructor, so the caller must pass the root view that
 * holds the three ids.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belsatec.user.ui.view.GuideButtonView;
import com.belsatec.user.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // Each lookup is required; ButterKnife throws, naming the field, if an id is missing or the
    // view has another type.
    target.mGuideButtonView = Utils.findRequiredViewAsType(source, R.id.guide_button, "field 'mGuideButtonView'", GuideButtonView.class);
    target.mTextViewSelect = Utils.findRequiredViewAsType(source, R.id.text_start, "field 'mTextViewSelect'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // target is nulled below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideButtonView = null;
    target.mTextViewSelect = null;
    target.mViewPager = null;
  }
}
