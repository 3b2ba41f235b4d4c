/*
 * Gives each screen that extends it one shared setup. onCreate either nests the subclass layout
 * inside a common title-bar frame or uses that layout alone, then paints the content background,
 * binds ButterKnife views and calls initView, so initView can use the bound views. Each activity
 * is registered with ActivityControllUtils on create and removed on destroy. The title helpers
 * forward to a BaseTitle, which exists only when isUseTitle returned true. The loading dialog is
 * created lazily and dismissed in onDestroy, and LoadingBitmapTarget lets a failed image load end
 * the loading state.
 */
package com.belsatec.user.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.bumptech.glide.request.target.SimpleTarget;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类: 可选的标题栏 + 内容布局, 加载框, 提示
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate so subclasses and anonymous callbacks can use it as a
     * Context.
     */
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * Created on the first setLoaddingMsg call and reused by every later call.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Stays null when isUseTitle returns false, so the title setters below work only with the
     * title layout.
     */
    private BaseTitle mBaseTitle;

    /**
     * Layout resource that is either nested into base_content or used as the whole content view.
     */
    public abstract int getContentLayout();

    /**
     * Called at the end of onCreate, after binding, so bound views are ready here.
     */
    public abstract void initView();

    /**
     * Returns a color resource id, not a color value; onCreate resolves it with ContextCompat for
     * the content background.
     */
    public int getActivityBG() {
        return R.color.color_bg;
    }

    public boolean isUseTitle() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityControllUtils.getActivityControllUtils().addActivity(this);
        // Read once before setContentView, so changing the answer of isUseTitle later has no
        // effect.
        if (isUseTitle()) {
            // Inflated without a parent because this view becomes the root handed to
            // setContentView.
            View root = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
            // attachToRoot true puts the subclass layout inside the base_content container rather
            // than returning it as a separate view.
            LayoutInflater.from(this).inflate(getContentLayout(), (ViewGroup) root.findViewById(R.id.base_content), true);
            setContentView(root);
            // The back arrow and the left name both go through finishAct, so a subclass that
            // overrides finishAct changes what both do.
            mBaseTitle = new BaseTitle(root, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishAct();
                }
            });
        } else {
            setContentView(getContentLayout());
        }
        // android.R.id.content exists in both branches, so the background is applied the same way
        // with or without the title bar.
        findViewById(android.R.id.content).setBackgroundColor(ContextCompat.getColor(this, getActivityBG()));
        // Binding has to follow setContentView so ButterKnife can find the subclass views, and
        // initView comes after it so it can use them.
        mUnbinder = ButterKnife.bind(this);
        initView();
    }

    public void setBaseTitleBg(boolean flag, int colorRes) {
        mBaseTitle.setBg(colorRes);
    }

    public void setImageViewBack(boolean show) {
        mBaseTitle.setBack(show);
    }

    public void setTextViewContent(String title) {
        mBaseTitle.setTitle(title);
    }

    public void setTextViewLeftName(String title) {
        mBaseTitle.setLeftName(0, title);
    }

    public void setImageViewSub(String text, View.OnClickListener listener) {
        mBaseTitle.setSub(text, 0, listener);
    }

    public void setImageViewSub(String text, int colorRes, View.OnClickListener listener) {
        mBaseTitle.setSub(text, colorRes, listener);
    }

    /**
     * Skipped once the activity is finishing, so no dialog opens on a closing screen. Repeated
     * calls reuse the same dialog and only pass the new message.
     */
    public void setLoaddingMsg(boolean flag, String msg) {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.showLoading(msg);
    }

    public void setLoaddingDimiss() {
        // The null and isShowing checks let this run whether or not a dialog was ever shown, which
        // is how onDestroy calls it.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void showMsg(String msg) {
        // Null or empty messages are dropped rather than shown as a blank toast.
        if (!TextUtils.isEmpty(msg)) {
            CCXToast.getCCXToast(this).showToast(msg);
        }
    }

    public void startAct(Intent intent) {
        startActivity(intent);
    }

    public void startAct(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    public void finishAct() {
        finish();
    }

    /**
     * Logged in means a non-null object is stored under the userInfo key. TrackSearchActivity
     * removes that key when it receives code 250.
     */
    public boolean isLoginBase() {
        return SpUtils.getmSpUtils(this).getObjectByInput("userInfo") != null;
    }

    @Override
    protected void onDestroy() {
        // Closes any open loading dialog while the activity is still alive, before super.onDestroy
        // runs.
        setLoaddingDimiss();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        // Pairs with addActivity in onCreate, so the tracked list drops this activity.
        ActivityControllUtils.getActivityControllUtils().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 标题栏: 返回, 左侧名称, 标题, 右侧文字按钮
     */
    static class BaseTitle {
        private View mBar;
        private View mBack;
        private TextView mLeft;
        private TextView mTitle;
        private TextView mSub;

        /**
         * Looks up all five views in the given root, which must contain the activity_base title
         * views. BaseFragments passes its own root, so the same class serves fragments too.
         */
        BaseTitle(View root, View.OnClickListener back) {
            mBar = root.findViewById(R.id.base_title_bar);
            mBack = root.findViewById(R.id.base_back);
            mLeft = root.findViewById(R.id.base_left_name);
            mTitle = root.findViewById(R.id.base_title);
            mSub = root.findViewById(R.id.base_sub);
            mBack.setOnClickListener(back);
            mLeft.setOnClickListener(back);
        }

        /**
         * Takes a color resource id and resolves it with the bar's own context.
         */
        void setBg(int colorRes) {
            mBar.setBackgroundColor(ContextCompat.getColor(mBar.getContext(), colorRes));
        }

        void setBack(boolean show) {
            mBack.setVisibility(show ? View.VISIBLE : View.GONE);
        }

        void setTitle(String title) {
            mTitle.setText(title);
        }

        /**
         * A drawableRes of 0 means no left icon, as with any
         * setCompoundDrawablesWithIntrinsicBounds call. The view is made visible whenever a name
         * is set.
         */
        void setLeftName(int drawableRes, String title) {
            mLeft.setText(title);
            mLeft.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
            mLeft.setVisibility(View.VISIBLE);
        }

        void setSub(String text, int colorRes, View.OnClickListener listener) {
            mSub.setText(text);
            // A colorRes of 0 keeps the layout's text color; the two-argument setImageViewSub
            // passes 0.
            if (colorRes != 0) {
                mSub.setTextColor(ContextCompat.getColor(mSub.getContext(), colorRes));
            }
            mSub.setOnClickListener(listener);
            mSub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分享、保存用的图片目标: 图片取不到时关掉加载框并提示
     */
    protected abstract class LoadingBitmapTarget extends SimpleTarget<Bitmap> {
        /**
         * Handles only failure. Subclasses must implement onResourceReady themselves and end the
         * loading state there.
         */
        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
            // As an inner class, it calls the enclosing activity's dismiss and toast helpers
            // directly.
            setLoaddingDimiss();
            showMsg("图片加载失败");
        }
    }
}
