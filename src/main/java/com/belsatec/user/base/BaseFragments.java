/*
 * Mirrors BaseActivity for fragments. When isUseTitle is true, onCreateView wraps the subclass
 * layout in the same title frame with BaseActivity.BaseTitle and hides the back arrow; it then
 * binds ButterKnife to the returned root and calls initView. The loading, toast, finish and login
 * helpers cast mContext to BaseActivity, so the host must be a BaseActivity and the fragment must
 * be attached.
 */
package com.belsatec.user.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsatec.user.R;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 碎片基类: 与 BaseActivity 相同的服务, 标题栏在碎片内
 */
public abstract class BaseFragments extends Fragment {
    /**
     * Set in onAttach, and every delegating helper below depends on it.
     */
    protected Context mContext;
    private Unbinder mUnbinder;
    private BaseActivity.BaseTitle mBaseTitle;

    public abstract int getContentLayout();

    public abstract void initView();

    public boolean isUseTitle() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root;
        if (isUseTitle()) {
            // The container is passed for layout params, but the view is not attached; the
            // fragment manager adds the returned root.
            root = inflater.inflate(R.layout.activity_base, container, false);
            inflater.inflate(getContentLayout(), (ViewGroup) root.findViewById(R.id.base_content), true);
            mBaseTitle = new BaseActivity.BaseTitle(root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAct();
                }
            });
            // The back arrow is hidden by default, while the left name still finishes the host
            // activity through finishAct.
            mBaseTitle.setBack(false);
        } else {
            root = inflater.inflate(getContentLayout(), container, false);
        }
        // Binds against root because the fragment has no view of its own while onCreateView is
        // still running.
        mUnbinder = ButterKnife.bind(this, root);
        initView();
        return root;
    }

    public void setBaseTitleBg(boolean flag, int colorRes) {
        mBaseTitle.setBg(colorRes);
    }

    public void setTextViewLeftName(int drawableRes, String title) {
        mBaseTitle.setLeftName(drawableRes, title);
    }

    public void setLoaddingMsg(boolean flag, String msg) {
        ((BaseActivity) mContext).setLoaddingMsg(flag, msg);
    }

    public void setLoaddingDimiss() {
        ((BaseActivity) mContext).setLoaddingDimiss();
    }

    public void showMsg(String msg) {
        ((BaseActivity) mContext).showMsg(msg);
    }

    public void startAct(Intent intent) {
        startActivity(intent);
    }

    /**
     * Finishes the host activity, not just this fragment.
     */
    public void finishAct() {
        ((BaseActivity) mContext).finishAct();
    }

    public boolean isLoginBase() {
        return ((BaseActivity) mContext).isLoginBase();
    }

    @Override
    public void onDestroyView() {
        // Unbinding in onDestroyView drops view references, because the fragment itself can
        // outlive its view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
