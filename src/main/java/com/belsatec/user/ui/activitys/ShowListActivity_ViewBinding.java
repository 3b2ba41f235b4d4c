/*
 * Connects ShowListActivity's views for Butterknife. The constructor finds the banner and the
 * empty-list text and stores them in the activity's fields, and it routes clicks on the three
 * buttons to onTextClick. unbind undoes all of this. The three button views are kept in fields so
 * that unbind can remove their listeners.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;
import com.belsatec.user.ui.view.BannerView;

public class ShowListActivity_ViewBinding implements Unbinder {
    private ShowListActivity target;

    private View wxmtView;
    private View wxfdView;
    private View downView;

    @UiThread
    public ShowListActivity_ViewBinding(ShowListActivity target) {
        // When no source view is given, the activity's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShowListActivity_ViewBinding(final ShowListActivity target, View source) {
        this.target = target;
        // findRequiredView and findRequiredViewAsType fail when the id is absent from the layout,
        // and the quoted text names the field or method in that error.
        target.mBvHomeHead = Utils.findRequiredViewAsType(source, R.id.bv_home_head, "field 'mBvHomeHead'", BannerView.class);
        target.mTvListNull = Utils.findRequiredViewAsType(source, R.id.tv_list_null, "field 'mTvListNull'", TextView.class);
        View mtView = Utils.findRequiredView(source, R.id.tv_invite_wxmt, "method 'onTextClick'");
        wxmtView = mtView;
        // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
        // double tap does not start two bitmap loads.
        mtView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextClick(v);
            }
        });
        View fdView = Utils.findRequiredView(source, R.id.tv_invite_wxfd, "method 'onTextClick'");
        wxfdView = fdView;
        fdView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextClick(v);
            }
        });
        View invitDownView = Utils.findRequiredView(source, R.id.tv_invite_down, "method 'onTextClick'");
        downView = invitDownView;
        invitDownView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTextClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowListActivity target = this.target;
        // unbind may run only once. A second call throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBvHomeHead = null;
        target.mTvListNull = null;
        wxmtView.setOnClickListener(null);
        wxmtView = null;
        wxfdView.setOnClickListener(null);
        wxfdView = null;
        downView.setOnClickListener(null);
        downView = null;
    }
}
