package com.belsatec.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsatec.user.ui.activitys.AboutMineActivity;
import com.belsatec.user.ui.activitys.EditMobiActivity;
import com.belsatec.user.ui.activitys.EditUserInfoActivity;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.ui.activitys.OnlineSystemActivity;
import com.belsatec.user.ui.activitys.SettingsActivity;
import com.belsatec.user.ui.activitys.SystemCallbackActivity;
import com.belsatec.user.ui.activitys.UnBindAccountActivity;
import com.belsatec.user.ui.activitys.WebViewActivity;
import com.belsatec.user.ui.dialogs.LoadingDialog;
import com.belsatec.user.ui.dialogs.VersionDialog;
import com.belsatec.user.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends BackendTest {

    static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup().get();
    }

    static String next(Activity a) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getShortClassName();
    }

    // ButterKnife drops a click until the main looper runs again
    static void click(Activity a, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    JsonObject user(String mobile) {
        return backend.data.getAsJsonObject("users").getAsJsonObject(mobile);
    }

    static File png() throws IOException {
        File file = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void editProfileNicknameAvatarAndMobile() throws IOException {
        signIn("13800000010");
        EditUserInfoActivity a = open(EditUserInfoActivity.class);
        type(a, R.id.text_name, "");
        click(a, R.id.text_save);
        assertToast("请输入昵称");
        type(a, R.id.text_name, "老司机");
        click(a, R.id.text_save);
        waitFor(() -> "老司机".equals(SpUtils.getmSpUtils(a).getValuesByKey("u_name")));
        assertEquals("老司机", user("13800000010").get("nickname").getAsString());

        click(a, R.id.ll_head);
        Intent pick = shadowOf(a).getNextStartedActivity();
        File file = png();
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> SpUtils.getmSpUtils(a).getValuesByKey("u_head").endsWith(".jpg"));
        assertTrue(user("13800000010").get("avatar").getAsString().endsWith(".jpg"));

        click(a, R.id.text_setting_mobi);
        assertEquals(".ui.activitys.EditMobiActivity", next(a));
        EditMobiActivity m = open(EditMobiActivity.class);
        type(m, R.id.edit_u, "13900000011");
        type(m, R.id.edit_p, "1234");
        m.onLogin(null);
        waitFor(() -> "请先获取验证码".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        click(m, R.id.text_send_code);
        waitFor(() -> "59s".equals(((TextView) m.findViewById(R.id.text_send_code)).getText().toString()) || idle());
        m.onLogin(null);
        waitFor(m::isFinishing);
        assertEquals("老司机", user("13900000011").get("nickname").getAsString());
        assertEquals("13900000011", backend.sessions.get(AppConfigs.HEADER));
    }

    static boolean idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        return false;
    }

    @Test
    public void settingsRowsPushCacheUpdateAndLogout() {
        signIn("13800000012");
        SpUtils sp = SpUtils.getmSpUtils(org.robolectric.RuntimeEnvironment.getApplication());
        sp.put("main_order_list_records", "cached");
        SettingsActivity a = open(SettingsActivity.class);
        CheckBox push = a.findViewById(R.id.jp_layout_msg);
        assertTrue(push.isChecked());
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(a));
        push.performClick();
        assertFalse(JPushInterface.isPushStopped(a));

        click(a, R.id.text_setting_cache);
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(a, R.id.text_setting_update);
        waitFor(() -> "当前已是最新版本".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        int[] rows = {R.id.text_setting_info, R.id.text_setting_about, R.id.text_setting_pwd, R.id.ll_bind, R.id.text_info};
        String[] screens = {".ui.activitys.WebViewActivity", ".ui.activitys.AboutMineActivity", ".ui.activitys.EditPayPWDActivity",
                ".ui.activitys.UnBindAccountActivity", ".ui.activitys.EditUserInfoActivity"};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            assertEquals(screens[i], next(a));
        }

        click(a, R.id.text_exit);
        assertEquals(".ui.activitys.MainActivity", next(a));
        assertNull(sp.getObjectByInput("userInfo"));
        assertEquals("", sp.getValuesByKey("u_token"));
        assertEquals("", sp.getValuesByKey("main_order_list_records"));
        waitFor(() -> backend.sessions.isEmpty());
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedWithProgress() {
        backend.section("account").getAsJsonObject("version").addProperty("version", "1.0.10");
        SettingsActivity a = open(SettingsActivity.class);
        click(a, R.id.text_setting_update);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> "下载完成".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        ProgressBar bar = progress.findViewById(R.id.pro_text);
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals("100%", ((TextView) progress.findViewById(R.id.text_total)).getText().toString());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app_update.apk").length() > 0);
    }

    @Test
    public void aboutCopiesContactsAndSavesTheWechatCode() {
        AboutMineActivity a = open(AboutMineActivity.class);
        click(a, R.id.text_copy_call);
        assertEquals("400-0000-000", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());

        click(a, R.id.ll_qrcode);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assertToast("保存成功");
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "images").list().length);
    }

    @Test
    public void customerServiceCallsAndSendsFeedback() {
        OnlineSystemActivity a = open(OnlineSystemActivity.class);
        click(a, R.id.ll_call_back);
        assertEquals(".ui.activitys.LoginActivity", next(a));
        click(a, R.id.ll_call);
        ShadowDialog.getLatestDialog().findViewById(R.id.text_ok).performClick();
        assertEquals("tel:400-000-0000", shadowOf(a).getNextStartedActivity().getDataString());

        signIn("13800000013");
        click(a, R.id.ll_call_back);
        assertEquals(".ui.activitys.SystemCallbackActivity", next(a));
        SystemCallbackActivity f = open(SystemCallbackActivity.class);
        click(f, R.id.tv_submit);
        assertToast("请输入您的意见或建议");
        type(f, R.id.et_content, "希望增加夜间服务");
        click(f, R.id.tv_submit);
        waitFor(f::isFinishing);
        assertEquals("希望增加夜间服务", user("13800000013").getAsJsonObject("account").getAsJsonArray("opinions")
                .get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void unbindClearsThePushAlias() {
        signIn("13800000014");
        JPushInterface.setAlias(org.robolectric.RuntimeEnvironment.getApplication(), 0, "abc");
        UnBindAccountActivity a = open(UnBindAccountActivity.class);
        assertEquals("当前绑定账号 13800000014", ((TextView) a.findViewById(R.id.tv_bind_mobi)).getText().toString());
        click(a, R.id.tv_unbind);
        assertEquals("", a.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        assertTrue(a.isFinishing());
    }
}
