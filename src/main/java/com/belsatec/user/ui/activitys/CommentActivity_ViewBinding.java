/*
 * Binds CommentActivity's views for ButterKnife. The constructor looks up three TextViews and an
 * EditText by resource id and assigns them to the activity's fields. It then attaches click
 * listeners to four more views, and each listener forwards to the activity's single onTextClick
 * handler. The clicked View is passed through, so onTextClick has to tell the views apart by id.
 * unbind undoes all of this and may run only once.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * These four views are kept only so that unbind can detach their listeners, because the activity
   * has no fields for them.
   */
  private View viewRlPoor;
  private View viewRlGenerally;
  private View viewRlGood;
  private View viewTvSubmit;

  /**
   * Uses the window's decor view as the search root, so every id is looked up across the whole
   * window.
   */
  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * If an id is missing or its view has the wrong class, the Utils lookup throws at once, with the
   * field or method name in the message.
   */
  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    target.tvPoor = Utils.findRequiredViewAsType(source, R.id.tv_poor, "field 'tvPoor'", TextView.class);
    target.tvGenerally = Utils.findRequiredViewAsType(source, R.id.tv_generally, "field 'tvGenerally'", TextView.class);
    target.tvGood = Utils.findRequiredViewAsType(source, R.id.tv_good, "field 'tvGood'", TextView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.rl_poor, "method 'onTextClick'");
    viewRlPoor = view;
    // DebouncingOnClickListener drops a repeat click that arrives before its re-enable step has
    // run on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_generally, "method 'onTextClick'");
    viewRlGenerally = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_good, "method 'onTextClick'");
    viewRlGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onTextClick'");
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTextClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException, so nulled views are
   * never dereferenced. Nulling the fields and listeners leaves neither side holding references
   * after unbinding.
   */
  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoor = null;
    target.tvGenerally = null;
    target.tvGood = null;
    target.etComment = null;

    viewRlPoor.setOnClickListener(null);
    viewRlPoor = null;
    viewRlGenerally.setOnClickListener(null);
    viewRlGenerally = null;
    viewRlGood.setOnClickListener(null);
    viewRlGood = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
