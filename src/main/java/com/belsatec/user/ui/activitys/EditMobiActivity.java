/*
 * Lets the user change the account's mobile number using an SMS code. The send-code button
 * validates the phone field and requests a code. On success, mHandler starts a countdown of
 * what-100 messages, one per second, through the shared time field, and the button stays disabled
 * until time reaches 0. onLogin validates both fields and calls changeMobile, which closes the
 * screen on success. In both requests, code 250 clears the stored user entries and restarts at
 * MainActivity, and only 200 or 251 counts as success.
 */
package com.belsatec.user.ui.activitys;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseNetManager;
import com.belsatec.user.model.BaseResponse;
import com.belsatec.user.net.InterApi;
import com.belsatec.user.utils.ActivityControllUtils;
import com.belsatec.user.utils.SpUtils;
import com.belsatec.user.utils.StatusBarUtils;
import com.belsatec.user.utils.SystemUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditMobiActivity extends BaseActivity {

    @BindView(R.id.edit_u)
    EditText mEditTextU;
    @BindView(R.id.edit_p)
    EditText mEditTextP;
    @BindView(R.id.text_send_code)
    TextView mTextViewCode;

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
        StatusBarUtils.statusBarLightMode(this, true, R.color.white);
    }

    /**
     * One handler serves three views, told apart by their ids.
     */
    @OnClick({R.id.image_close, R.id.text_register, R.id.text_send_code})
    public void onTextClick(View view) {
        switch (view.getId()) {
            case R.id.image_close:
                finishAct();
                break;
            case R.id.text_register:
                startAct(new Intent(mContext, BindPhoneActivity.class));
                break;
            case R.id.text_send_code:
                // The countdown is reset before the request, so sending again after a finished
                // countdown starts from 60.
                time = 60;
                sendCode();
                break;
        }
    }

    /**
     * true greys out and disables the button while a code is pending or counting down; false
     * restores the enabled look so that another code can be requested.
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
        return R.layout.activity_edit_mobi;
    }

    /**
     * The checks run in order and stop at the first failure: empty phone, a phone rejected by
     * SystemUtils.isPhone, empty code, then a code shorter than 4 characters. For example, a valid
     * phone with code "123" stops at the length check.
     */
    public void onLogin(View view) {
        String code = mEditTextP.getText().toString();
        String phone = mEditTextU.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号!");
            return;
        }
        if (!SystemUtils.isPhone(phone)) {
            showMsg("请输入正确的手机号!");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showMsg("请输入验证码!");
            return;
        }
        if (code.length() < 4) {
            showMsg("登录验证码至少4位");
            return;
        }
        changeMobile(phone, code);
    }

    private void changeMobile(String mobile, String code) {
        setLoaddingMsg(true, "正在修改中...");
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("mobile", mobile);
        hashMap.put("code", code);
        // The server's message is shown on both success and error, but only success closes the
        // activity.
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).changeMobile(hashMap).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    showMsg("请检查网络配置!");
                    return;
                }

                if (response.body().getCode() == 250) {
                    showMsg("" + response.body().getMessage());
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    ActivityControllUtils.getActivityControllUtils().remoteAll();
                    startAct(new Intent(mContext, MainActivity.class));
                    return;
                }

                if (response.body().getCode() != 200 && response.body().getCode() != 251) {
                    showMsg("" + response.body().getMessage());
                    return;
                }
                showMsg("" + response.body().getMessage());
                finishAct();
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
            }
        });
    }

    private void sendCode() {
        String phone = mEditTextU.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showMsg("请输入手机号!");
            return;
        }
        if (!SystemUtils.isPhone(phone)) {
            showMsg("请输入正确的手机号!");
            return;
        }
        HashMap<String, String> hashMap = BaseNetManager.getmBaseNetManager().getHashMap();
        hashMap.put("mobile", phone);
        // The button is disabled before the request goes out, and each failure branch below
        // re-enables it. Only a success leaves it disabled for the countdown.
        send(true);
        BaseNetManager.getmBaseNetManager().getRetrofit().create(InterApi.class).sendExcode(hashMap).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                setLoaddingDimiss();
                if (response == null || response.body() == null) {
                    send(false);
                    showMsg("请检查网络配置!");
                    return;
                }

                if (response.body().getCode() == 250) {
                    send(false);
                    showMsg("" + response.body().getMessage());
                    SpUtils.getmSpUtils(mContext).remove("userInfo");
                    SpUtils.getmSpUtils(mContext).remove("u_token");
                    ActivityControllUtils.getActivityControllUtils().remoteAll();
                    startAct(new Intent(mContext, MainActivity.class));
                    return;
                }

                if (response.body().getCode() != 200 && response.body().getCode() != 251) {
                    showMsg("" + response.body().getMessage());
                    send(false);
                    return;
                }
                // The first tick arrives one second after the server accepts the request.
                mHandler.sendEmptyMessageDelayed(100, 1000);
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                setLoaddingDimiss();
                showMsg(t == null ? "请检查网络配置!" : "" + t.getLocalizedMessage());
                send(false);
            }
        });
    }

    /**
     * Seconds left in the countdown. It is written by the click handler and by handleMessage, and
     * both run on the main thread.
     */
    private int time = 60;

    /**
     * Created on the main thread's looper, so handleMessage runs there and can update views.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // Example: starting from 60, each message decrements time and shows the new value,
                // from "59s" down to "0s". The next message finds time at 0, so it re-enables the
                // button, sets the resend text and schedules nothing more, 61 seconds after
                // success.
                if (time <= 0) {
                    send(false);
                    mTextViewCode.setText("重新发送验证码");
                } else {
                    time--;
                    mTextViewCode.setText(time + "s");
                    sendEmptyMessageDelayed(100, 1000);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Removing pending 100 messages stops the countdown from updating views after the activity
        // is destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(100);
        }
        super.onDestroy();
    }
}
