/*
 * A top-anchored, full-width banner dialog with four modes sharing one layout: a blocking progress
 * message, a login prompt, and success and warning notices that close themselves after three
 * seconds. Each show method first sets which views are visible, the message and the background
 * color, then shows the dialog. All modes share one delayed runnable on CommonUtils's handler, and
 * each either cancels it or reschedules it, so an older timer cannot close a newer message. The
 * context is cast to Activity when the timer fires, so it must be an Activity.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.ui.activitys.LoginActivity;
import com.belsatec.user.utils.ActivityUtils;
import com.belsatec.user.utils.CommonUtils;

public class LoadingDialog extends Dialog {


    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.iv_iconres)
    ImageView mIvIconres;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.root_back)
    LinearLayout mRootBack;
    @BindView(R.id.tv_gologin)
    TextView mTvGoLogin;

    private Context mContext;

    public LoadingDialog(Context context) {
        // The second constructor applies LoadingDialogStyle whatever theme value is passed.
        this(context, 0);
        this.mContext = context;
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, R.style.LoadingDialogStyle);
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_loading, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // A factor of 1.0 makes the window as wide as the screen in pixels.
        params.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(params);

        // Touches outside the banner do not close it.
        setCanceledOnTouchOutside(false);
    }

    public LoadingDialog showLoading(String message) {
        // Clearing FLAG_NOT_FOCUSABLE lets the dialog take focus and input again after a success
        // or warning notice made it non-focusable.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        // Loading mode has no timer. The caller must dismiss it, so a pending auto-dismiss is removed.
        CommonUtils.getHandler().removeCallbacks(mLoadingRunnable);
        mPbLoading.setVisibility(View.VISIBLE);
        mIvIconres.setVisibility(View.GONE);
        mTvGoLogin.setVisibility(View.GONE);
        mTvMessage.setText(message);
        mRootBack.setBackgroundColor(mContext.getResources().getColor(R.color.color_success));

        show();
        return this;
    }

    /**
     * Shows a persistent login prompt with a link; like loading mode it has no timer and stays
     * until dismissed or the link is tapped.
     */
    public LoadingDialog showLogining() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        CommonUtils.getHandler().removeCallbacks(mLoadingRunnable);

        mPbLoading.setVisibility(View.GONE);
        mIvIconres.setVisibility(View.VISIBLE);
        mTvGoLogin.setVisibility(View.VISIBLE);
        mTvMessage.setText("请登录后操作");
        mRootBack.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
        mIvIconres.setImageResource(R.drawable.ic_snack_warning);

        show();
        return this;
    }

    public LoadingDialog showSuccess(String message) {
        // With FLAG_NOT_FOCUSABLE, key events and touches outside the banner go to the window
        // behind, so the screen stays usable while the notice shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        mPbLoading.setVisibility(View.GONE);
        mIvIconres.setVisibility(View.VISIBLE);
        mTvGoLogin.setVisibility(View.GONE);
        mTvMessage.setText(message);
        mRootBack.setBackgroundColor(mContext.getResources().getColor(R.color.color_success));
        mIvIconres.setImageResource(R.drawable.ic_snack_success);

        show();

        // Removing before posting keeps a single pending timer, so the dialog closes 3000 ms after
        // the latest notice rather than an earlier one.
        CommonUtils.getHandler().removeCallbacks(mLoadingRunnable);
        CommonUtils.getHandler().postDelayed(mLoadingRunnable, 3000);

        return this;
    }

    public LoadingDialog showWarning(String message) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);

        mPbLoading.setVisibility(View.GONE);
        mIvIconres.setVisibility(View.VISIBLE);
        mTvGoLogin.setVisibility(View.GONE);
        mTvMessage.setText(message);
        mRootBack.setBackgroundColor(mContext.getResources().getColor(R.color.light_red));
        mIvIconres.setImageResource(R.drawable.ic_snack_warning);

        show();

        CommonUtils.getHandler().removeCallbacks(mLoadingRunnable);
        CommonUtils.getHandler().postDelayed(mLoadingRunnable, 3000);

        return this;
    }

    @OnClick(R.id.tv_gologin)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gologin:
                // Opens the login screen, then closes the prompt.
                ActivityUtils.launchActivity(mContext, LoginActivity.class);
                dismiss();
                break;
        }
    }

    //delayed auto dismiss
    private Runnable mLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // Skips the dismiss when the host activity is finishing.
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                dismiss();
            }
        }
    };

}
