/*
 * Binds WalletRecordActivity's views by id into its fields and sends taps on text_trans and
 * text_mouth to onTextClick through debouncing listeners. The two View fields keep the clicked
 * views so that unbind can detach their listeners. unbind also nulls every bound field and the
 * target.
 */
package com.belsatec.user.ui.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belsatec.user.R;

public class WalletRecordActivity_ViewBinding implements Unbinder {
    private WalletRecordActivity target;

    private View view2131231450;
    private View view2131231399;

    @UiThread
    public WalletRecordActivity_ViewBinding(WalletRecordActivity target) {
        // Searches the activity's decor view, so the content layout must already be set;
        // findRequiredView throws if an id is missing.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletRecordActivity_ViewBinding(final WalletRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.text_trans, "field 'mTextViewTrans' and method 'onTextClick'");
        target.mTextViewTrans = Utils.castView(view, R.id.text_trans, "field 'mTextViewTrans'", TextView.class);
        // Kept only so that unbind can remove this view's click listener.
        view2131231450 = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_mouth, "field 'text_mouth' and method 'onTextClick'");
        target.text_mouth = Utils.castView(view, R.id.text_mouth, "field 'text_mouth'", TextView.class);
        view2131231399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextClick(p0);
            }
        });
        target.text_total = Utils.findRequiredViewAsType(source, R.id.text_total, "field 'text_total'", TextView.class);
        target.mTextViewTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'mTextViewTip'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletRecordActivity target = this.target;
        // The first call nulls target, so a second unbind throws and the binding can be used only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewTrans = null;
        target.text_mouth = null;
        target.text_total = null;
        target.mTextViewTip = null;
        target.mRecyclerView = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener objects.
        view2131231450.setOnClickListener(null);
        view2131231450 = null;
        view2131231399.setOnClickListener(null);
        view2131231399 = null;
    }
}
