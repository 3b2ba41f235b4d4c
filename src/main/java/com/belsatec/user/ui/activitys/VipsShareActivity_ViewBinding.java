/*
 * Connects VipsShareActivity to its layout. It looks up the image view and routes clicks on the
 * three share buttons to onTextClick through debouncing listeners. unbind reverses this exactly
 * once: it clears the activity's field and detaches every listener.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class VipsShareActivity_ViewBinding implements Unbinder {
    private VipsShareActivity target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View view2131231575;
    private View view2131231574;
    private View view2131231563;

    @UiThread
    public VipsShareActivity_ViewBinding(VipsShareActivity target) {
        // Uses the window's decor view as the root in which all views are searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VipsShareActivity_ViewBinding(final VipsShareActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field in the error raised when the id is missing from
        // the layout.
        target.mIvWebsView = Utils.findRequiredViewAsType(source, R.id.iv_webs_view, "field 'mIvWebsView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_invite_wxmt, "method 'onTextClick'");
        view2131231575 = view;
        // Butter Knife's debouncing listener drops clicks that follow too quickly after one
        // already being handled, so one tap does not start two loads.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        VipsShareActivity target = this.target;
        // A second unbind throws instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the views are released, so the binding no longer points
        // to the activity.
        this.target = null;

        target.mIvWebsView = null;

        view2131231575.setOnClickListener(null);
        view2131231575 = null;
        view2131231574.setOnClickListener(null);
        view2131231574 = null;
        view2131231563.setOnClickListener(null);
        view2131231563 = null;
    }
}
