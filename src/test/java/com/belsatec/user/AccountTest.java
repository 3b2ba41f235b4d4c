/*
 * Runs account-related screens end to end against the test backend inherited from BackendTest. It
 * covers profile editing, settings and logout, version update, the about and customer-service
 * pages, unbinding, card redemption, invite posters and withdrawals, car shows and VIP sharing,
 * the picture library, vehicle tracking and reports, notices and the coupon centre. Each test
 * signs in a mobile number where needed, drives views by id, and checks toasts, started activities
 * and the backend's stored user data. Static helpers count list rows, lay out RecyclerViews and
 * send touch events so rows exist before they are clicked.
 */
package com.belsatec.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belsatec.user.ui.activitys.AboutMineActivity;
import com.belsatec.user.ui.activitys.EditPayPWDActivity;
import com.belsatec.user.ui.activitys.ExchListActivity;
import com.belsatec.user.ui.activitys.LoginActivity;
import com.belsatec.user.ui.activitys.MainActivity;
import com.belsatec.user.ui.activitys.WebViewActivity;
import com.belsatec.user.ui.activitys.EditMobiActivity;
import com.belsatec.user.map.TrackSearchActivity;
import com.belsatec.user.refreshview.LRecyclerView;
import com.belsatec.user.ui.activitys.YuesYousActivity;
import com.belsatec.user.ui.activitys.EditUserInfoActivity;
import com.belsatec.user.ui.activitys.NotiInfoActivity;
import com.belsatec.user.ui.activitys.NotiListActivity;
import com.belsatec.user.ui.activitys.PicsInfoActivity;
import com.belsatec.user.ui.activitys.PicsListActivity;
import com.belsatec.user.ui.activitys.ReportCarActivity;
import com.belsatec.user.ui.activitys.ExchInfoActivity;
import com.belsatec.user.ui.activitys.ExchListActivity;
import com.belsatec.user.ui.activitys.InviteCodeActivity;
import com.belsatec.user.ui.activitys.InviteList1Activity;
import com.belsatec.user.ui.activitys.InviteList2Activity;
import com.belsatec.user.ui.activitys.InviteListActivity;
import com.belsatec.user.ui.activitys.InvitePaysActivity;
import com.belsatec.user.ui.activitys.ShowInfoActivity;
import com.belsatec.user.ui.activitys.ShowListActivity;
import com.belsatec.user.ui.activitys.VipsShareActivity;
import com.belsatec.user.ui.activitys.OnlineSystemActivity;
import com.belsatec.user.ui.activitys.SettingsActivity;
import com.belsatec.user.ui.activitys.SystemCallbackActivity;
import com.belsatec.user.ui.activitys.UnBindAccountActivity;
import com.belsatec.user.ui.dialogs.LoadingDialog;
import com.belsatec.user.ui.dialogs.VersionDialog;
import com.belsatec.user.utils.SpUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AccountTest extends BackendTest {

    @Test
    public void editProfileNicknameAvatarAndMobile() throws IOException {
        signIn("13800000010");
        EditUserInfoActivity a = open(EditUserInfoActivity.class);
        // An empty nickname comes first to reach the validation toast before any save.
        type(a, R.id.text_name, "");
        click(a, R.id.text_save);
        assertToast("请输入昵称");
        type(a, R.id.text_name, "老司机");
        click(a, R.id.text_save);
        // The save is asynchronous, so the test waits for the new name to reach local storage
        // before it checks the backend.
        waitFor(() -> "老司机".equals(SpUtils.getmSpUtils(a).getValuesByKey("u_name")));
        assertEquals("老司机", user("13800000010").get("nickname").getAsString());

        click(a, R.id.ll_head);
        pickImage(a);
        // A .jpg path under u_head shows the picked image has been stored.
        waitFor(() -> SpUtils.getmSpUtils(a).getValuesByKey("u_head").endsWith(".jpg"));
        // 头像地址送出的正是上传的文件
        assertArrayEquals(java.nio.file.Files.readAllBytes(new File(SpUtils.getmSpUtils(a).getValuesByKey("u_head")).toPath()),
                fetch(user("13800000010").get("avatar").getAsString()));

        click(a, R.id.text_setting_mobi);
        next(a, EditMobiActivity.class);
        EditMobiActivity m = open(EditMobiActivity.class);
        type(m, R.id.edit_u, "13900000011");
        type(m, R.id.edit_p, "1234");
        // Submitting before a code has been requested must be refused.
        m.onLogin(null);
        assertToast("请先获取验证码");
        click(m, R.id.text_send_code);
        // After the code request the countdown label reads 59s.
        waitFor(() -> "59s".equals(((TextView) m.findViewById(R.id.text_send_code)).getText().toString()) || idle());
        m.onLogin(null);
        waitFor(m::isFinishing);
        // The nickname follows the account to the new number, and the session header now carries
        // that number.
        assertEquals("老司机", user("13900000011").get("nickname").getAsString());
        assertEquals("13900000011", backend.sessions.get(AppConfigs.HEADER));
    }

    // 系统分享面板已打开(图片异步加载)
    static boolean shared(Activity a) {
        Intent intent = shadowOf(a).peekNextStartedActivity();
        // Operator precedence makes this (a chooser was started) || idle(), so until sharing
        // happens the result is whatever idle() returns.
        return intent != null && Intent.ACTION_CHOOSER.equals(intent.getAction()) || idle();
    }

    @Test
    public void settingsRowsPushCacheUpdateAndLogout() {
        signIn("13800000012");
        // Uses the application context so it gets the same SpUtils instance the screens use.
        SpUtils sp = SpUtils.getmSpUtils(org.robolectric.RuntimeEnvironment.getApplication());
        // A cached order list that logout must clear.
        sp.put("main_order_list_records", "cached");
        SettingsActivity a = open(SettingsActivity.class);
        CheckBox push = a.findViewById(R.id.jp_layout_msg);
        // Push starts enabled, and each click toggles the push-stopped state.
        assertTrue(push.isChecked());
        push.performClick();
        assertTrue(JPushInterface.isPushStopped(a));
        push.performClick();
        assertFalse(JPushInterface.isPushStopped(a));

        click(a, R.id.text_setting_cache);
        // Clearing the cache shows a loading dialog until the work ends.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        click(a, R.id.text_setting_update);
        // Without a newer server version, the manual check reports that the app is up to date.
        assertToast("当前已是最新版本");

        // rows and screens are index-aligned: each settings row must open the screen at the same
        // index.
        int[] rows = {R.id.text_setting_info, R.id.text_setting_about, R.id.text_setting_pwd, R.id.ll_bind, R.id.text_info};
        Class<?>[] screens = {WebViewActivity.class, AboutMineActivity.class, EditPayPWDActivity.class, UnBindAccountActivity.class, EditUserInfoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            next(a, screens[i]);
        }

        click(a, R.id.text_exit);
        next(a, MainActivity.class);
        // Logout must wipe the stored user object, the token, the cached order list and the server
        // session.
        assertNull(sp.getObjectByInput("userInfo"));
        assertEquals("", sp.getValuesByKey("u_token"));
        assertEquals("", sp.getValuesByKey("main_order_list_records"));
        waitFor(() -> backend.sessions.isEmpty());
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedWithProgress() {
        // Raises the server version so the check offers the update dialog instead of the
        // up-to-date toast.
        backend.section("account").getAsJsonObject("version").addProperty("version", "1.0.10");
        SettingsActivity a = open(SettingsActivity.class);
        click(a, R.id.text_setting_update);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionDialog);
        // Confirming starts the download, so the next latest dialog is the progress dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_confirm).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertToast("下载完成");
        ProgressBar bar = progress.findViewById(R.id.pro_text);
        // After the download the bar sits at its max, the label reads 100% and the package file
        // has content.
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals("100%", ((TextView) progress.findViewById(R.id.text_total)).getText().toString());
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "app_update.apk").length() > 0);
    }

    @Test
    public void aboutCopiesContactsAndSavesTheWechatCode() {
        AboutMineActivity a = open(AboutMineActivity.class);
        click(a, R.id.text_copy_call);
        // Copying puts the contact number on the clipboard, and the following confirmation dials
        // it.
        assertEquals("400-0000-000", ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        confirm();
        assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());

        click(a, R.id.ll_qrcode);
        confirm();
        assertToast("保存成功");
        // Exactly one file in the images folder shows the code image was saved once.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "images").list().length);
    }

    @Test
    public void customerServiceCallsAndSendsFeedback() {
        OnlineSystemActivity a = open(OnlineSystemActivity.class);
        // Feedback needs a signed-in user, so the first tap goes to login, while calling works
        // without one.
        click(a, R.id.ll_call_back);
        next(a, LoginActivity.class);
        click(a, R.id.ll_call);
        confirm();
        assertEquals("tel:400-000-0000", shadowOf(a).getNextStartedActivity().getDataString());

        signIn("13800000013");
        click(a, R.id.ll_call_back);
        next(a, SystemCallbackActivity.class);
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
        // Unbinding must reset the stored push alias to an empty string and close the screen.
        assertEquals("", a.getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        assertTrue(a.isFinishing());
    }

    static int rows(Activity a) {
        // Counts the rows of the screen's list_view and treats a missing adapter as zero rows.
        android.widget.ListAdapter adapter = ((android.widget.ListView) a.findViewById(R.id.list_view)).getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Test
    public void redeemCardCodeThenSeeHistory() {
        signIn("13800000020");
        ExchInfoActivity a = open(ExchInfoActivity.class);
        click(a, R.id.tv_exch_done);
        assertToast("请输入卡券兑换码");
        // An invalid code gets the server's error; the valid code credits 50.00 and opens the
        // history.
        type(a, R.id.et_exch_code, "NOPE");
        click(a, R.id.tv_exch_done);
        assertToast("请求失败：兑换码无效");
        type(a, R.id.et_exch_code, "QMB2026");
        click(a, R.id.tv_exch_done);
        assertToast("兑换卡券：成功");
        next(a, ExchListActivity.class);
        assertEquals("50.00", user("13800000020").get("wallet_total").getAsString());
        assertEquals("+50.00", user("13800000020").getAsJsonArray("wallet_records").get(0).getAsJsonObject().get("amount").getAsString());
        ExchListActivity list = open(ExchListActivity.class);
        // The history lists the single redemption.
        waitFor(() -> rows(list) == 1);
    }

    @Test
    public void invitePostersShareAndSave() {
        signIn("13800000021");
        InviteCodeActivity a = open(InviteCodeActivity.class);
        // The carousel pager is the first child of bv_home_head, and its adapter appears once the
        // poster data has loaded.
        waitFor(() -> ((android.support.v4.view.ViewPager) ((android.view.ViewGroup) a.findViewById(R.id.bv_home_head)).getChildAt(0)).getAdapter() != null);
        click(a, R.id.tv_invite_wxfd);
        waitFor(() -> shared(a));
        click(a, R.id.tv_invite_down);
        assertToast("保存成功");
        click(a, R.id.base_sub);
        next(a, InviteListActivity.class);

        // 保存图比轮播图少: 第二页没有保存图; 第一页的保存图取不到时关掉加载框
        com.google.gson.JsonArray saves = new com.google.gson.JsonArray();
        saves.add("http://127.0.0.1:9/poster.png");
        backend.section("account").getAsJsonObject("invite_user").add("save_img", saves);
        InviteCodeActivity b = open(InviteCodeActivity.class);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) ((android.view.ViewGroup) b.findViewById(R.id.bv_home_head)).getChildAt(0);
        waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(1);
        click(b, R.id.tv_invite_wxfd);
        assertToast("暂无图片");
        pager.setCurrentItem(0);
        click(b, R.id.tv_invite_down);
        assertToast("图片加载失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void inviteListRecordsAndWithdraw() {
        signIn("13800000022");
        InviteListActivity a = open(InviteListActivity.class);
        // 15.5 is the total shown once the invite data loads, and two records fill the first list.
        waitFor(() -> "15.5".equals(text(a, R.id.tv_invite_top0)));
        assertEquals(2, ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.recycler_view1)).getAdapter().getItemCount());
        click(a, R.id.tv_invite_top0);
        next(a, InviteList1Activity.class);
        InviteList1Activity rebates = open(InviteList1Activity.class);
        waitFor(() -> rows(rebates) == 2);
        click(a, R.id.base_sub);
        // The withdraw button passes the withdrawable amount, 3.00, to the pay screen.
        Intent pays = shadowOf(a).getNextStartedActivity();
        assertEquals("3.00", pays.getStringExtra("invite_nums"));

        InvitePaysActivity p = open(InvitePaysActivity.class, pays);
        // Submitting with no amount shows the 3.00 limit, 5 exceeds it and is refused, and 2 is
        // then accepted.
        click(p, R.id.tv_invite_pays);
        assertToast("最多可提现3.00元");
        type(p, R.id.et_invite_nums, "5");
        type(p, R.id.et_invite_name, "张三");
        type(p, R.id.et_invite_mobi, "zs@example.com");
        click(p, R.id.tv_invite_pays);
        assertToast("超出可提现金额");
        type(p, R.id.et_invite_nums, "2");
        click(p, R.id.tv_invite_pays);
        waitFor(p::isFinishing);
        next(p, InviteList2Activity.class);
        InviteList2Activity transfers = open(InviteList2Activity.class);
        waitFor(() -> rows(transfers) == 1);
        // After 2 is withdrawn, the backend's pending amount is 1.00.
        assertEquals("1.00", user("13800000022").getAsJsonObject("account").getAsJsonObject("invite").get("pending_amount").getAsString());

        // 合计按小数相加
        com.google.gson.JsonObject invite = user("13800000022").getAsJsonObject("account").getAsJsonObject("invite");
        invite.addProperty("withdraw_amount", "0.10");
        invite.addProperty("withdrawing_amount", "0.20");
        invite.addProperty("pending_amount", "0.00");
        InviteListActivity again = open(InviteListActivity.class);
        // 0.10 + 0.20 + 0.00 must display as 0.3; plain double addition would give
        // 0.30000000000000004.
        waitFor(() -> "0.3".equals(text(again, R.id.tv_invite_top0)));
    }

    @Test
    public void postCarShowThenListItAndShareVip() throws Exception {
        signIn("13800000023");
        ShowInfoActivity a = open(ShowInfoActivity.class);
        assertEquals("13800000023", text(a, R.id.tv_mine_mobi));
        click(a, R.id.iv_show_done);
        // Fewer than three images is refused.
        assertToast("必须添加3张图片");
        int[] slots = {R.id.iv_show_img0, R.id.iv_show_img1, R.id.iv_show_img2};
        List<File> picked = new ArrayList<>();
        for (int slot : slots) {
            click(a, slot);
            // Fills all three slots and keeps the picked files to compare with the upload.
            picked.add(pickImage(a));
        }
        click(a, R.id.iv_show_done);
        waitFor(a::isFinishing);
        assertToast("保存成功");
        // 海报是用户自己的第一张图(上传前压缩过, 比较颜色)
        String poster = user("13800000023").getAsJsonObject("account").getAsJsonArray("shows").get(0).getAsJsonObject().get("url").getAsString();
        // Masking with 0xffffff drops the alpha byte, so only the RGB of the top-left pixel is
        // compared.
        assertEquals(ImageIO.read(picked.get(0)).getRGB(0, 0) & 0xffffff, ImageIO.read(new java.io.ByteArrayInputStream(fetch(poster))).getRGB(0, 0) & 0xffffff);

        ShowListActivity list = open(ShowListActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The empty-list hint is hidden, so the posted show is listed.
        assertEquals(android.view.View.GONE, list.findViewById(R.id.tv_list_null).getVisibility());
        click(list, R.id.tv_invite_wxmt);
        waitFor(() -> shared(list));
        // 图取不到时关掉加载框
        user("13800000023").getAsJsonObject("account").getAsJsonArray("shows").get(0).getAsJsonObject().addProperty("url", "http://127.0.0.1:9/show.png");
        ShowListActivity gone = open(ShowListActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        click(gone, R.id.tv_invite_down);
        assertToast("图片加载失败");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        VipsShareActivity vip = open(VipsShareActivity.class, new Intent().putExtra("vip_id", "3"));
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Clears earlier toasts so the next assertion checks the toast from this save.
        org.robolectric.shadows.ShadowToast.reset();
        click(vip, R.id.tv_invite_down);
        assertToast("保存成功");
        // 保存的二维码(图库里最大的一张, 另一张是 4x4 的海报)是该套餐的分享链接
        File[] saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // The largest saved picture by byte length is taken as the QR code.
        java.awt.image.BufferedImage qr = ImageIO.read(java.util.Collections.max(java.util.Arrays.asList(saved), java.util.Comparator.comparingLong(File::length)));
        // Reads every pixel as an ARGB int for ZXing's RGBLuminanceSource.
        int[] pixels = qr.getRGB(0, 0, qr.getWidth(), qr.getHeight(), null, 0, qr.getWidth());
        assertEquals("http://127.0.0.1:8085/web/vip_share.html?vip_id=3", new com.google.zxing.qrcode.QRCodeReader().decode(new com.google.zxing.BinaryBitmap(
                new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // 上传成功但返回的图取不到(所选文件不是图片, 设备上解不出): 关掉保存框并结束
        org.robolectric.shadows.ShadowBitmapFactory.setAllowInvalidImageData(false);
        File junk = File.createTempFile("junk", ".png");
        java.nio.file.Files.write(junk.toPath(), "not an image".getBytes());
        ShowInfoActivity bad = open(ShowInfoActivity.class);
        for (int slot : slots) {
            click(bad, slot);
            // Answers each slot's picker launch with RESULT_OK and the junk file's URI.
            shadowOf(bad).receiveResult(shadowOf(bad).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(junk)));
        }
        click(bad, R.id.iv_show_done);
        waitFor(bad::isFinishing);
        assertToast("保存失败");
    }

    @Test
    public void pictureLibraryGroupsOpenTheTappedPicture() {
        signIn("13800000030");
        PicsListActivity a = open(PicsListActivity.class);
        android.support.v7.widget.RecyclerView inner = a.findViewById(R.id.recycler_view1);
        waitFor(() -> inner.getAdapter().getItemCount() == 2);
        // The outer list is expected to hold three entries.
        assertEquals(3, ((android.support.v7.widget.RecyclerView) a.findViewById(R.id.recycler_view0)).getAdapter().getItemCount());
        // Measured and laid out by hand so that child views exist to be clicked.
        inner.measure(0, 0);
        inner.layout(0, 0, 1000, 1000);
        inner.getChildAt(1).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        // The second child opens the viewer at position 1, whose title then reads 2/2.
        assertEquals(1, intent.getIntExtra("position", -1));
        PicsInfoActivity info = open(PicsInfoActivity.class, intent);
        assertEquals("2/2", text(info, R.id.base_title));
    }

    @Test
    public void vehicleTrackNeedsACarThenShowsPositionAndTrips() {
        signIn("13800000031");
        TrackSearchActivity none = open(TrackSearchActivity.class);
        // Without a car the screen only shows a prompt.
        assertToast("请先添加车辆");
        user("13800000031").getAsJsonArray("user_car").add(new com.google.gson.JsonParser().parse("{id:'1',car_number:'粤B12345'}"));
        TrackSearchActivity a = open(TrackSearchActivity.class);
        android.widget.ListView list = a.findViewById(R.id.list_view);
        // Three rows are expected, the current position and then the trips; the wait also requires
        // row 0 to have text.
        waitFor(() -> rows(a) == 3 && ((TextView) list.getAdapter().getView(0, null, list)).length() > 0);
        assertEquals("当前位置：深圳市南山区科技园\n2026-12-17 08:30", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("2026-12-17 08:00 福田区 → 2026-12-17 08:30 南山区科技园  12.3km", list.getItemAtPosition(1));
    }

    @Test
    public void carReportForAnOrderOrTheLatest() {
        String mobile = signIn("13800000032");
        user(mobile).getAsJsonArray("user_car").add(new com.google.gson.JsonParser().parse("{id:'1',car_number:'浙A54321'}"));
        // An empty order_id asks for the latest report.
        ReportCarActivity a = open(ReportCarActivity.class, new Intent().putExtra("order_id", ""));
        waitFor(() -> rows(a) == 4);
        assertEquals("雨刮：老化", ((android.widget.ListView) a.findViewById(R.id.list_view)).getItemAtPosition(3));
        assertEquals(View.GONE, a.findViewById(R.id.tv_list_null).getVisibility());
        // Row 0 starts with the car's plate followed by two spaces.
        assertTrue(((TextView) ((android.widget.ListView) a.findViewById(R.id.list_view)).getAdapter().getView(0, null, null)).getText().toString().startsWith("浙A54321  "));
        // 订单的报告: 该单的车和日期
        com.google.gson.JsonObject order = com.belsatec.user.backend.OrderRoutes.newOrder(backend, mobile, 3, 30, "普洗", "1");
        order.add("clean_order", new com.google.gson.JsonParser().parse("{plate_number:'粤A11111'}"));
        ReportCarActivity b = open(ReportCarActivity.class, new Intent().putExtra("order_id", order.get("id").getAsString()));
        waitFor(() -> rows(b) == 4);
        assertEquals("粤A11111  " + order.get("created_at").getAsString(), ((TextView) ((android.widget.ListView) b.findViewById(R.id.list_view)).getAdapter().getView(0, null, null)).getText().toString().split("\n")[0]);
    }

    @Test
    public void noticesListAndDetail() {
        NotiListActivity a = open(NotiListActivity.class);
        waitFor(() -> rows(a) == 2);
        android.widget.ListView list = a.findViewById(R.id.list_view);
        // A click at position 1 opens the notice with item_id 2.
        list.performItemClick(null, 1, 1);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals("2", intent.getStringExtra("item_id"));
        NotiInfoActivity info = open(NotiInfoActivity.class, intent);
        waitFor(() -> "新用户首单洗车立减10元。".equals(text(info, R.id.tv_noti_content)));
        // An unknown id shows a not-found toast.
        open(NotiInfoActivity.class, new Intent().putExtra("item_id", "9"));
        assertToast("公告不存在");
    }

    static void layout(android.view.View v, int scrollTo) {
        // A negative scrollTo skips scrolling; the view is always measured and laid out at exactly
        // 480x500 so its rows bind.
        if (scrollTo >= 0) {
            ((android.support.v7.widget.RecyclerView) v).scrollToPosition(scrollTo);
        }
        v.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(500, android.view.View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 500);
    }

    static void touch(android.view.View v, int action, float y) {
        // Builds a single-pointer event at x=100, with zero down and event times.
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, 100, y, 0));
    }

    static boolean claimed(LRecyclerView rv, int position) {
        layout(rv, -1);
        // Lays the view out again first so the row holder shows the latest bind; if the label does
        // not match, it falls through to idle().
        return "已领取".equals(((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_yous_done)).getText().toString()) || idle();
    }

    @Test
    public void couponCentrePagesRefreshesAndClaims() {
        int seeded = backend.section("commerce").getAsJsonArray("default_coupons").size();
        YuesYousActivity a = open(YuesYousActivity.class);
        LRecyclerView rv = a.findViewById(R.id.lv_list_view);
        // The first page shows 17 items.
        waitFor(() -> rv.getAdapter().getItemCount() == 17);
        layout(rv, -1);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_yous_done).performClick();
        // Claiming while signed out sends the user to login.
        next(a, LoginActivity.class);

        String mobile = signIn("13800000040");
        layout(rv, -1);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_yous_done).performClick();
        assertToast("成功领取1张优惠券");
        waitFor(() -> claimed(rv, 1));
        // The claimed coupon is appended after the seeded ones, so its index equals seeded.
        assertEquals("f1", user(mobile).getAsJsonArray("coupons").get(seeded).getAsJsonObject().get("id").getAsString());
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_yous_done).performClick();
        assertToast("已领取");

        // Scrolling to the last row loads the next page and grows the list to 22, with the footer
        // at position 21.
        layout(rv, 16);
        waitFor(() -> rv.getAdapter().getItemCount() == 22);
        layout(rv, 21);
        assertEquals("没有更多了", ((TextView) rv.findViewHolderForAdapterPosition(21).itemView).getText().toString());

        layout(rv, 0);
        // A 390-pixel downward drag from the top pulls to refresh, which resets the list to the
        // first page of 17.
        touch(rv, android.view.MotionEvent.ACTION_DOWN, 10);
        touch(rv, android.view.MotionEvent.ACTION_MOVE, 400);
        touch(rv, android.view.MotionEvent.ACTION_UP, 400);
        waitFor(() -> rv.getAdapter().getItemCount() == 17);

        // 行里也有 tv_yous_done, 一键领取是列表下方那个
        android.view.View all = ((android.view.ViewGroup) rv.getParent().getParent()).getChildAt(1);
        idle();
        // One earlier claim plus these 19 gives seeded + 20 coupons, and a second tap finds none
        // left.
        all.performClick();
        assertToast("成功领取19张优惠券");
        assertEquals(seeded + 20, user(mobile).getAsJsonArray("coupons").size());
        waitFor(() -> claimed(rv, 2));
        all.performClick();
        assertToast("暂无可领取的优惠券");
    }
}
