/*
 * Signs a user in with a mobile number and an SMS code, and after certain logins offers a step for
 * entering an invite code. sendCode checks the number, disables the send button and requests a
 * code. On success the Handler counts time down once per second and re-enables the button at zero.
 * onLogin checks the inputs and the agreement checkbox, then login stores the returned user data
 * and token in SpUtils and AppConfigs.HEADER. After that it either finishes or shows InviteDialog,
 * whose confirm button calls startInvite. All three requests treat code 250 the same way: they
 * clear the stored userInfo and u_token, call ActivityControllUtils.remoteAll and open
 * MainActivity.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.AppConfigs;
import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.model.UseInfoModel;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.ui.dialogs.CCXToast;
import com.belsatec.user.ui.dialogs.InviteDialog;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StatusBarUtils;
import com.belsatec.user.utils.SystemUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_p)
    EditText mEditTextP;
    @BindView(R.id.edit_u)
    EditText mEditTextU;
    @BindView(R.id.text_send_code)
    TextView mTextViewCode;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;

    /**
     * Kept in a field so the confirm listener can read its text and onDestroy can dismiss it.
     */
    private InviteDialog mInviteDialog;

    @Override
    public int getActivityBG() {
        return R.color.text_white;
    }

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public void initView() {
        StatusBarUtils.statusBarLightMode(LoginActivity.this, true, R.color.white);
    }

    @OnClick({R.id.image_close, R.id.text_register, R.id.text_send_code, R.id.tv_protocol})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finishAct();
                break;
            case R.id.text_register:
                // Request code 1 is the value onActivityResult matches.
                startAct(new Intent(mContext, BindPhoneActivity.class), 1);
                break;
            case R.id.text_send_code:
                // Resetting to 60 here makes every resend start a full countdown; counting begins
                // only after the server accepts the request.
                time = 60;
                sendCode();

                break;
            case R.id.tv_protocol:
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("title", "平台用户协议和隐私政策");
                intent.putExtra("url", "http://static.example/Agreement/platformServices.html");
                startAct(intent);
                break;
        }
    }

    // 注册后已登录, 登录页一并关闭
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; only whether a login now exists decides whether this page
        // closes.
        if (requestCode == 1 && isLoginBase()) {
            finishAct();
        }
    }

    /**
     * true shows the waiting style and disables the button while a code is pending or counting
     * down; false restores the normal style and enables it.
     */
    private void send(boolean isSend) {
        if (isSend) {
            mTextViewCode.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_text_circle_split_s_bg));
            mTextViewCode.setTextColor(ContextCompat.getColor(mContext, R.color.text_flag));
            mTextViewCode.setEnabled(false);
        } else {
            mTextViewCode.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_login_send_bg));
            mTextViewCode.setTextColor(ContextCompat.getColor(mContext, R.color.base_color));
            mTextViewCode.setEnabled(true);
        }
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_login;
    }

    /**
     * Checks run in order: non-empty mobile, SystemUtils.isPhone, non-empty code, code length,
     * agreement checked. Only the first failure is reported, and nothing is sent.
     */
    public void onLogin(View view) {
        String code = mEditTextP.getText().toString();
        String mobile = mEditTextU.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showMsg("请输入手机号!");
        } else if (!SystemUtils.isPhone(mobile)) {
            showMsg("请输入正确的手机号!");
        } else if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码!");
        } else if (code.length() < 4) {
            showMsg("登录验证码至少4位");
        } else if (!mCbProtocol.isChecked()){
            showMsg("请同意用户协议和隐私政策");
        } else {
            login(mobile, code);
        }
    }


    private void login(String mobile, String code) {
        setLoaddingMsg(true, "正在登录中...");
        HashMap<String, String> mHashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        mHashMap.put("mobile", mobile);
        mHashMap.put("code", code);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).login(mHashMap).enqueue(new Callback<BaseResponse<UseInfoModel>>() {
            @Override
            public void onResponse(Call<BaseResponse<UseInfoModel>> call, Response<BaseResponse<UseInfoModel>> response) {
                setLoaddingDimiss();
                // A missing body is reported as a network problem, and nothing is stored.
                if (null == response || null == response.body()) {
                    showMsg("请检查网络配置!");
                    return;
                }
                // Code 250 clears the stored login and restarts at MainActivity without finishing
                // this activity directly.
                if (response.body().getCode() == 250) {
                    showMsg("" + response.body().getMessage());
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    ActivityControllUtils.getActivityControllUtils().remoteAll();
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startAct(intent);
                } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                    if (null != response.body().getData()) {
                        // The whole UseInfoModel is saved under userInfo first; if a UserInfoBean
                        // is present, that entry is overwritten below by a NetUserInfoModel built
                        // from it.
                        SpUtils.getmSpUtils(mContext).putObjectByInput("userInfo", response.body().getData());
                        // The token becomes the in-memory header at once and is also saved as
                        // u_token a few lines below, so later requests and later launches both see
                        // it.
                        AppConfigs.HEADER = response.body().getData().getToken();
                        UseInfoModel.UserInfoBean userInfoBean = response.body().getData().getUserInfo();
                        if (userInfoBean != null) {
                            NetUserInfoModel model = new NetUserInfoModel();
                            model.setAvatar(userInfoBean.getAvatar());
                            model.setMobile(userInfoBean.getMobile());
                            model.setNickname(userInfoBean.getNickname());
                            model.setWallet(userInfoBean.getWallet());
                            model.setIntegral(userInfoBean.getIntegral());
                            // The car name is always set to this fixed text at login, not taken
                            // from the response.
                            model.setCarName("未添加车辆信息");
                            model.setCard_id(userInfoBean.getCard_id());
                            model.setCar_face_img(userInfoBean.getCar_face_img());
                            model.setCar_reverse_img(userInfoBean.getCar_reverse_img());
                            SpUtils.getmSpUtils(mContext).putObjectByInput("userInfo", model);
                        }
                        SpUtils.getmSpUtils(mContext).put("u_token", AppConfigs.HEADER);
                        String isFirst = response.body().getData().getIsFirst();
                        // Only an isFirst of exactly "5" opens the invite dialog; any other value,
                        // including null, shows success and finishes.
                        if ("5".equals(isFirst)) {
                            mInviteDialog = new InviteDialog(mContext);
                            mInviteDialog.show();
                            // Close and skip both finish the screen without sending anything; the
                            // login is already stored either way.
                            mInviteDialog.setOnCloseClickListener(new InviteDialog.OnCloseClickListener() {
                                @Override
                                public void onClose(View v) {
                                    finishAct();
                                }
                            });

                            mInviteDialog.setOnConfirmClickListener(new InviteDialog.OnConfirmClickListener() {
                                @Override
                                public void onConfirm(View v) {
                                    // An empty code keeps the dialog open with a toast; otherwise
                                    // the dialog is dismissed before the request so it cannot be
                                    // confirmed twice.
                                    String editText = mInviteDialog.getEditContent();
                                    if (TextUtils.isEmpty(editText)) {
                                        CCXToast.getCCXToast(mContext).showToast("请输入邀请码");
                                    } else {
                                        mInviteDialog.dismiss();
                                        startInvite(editText);
                                    }
                                }
                            });

                            mInviteDialog.setOnJumpClickListener(new InviteDialog.OnJumpClickListener() {
                                @Override
                                public void onJump(View v) {
                                    finishAct();
                                }
                            });
                        } else {
                            showMsg("登录成功");
                            finishAct();
                        }
                        // Written on both branches, whether or not the dialog was shown, so the
                        // flag is set after every successful login that returns data.
                        SpUtils.getmSpUtils(mContext).putObjectByInput("is_show_coupons_dialog", "1");
                    } else {
                        // A success code with no data shows the server message and stores nothing.
                        showMsg("" + response.body().getMessage());
                    }
                } else {
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse<UseInfoModel>> call, Throwable t) {
                setLoaddingDimiss();
                // A null throwable falls back to the generic network message.
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    /**
     * Seconds left in the resend countdown; onTextClick resets it and the Handler lowers it.
     */
    private int time = 60;
    /**
     * Created with the no-argument constructor during field initialisation, so messages are
     * handled on the thread that builds the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Starting from 60, each tick lowers time and reposts itself one second later, showing
            // 59s, 58s and so on down to 0s. The next tick sees 0, restores the button and shows
            // the resend text.
            if (msg.what == 100) {
                if (time <= 0) {
                    send(false);
                    mTextViewCode.setText("重新发送验证码");
                } else {
                    time -= 1;
                    mTextViewCode.setText(time + "s");
                    sendEmptyMessageDelayed(100, 1000);
                }
            }
        }
    };


    private void sendCode() {
        String mobile = mEditTextU.getText().toString();
        if (TextUtils.isEmpty(mobile)) {
            showMsg("请输入手机号!");
        } else if (!SystemUtils.isPhone(mobile)) {
            showMsg("请输入正确的手机号!");
        } else {
            HashMap<String, String> mHashMap = BaseNetManager.getmBaseNetManager().getHashMap();
            mHashMap.put("mobile", mobile);

            // Disabled before the request so the button cannot be tapped again while waiting;
            // every non-success path below calls send(false) to re-enable it.
            send(true);

            BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).sendCode(mHashMap).enqueue(new Callback<BaseResponse>() {
                @Override
                public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                    setLoaddingDimiss();
                    if (null == response || null == response.body()) {
                        send(false);
                        showMsg("请检查网络配置!");
                        return;
                    }
                    // The 250 path re-enables the button before leaving the login state, like the
                    // other failure paths.
                    if (response.body().getCode() == 250) {
                        send(false);
                        showMsg("" + response.body().getMessage());
                        SpUtils.getmSpUtils(mContext).remove("userInfo");
                        SpUtils.getmSpUtils(mContext).remove("u_token");
                        ActivityControllUtils.getActivityControllUtils().remoteAll();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        startAct(intent);
                    } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                        // Only a success starts the countdown, and its first tick arrives one
                        // second later.
                        mHandler.sendEmptyMessageDelayed(100, 1000);
                    } else {
                        send(false);
                        showMsg("" + response.body().getMessage());
                    }
                }

                @Override
                public void onFailure(Call<BaseResponse> call, Throwable t) {
                    setLoaddingDimiss();
                    showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
                    send(false);
                }
            });

        }
    }

    /**
     * Sends the code typed into InviteDialog, with no loading message. On 200 or 251 the screen
     * finishes and shows 邀请成功. Other codes show the server message, and the screen stays open with
     * the dialog already dismissed.
     */
    private void startInvite(String invitecode) {
        HashMap<String, String> mHashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        mHashMap.put("invite", invitecode);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).invite(mHashMap).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (null == response || null == response.body()) {
                    showMsg("请检查网络配置!");
                    return;
                }
                if (response.body().getCode() == 250) {
                    showMsg("" + response.body().getMessage());
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    ActivityControllUtils.getActivityControllUtils().remoteAll();
                    Intent intent = new Intent(mContext, MainActivity.class);
                    startAct(intent);
                } else if (response.body().getCode() == 200 || response.body().getCode() == 251) {
                    finishAct();
                    showMsg("邀请成功");
                } else {
                    showMsg("" + response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending tick messages are removed so the Handler stops updating mTextViewCode once the
        // activity is being destroyed.
        if (null != mHandler) {
            mHandler.removeMessages(100);
        }
        // A dialog still showing is dismissed so it does not outlive the activity's window.
        if (null != mInviteDialog && mInviteDialog.isShowing()) {
            mInviteDialog.dismiss();
        }
        super.onDestroy();
    }
}
