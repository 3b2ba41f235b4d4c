/*
 * Binds InviteCodeActivity's banner field and its four buttons to the activity, and releases them
 * in unbind. The constructor looks up each required view in the given source, stores the banner on
 * the target, and attaches a DebouncingOnClickListener to each button that forwards the clicked
 * view to onTextClick, where the view's id picks the action. Each button is kept in a field so
 * that unbind can clear its listener, and unbind can run only once.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.BannerView;

public class InviteCodeActivity_ViewBinding implements Unbinder {
    private InviteCodeActivity target;

    private View view2131231575;
    private View view2131231574;
    private View view2131231563;
    private View view2131231567;

    @UiThread
    public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
        // The one-argument form binds against the window's decor view, so the activity's content
        // view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
        this.target = target;

        // The lookup fails, naming the given field description, if the id is absent from source.
        target.mBvHomeHead = Utils.findRequiredViewAsType(source, R.id.bv_home_head, "field 'mBvHomeHead'", BannerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_invite_wxmt, "method 'onTextClick'");
        view2131231575 = view;
        // The debouncing listener drops repeat clicks that arrive too quickly, so a double tap
        // does not start two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_wxfd, "method 'onTextClick'");
        view2131231574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_down, "method 'onTextClick'");
        view2131231563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_invite_show, "method 'onTextClick'");
        view2131231567 = view;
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
        InviteCodeActivity target = this.target;
        // A null target marks the binding as already released, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the banner field and the stored views means the binding no longer holds the
        // activity's views after unbind.
        target.mBvHomeHead = null;
        view2131231575.setOnClickListener(null);
        view2131231575 = null;
        view2131231574.setOnClickListener(null);
        view2131231574 = null;
        view2131231563.setOnClickListener(null);
        view2131231563 = null;
        view2131231567.setOnClickListener(null);
        view2131231567 = null;
    }
}
