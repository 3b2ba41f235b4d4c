/*
 * Checks the code-login and registration screens: the mobile and code checks, the agreement
 * checkbox, the session stored after login and the invite-code dialog that follows it.
 */
package com.belsatec.user;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.belsatec.user.ui.activitys.BindPhoneActivity;
import com.belsatec.user.ui.activitys.LoginActivity;
import com.belsatec.user.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends BackendTest {

    /**
     * Fills the mobile and code fields together; an empty code is passed where only the mobile
     * matters.
     */
    private static void type(LoginActivity a, String mobile, String code) {
        ((EditText) a.findViewById(R.id.edit_u)).setText(mobile);
        ((EditText) a.findViewById(R.id.edit_p)).setText(code);
    }

    @Test
    public void sendCodeChecksTheMobileThenCountsDown() {
        LoginActivity a = open(LoginActivity.class);
        TextView send = a.findViewById(R.id.text_send_code);
        send.performClick();
        assertToast("请输入手机号!");
        type(a, "12345", "");
        // Advances the main looper by one second before the next tap, so pending main-thread work
        // from the previous tap runs first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        send.performClick();
        assertToast("请输入正确的手机号!");
        type(a, "13800000001", "");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        send.performClick();
        // A valid mobile disables the send button and starts the countdown, whose first label is
        // 59s.
        assertFalse(send.isEnabled());
        waitFor(() -> "59s".equals(send.getText().toString()) || idle());
    }

    @Test
    public void loginChecksCodeAndAgreementThenStoresTheSessionAndTakesAnInviteCode() {
        LoginActivity a = open(LoginActivity.class);
        // A two-digit code is refused as shorter than four; a four-digit code is then refused
        // until the agreement box is checked.
        type(a, "13800000002", "12");
        a.onLogin(null);
        assertToast("登录验证码至少4位");
        type(a, "13800000002", "1234");
        a.onLogin(null);
        assertToast("请同意用户协议和隐私政策");
        ((android.widget.CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        a.onLogin(null);
        // Success shows up as the invite dialog. By then the user info is cached, and u_token
        // holds the header value that the backend also keeps as a session key.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.belsatec.user.ui.dialogs.InviteDialog);
        SpUtils sp = SpUtils.getmSpUtils(a);
        assertNotNull(sp.getObjectByInput("userInfo"));
        assertEquals(AppConfigs.HEADER, sp.getValuesByKey("u_token"));
        assertTrue(backend.sessions.containsKey(AppConfigs.HEADER));

        android.app.Dialog invite = ShadowDialog.getLatestDialog();
        // Confirming an empty invite is refused; a typed code is saved on the server user and the
        // login screen finishes.
        invite.findViewById(R.id.text_confirm).performClick();
        assertToast("请输入邀请码");
        ((EditText) invite.findViewById(R.id.edit_invite)).setText("ABC123");
        invite.findViewById(R.id.text_confirm).performClick();
        waitFor(a::isFinishing);
        assertEquals("ABC123", user("13800000002").get("invite").getAsString());
    }

    @Test
    public void registerLinkOpensRegistrationWhichSignsUpByCode() {
        LoginActivity login = open(LoginActivity.class);
        login.findViewById(R.id.text_register).performClick();
        android.content.Intent register = next(login, BindPhoneActivity.class);

        BindPhoneActivity a = open(BindPhoneActivity.class, register);
        // Registration signs up by code. Skipping the invite finishes the screen, with the user
        // already created in backend data.
        type(a, "13800000003", "5678");
        ((android.widget.CheckBox) a.findViewById(R.id.cb_protocol)).setChecked(true);
        a.onLogin(null);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof com.belsatec.user.ui.dialogs.InviteDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_jump).performClick();
        assertTrue(a.isFinishing());
        assertTrue(backend.data.getAsJsonObject("users").has("13800000003"));
        // 注册即登录: 回到登录页时它也关闭
        shadowOf(login).receiveResult(register, android.app.Activity.RESULT_CANCELED, null);
        assertTrue(login.isFinishing());
    }
}
