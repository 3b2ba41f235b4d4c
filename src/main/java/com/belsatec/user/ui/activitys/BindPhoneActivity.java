/*
 * Reuses the LoginActivity screen as a registration page, setting its title and hiding the
 * register link after the parent's initView runs.
 */
package com.belsatec.user.ui.activitys;

import android.view.View;
import android.widget.TextView;

import com.belsatec.user.R;

/**
 * 注册: 手机号加验证码, 后台在首次登录时建立账户
 */
public class BindPhoneActivity extends LoginActivity {

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.text_login_title)).setText("手机号注册");
        findViewById(R.id.text_register).setVisibility(View.GONE);
    }
}
