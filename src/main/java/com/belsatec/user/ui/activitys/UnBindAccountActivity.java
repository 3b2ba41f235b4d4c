/*
 * Shows which mobile number is stored for the current account. Tapping tv_unbind resets this
 * device's JPush alias and tags and closes the screen. Nothing is sent to the app's own server,
 * and the stored user info stays in place.
 */
package com.belsatec.user.ui.activitys;

import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.model.NetUserInfoModel;
import com.belsatec.user.utils.SpUtils;

import cn.jpush.android.api.JPushInterface;

/**
 * 账号解绑: 本机不再接收该账号的推送(清除推送别名和标签)
 */
public class UnBindAccountActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.activity_un_bind_account;
    }

    @Override
    public void initView() {
        setBaseTitleBg(false, R.color.text_white);
        setImageViewBack(true);
        setTextViewContent("账号解绑");
        // userInfo is read back from SpUtils as a stored object; when it is null, the label shows
        // the not-logged-in text.
        NetUserInfoModel info = (NetUserInfoModel) SpUtils.getmSpUtils(mContext).getObjectByInput("userInfo");
        ((TextView) findViewById(R.id.tv_bind_mobi)).setText(info == null ? "未登录" : "当前绑定账号 " + info.getMobile());
        findViewById(R.id.tv_unbind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JPushInterface.setAlias(getApplicationContext(), 0, "");
                JPushInterface.setTags(getApplicationContext(), 1, null);
                // The success message appears right away, without waiting for JPush to report an
                // outcome.
                showMsg("解绑成功");
                finishAct();
            }
        });
    }
}
