/*
 * Binds VersionDialog's view fields and click handlers for ButterKnife, and clears them again in
 * unbind. ButterKnife.bind(this, view) in VersionDialog reaches the two-argument constructor with
 * the inflated layout as the source, and both clickable views are routed to onViewClicked.
 */
package com.belsatec.user.ui.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class VersionDialog_ViewBinding implements Unbinder {
    private VersionDialog target;

    /**
     * Kept only so that unbind can remove the listeners set here.
     */
    private View txtCancelView;
    private View txtConfirmView;

    @UiThread
    public VersionDialog_ViewBinding(VersionDialog target) {
        // Uses the dialog's decor view as the source when none is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VersionDialog_ViewBinding(VersionDialog target, View source) {
        this.target = target;

        // The findRequired calls throw when an id is missing from the source, so a layout without
        // one of these views fails at bind time instead of later.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtStart = Utils.findRequiredViewAsType(source, R.id.txt_start, "field 'mTxtStart'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.txt_cancel, "field 'mTxtCancel' and method 'onViewClicked'");
        target.mTxtCancel = Utils.castView(view, R.id.txt_cancel, "field 'mTxtCancel'", TextView.class);
        txtCancelView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
        view = Utils.findRequiredView(source, R.id.txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
        target.mTxtConfirm = Utils.castView(view, R.id.txt_confirm, "field 'mTxtConfirm'", TextView.class);
        txtConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VersionDialog target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtStart = null;
        target.mTxtCancel = null;
        target.mViewLine = null;
        target.mTxtConfirm = null;

        txtCancelView.setOnClickListener(null);
        txtCancelView = null;
        txtConfirmView.setOnClickListener(null);
        txtConfirmView = null;
    }
}
