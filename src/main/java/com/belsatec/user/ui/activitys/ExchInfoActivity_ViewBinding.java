/*
 * Binds ExchInfoActivity's views. The constructor finds the code field and the done button in the
 * given root view and routes button clicks through a debouncing listener to onTextClick. unbind
 * clears the field and the listener and may run only once; a second call throws
 * IllegalStateException.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.ClearEditText;

public class ExchInfoActivity_ViewBinding implements Unbinder {
    private ExchInfoActivity target;

    private View view2131231532;

    @UiThread
    public ExchInfoActivity_ViewBinding(ExchInfoActivity target) {
        // The one-argument form uses the window's decor view as the root, so the activity's
        // content layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExchInfoActivity_ViewBinding(final ExchInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mEtExchCode = Utils.findRequiredViewAsType(source, R.id.et_exch_code, "field 'mEtExchCode'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_exch_done, "method 'onTextClick'");
        view2131231532 = view;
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
        ExchInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtExchCode = null;

        // Removing the anonymous listener drops its reference to the activity.
        view2131231532.setOnClickListener(null);
        view2131231532 = null;
    }
}
