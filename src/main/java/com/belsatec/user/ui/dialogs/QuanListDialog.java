/*
 * A bottom sheet that shows the stored user's avatar and nickname and routes taps to the user's
 * own page or to the video, image or article screens. build must be called after construction to
 * fill the header from the "userInfo" object in SpUtils. isLoginBase reads the same key on each
 * tap, so logging in or out while the sheet is open changes where taps go but not the header. Each
 * navigation branch dismisses the sheet and sends users with no stored object to LoginActivity
 * instead.
 */
package com.belsatec.user.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.ui.activitys.LoginActivity;
import com.belsatec.user.ui.activitys.QuanAticleActivity;
import com.belsatec.user.ui.activitys.QuanImageActivity;
import com.belsatec.user.ui.activitys.QuanVideoActivity;
import com.belsatec.user.ui.fragments.QuanMineActivity;
import com.belsatec.user.ui.view.RoundImageView;
import com.belsatec.user.utils.ActivityUtils;
import com.belsatec.user.utils.GlideUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StringUtils;

public class QuanListDialog extends Dialog {

    @BindView(R.id.iv_mine_head)
    RoundImageView mIvMineHead;
    @BindView(R.id.tv_mine_name)
    TextView mTvMineName;

    private Context mContext;

    public QuanListDialog(Context context) {
        this(context, 0);
        this.mContext = context;
    }

    public QuanListDialog(Context context, int themeResId) {
        // BottomDialogStyle is applied whatever theme value is passed.
        super(context, R.style.BottomDialogStyle);
        this.mContext = context;
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_quan_list, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // A factor of 1.0 makes the sheet as wide as the screen in pixels.
        params.width = (int) (d.widthPixels * 1.0);
        dialogWindow.setAttributes(params);
        // This sheet closes on outside touches and on cancel.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public QuanListDialog build() {
        initLoginData();

        return this;
    }

    private void initLoginData() {
        // A missing userInfo object is treated as logged out and shows the default head with a
        // placeholder name.
        NetUserInfoModel infoModel = (NetUserInfoModel) SpUtils.getmSpUtils(mContext).getObjectByInput("userInfo");
        if (infoModel == null) {
            GlideUtils.loadWithDefult(R.drawable.ic_mine_head, mIvMineHead);
            mTvMineName.setText("未登录");
        } else {
            // An empty avatar falls back to the default head image instead of loading an empty
            // address.
            if (StringUtils.isNull(infoModel.getAvatar())) {
                GlideUtils.loadWithDefult(R.drawable.ic_mine_head, mIvMineHead);
            } else {
                GlideUtils.loadWithDefult("" + infoModel.getAvatar(), mIvMineHead);
            }
            mTvMineName.setText(infoModel.getNickname());
        }
    }

    @OnClick({R.id.iv_mine_head, R.id.tv_mine_name, R.id.ll_root_view, R.id.iv_quan_back, R.id.tv_quan_video
            , R.id.tv_quan_image, R.id.tv_quan_aticle})
    public void onTextClick(View view) {
        switch (view.getId()) {
            // Head and name share one branch: the user's own page when logged in, otherwise login.
            case R.id.iv_mine_head:
            case R.id.tv_mine_name:
                if (!isLoginBase()) {
                    ActivityUtils.launchActivity(mContext, LoginActivity.class);
                    dismiss();
                } else {
                    ActivityUtils.launchActivity(mContext, QuanMineActivity.class);
                    dismiss();
                }
                break;
            // The root view and the back button only close the sheet.
            case R.id.ll_root_view:
            case R.id.iv_quan_back:
                dismiss();
                break;
            // Each content entry requires a stored user, and the sheet closes whichever screen
            // opens.
            case R.id.tv_quan_video:
                if (!isLoginBase()) {
                    ActivityUtils.launchActivity(mContext, LoginActivity.class);
                    dismiss();
                } else {
                    ActivityUtils.launchActivity(mContext, QuanVideoActivity.class);
                    dismiss();
                }
                break;
            case R.id.tv_quan_image:
                if (!isLoginBase()) {
                    ActivityUtils.launchActivity(mContext, LoginActivity.class);
                    dismiss();
                } else {
                    ActivityUtils.launchActivity(mContext, QuanImageActivity.class);
                    dismiss();
                }
                break;
            case R.id.tv_quan_aticle:
                if (!isLoginBase()) {
                    ActivityUtils.launchActivity(mContext, LoginActivity.class);
                    dismiss();
                } else {
                    ActivityUtils.launchActivity(mContext, QuanAticleActivity.class);
                    dismiss();
                }
                break;
        }
    }

    public boolean isLoginBase() {
        // Logged in means any object is stored under "userInfo"; its fields are not checked.
        return SpUtils.getmSpUtils(mContext).getObjectByInput("userInfo") != null;
    }
}
