/*
 * Base screen that inflates a shared frame with a title, a back button and a loading view, and
 * places the subclass layout inside it. That layout stays hidden until showSuccessStateLayout
 * hides the loading view and shows it. onCreate registers the activity with the activity tracker,
 * binds ButterKnife after the subclass layout is added, then calls initView and then
 * initCurrentData. onDestroy dismisses the dialog, unbinds and unregisters.
 */
package com.belsatec.user.refreshview.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.ui.dialogs.CCXToast;
import com.belsatec.user.ui.dialogs.LoadingDialog;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 列表页基类: 标题栏 + 状态布局(加载中/内容), 加载框, 提示; initView 之后加载数据
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    private Unbinder mUnbinder;
    private LoadingDialog mLoadingDialog;
    private View mContent;

    protected abstract int getViewId();

    protected abstract void initView(Bundle savedInstanceState);

    // 首次加载数据
    protected void initCurrentData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityControllUtils.getActivityControllUtils().addActivity(this);
        setContentView(R.layout.activity_refresh_base);
        ViewGroup state = findViewById(R.id.refresh_state);
        // Inflated with the container as parent but not attached, so the layout params come from
        // the container and addView attaches it once.
        mContent = LayoutInflater.from(this).inflate(getViewId(), state, false);
        mContent.setVisibility(View.GONE);
        state.addView(mContent);
        findViewById(R.id.refresh_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Bound only after the subclass layout is in the hierarchy, so annotated views inside it
        // can be found.
        mUnbinder = ButterKnife.bind(this);
        initView(savedInstanceState);
        initCurrentData();
    }

    protected void setToolbarTitle(String title) {
        ((TextView) findViewById(R.id.refresh_title)).setText(title);
    }

    protected void showSuccessStateLayout() {
        findViewById(R.id.refresh_loading).setVisibility(View.GONE);
        mContent.setVisibility(View.VISIBLE);
    }

    protected void showLoading(String msg) {
        // The dialog is created on first use and reused after that.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.showLoading(msg);
    }

    protected void dismissLoading() {
        // Does nothing when no dialog was ever created or it is already hidden.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    protected void showToast(String msg) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            CCXToast.getCCXToast(this).showToast(msg);
        }
    }

    protected boolean isLoginBase() {
        // Logged in means only that a stored userInfo object exists.
        return SpUtils.getmSpUtils(this).getObjectByInput("userInfo") != null;
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        mUnbinder.unbind();
        ActivityControllUtils.getActivityControllUtils().removeActivity(this);
        super.onDestroy();
    }
}
