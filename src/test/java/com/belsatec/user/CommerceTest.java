/*
 * Drives the car, coupon, points-mall and wallet screens through Robolectric, seeding each
 * account's state in the backend via user(mobile) and reading it back to check what a screen
 * saved. Each test signs in its own mobile number, so accounts never overlap between tests.
 * Screens are driven by clicks, and waitFor idles the main looper until network answers have
 * filled a list, changed a text or shown a toast. When one screen starts another, the test opens
 * the started intent as a new activity itself and hands its result back with receiveResult.
 */
package com.belsatec.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.belsatec.user.model.CarsListModel;
import com.belsatec.user.ui.activitys.CarBrandsListActivity;
import com.belsatec.user.ui.activitys.CouponExpiredActivity;
import com.belsatec.user.ui.activitys.CouponsActivity;
import com.belsatec.user.ui.activitys.MineCarDeailsActivity;
import com.belsatec.user.ui.activitys.MineCarsActivity;
import com.belsatec.user.ui.activitys.ShopGoodsActivity;
import com.belsatec.user.ui.activitys.WalletRecordActivity;
import com.belsatec.user.ui.dialogs.ShowShopGoodsDialog;
import com.belsatec.user.ui.view.ClearEditText;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Cars, coupon picker, points mall and wallet records against the backend stand-in. */
public class CommerceTest extends BackendTest {

    /**
     * Returns 0 while no adapter is set, so waitFor conditions can poll this before the first
     * answer has built the list.
     */
    private static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Goes through the inherited helper, which lays the list out at 1080x4000 so the view holder
     * for row i exists.
     */
    private static View row(Activity a, int i) {
        return row((RecyclerView) a.findViewById(R.id.recycler_view), i);
    }

    /**
     * Save is tried three times: with no plate it asks for a number, with a number but no brand it
     * asks for brand and model, and only after both are set does it save and finish.
     */
    @Test
    public void addCarChecksTheFormTakesPlateBrandAndModelThenSaves() {
        String mobile = signIn("13800000011");
        MineCarDeailsActivity a = open(MineCarDeailsActivity.class);
        a.findViewById(R.id.tv_cars_save).performClick();
        assertToast("请输入车牌号码");
        ((ClearEditText) a.findViewById(R.id.et_cars_nums)).setValue("12345");
        a.findViewById(R.id.tv_cars_save).performClick();
        assertToast("请选择品牌车型");
        // The plate picker needs the prefix list cached under car_plate_list; opening it earlier
        // changes nothing, as the next test checks.
        waitFor(() -> a.getMainLooper() != null && com.belsatec.user.utils.SpUtils.getmSpUtils(a).getObjectByInput("car_plate_list") != null);
        a.findViewById(R.id.tv_cars_head).performClick();
        pick(1);
        assertEquals("浙A", ((TextView) a.findViewById(R.id.tv_cars_head)).getText() + "" + ((TextView) a.findViewById(R.id.tv_cars_mids)).getText());

        shadowOf(android.os.Looper.getMainLooper()).idle();
        a.findViewById(R.id.et_cars_name).performClick();
        ShadowActivity.IntentForResult brands = shadowOf(a).getNextStartedActivityForResult();
        // The brand chooser is started for a result; receiveResult below sends its answer back
        // under this same intent.
        assertEquals(37, brands.requestCode);
        CarBrandsListActivity b = open(CarBrandsListActivity.class, brands.intent);
        ListView list = b.findViewById(R.id.list_view);
        waitFor(() -> list.getAdapter() != null);
        // The first tap picks a brand at position 0 and the list reloads with that brand's models,
        // 朗逸 first; the second tap returns the model at position 1, which the check below shows is
        // 帕萨特 of 大众.
        list.performItemClick(null, 0, 0);
        waitFor(() -> "朗逸".equals(list.getAdapter().getItem(0)));
        list.performItemClick(null, 1, 1);
        assertTrue(b.isFinishing());
        // An activity built on its own does not report back to a, so b's result code and intent
        // are delivered by hand.
        shadowOf(a).receiveResult(brands.intent, shadowOf(b).getResultCode(), shadowOf(b).getResultIntent());
        assertEquals("大众 帕萨特", ((ClearEditText) a.findViewById(R.id.et_cars_name)).getValue());

        a.findViewById(R.id.tv_cars_save).performClick();
        waitFor(a::isFinishing);
        assertToast("保存成功");
        // The saved plate joins prefix and number: "浙" + "A" + "12345" gives "浙A12345".
        JsonObject car = user(mobile).getAsJsonArray("user_car").get(0).getAsJsonObject();
        assertEquals("浙A12345", car.get("car_number").getAsString());
        assertEquals("帕萨特", car.getAsJsonObject("brand").get("model").getAsString());
    }

    @Test
    public void platePickerBeforeThePrefixesArriveChangesNothing() {
        // The whole check runs while holding the backend object's monitor; after pick(0) the
        // middle letter must still show its initial "A".
        synchronized (backend) {
            MineCarDeailsActivity a = open(MineCarDeailsActivity.class);
            click(a, R.id.tv_cars_mids);
            pick(0);
            assertEquals("A", ((TextView) a.findViewById(R.id.tv_cars_mids)).getText().toString());
        }
    }

    /**
     * Appends a car with only an id and a plate, so every other field the screens read is absent.
     */
    private void addCar(String mobile, String id, String number) {
        JsonObject car = new JsonObject();
        car.addProperty("id", id);
        car.addProperty("car_number", number);
        user(mobile).getAsJsonArray("user_car").add(car);
    }

    @Test
    public void carListReturnsTheChosenCarAndEditsAndDeletes() {
        String mobile = signIn("13800000012");
        addCar(mobile, "1", "粤B11111");
        addCar(mobile, "2", "粤C22222");
        // 品牌 id 在而品牌对象缺失: 其余字段照常填入
        user(mobile).getAsJsonArray("user_car").get(0).getAsJsonObject().addProperty("brand_id", "999");
        user(mobile).getAsJsonArray("user_car").get(0).getAsJsonObject().addProperty("vin_code", "LSV0001");
        // With select set, tapping a row returns that car as the activity result instead of
        // opening it.
        Intent select = new Intent().putExtra("select", true);
        MineCarsActivity list = open(MineCarsActivity.class, select);
        waitFor(() -> rows(list) == 2);
        assertEquals("粤C22222", ((TextView) row(list, 1).findViewById(R.id.tv_cars_nums)).getText().toString());
        row(list, 1).performClick();
        // Row 1 holds the second car added, so the returned id is "2".
        assertEquals("2", ((CarsListModel) shadowOf(list).getResultIntent().getSerializableExtra("data")).getId());

        // 编辑: 改号码; 删除: 车辆消失
        row(list, 0).findViewById(R.id.iv_cars_edit).performClick();
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        MineCarDeailsActivity e = open(MineCarDeailsActivity.class, edit);
        // The edit screen shows the plate without its two-character prefix: "粤B11111" shows as
        // "11111", and saving 99999 keeps the prefix, giving "粤B99999".
        assertEquals("11111", ((ClearEditText) e.findViewById(R.id.et_cars_nums)).getValue());
        assertEquals("LSV0001", ((ClearEditText) e.findViewById(R.id.et_cars_dist)).getValue());
        ((ClearEditText) e.findViewById(R.id.et_cars_nums)).setValue("99999");
        ((ClearEditText) e.findViewById(R.id.et_cars_name)).setValue("大众 朗逸");
        e.findViewById(R.id.tv_cars_save).performClick();
        waitFor(e::isFinishing);
        assertEquals("粤B99999", ((CarsListModel) shadowOf(e).getResultIntent().getSerializableExtra("data")).getCar_number());
        assertEquals("粤B99999", user(mobile).getAsJsonArray("user_car").get(0).getAsJsonObject().get("car_number").getAsString());
        // The same edit intent still carries the car, so this second screen deletes it, leaving
        // one of the two cars.
        MineCarDeailsActivity d = open(MineCarDeailsActivity.class, edit);
        d.findViewById(R.id.tv_cars_dele).performClick();
        waitFor(d::isFinishing);
        assertEquals(1, user(mobile).getAsJsonArray("user_car").size());
    }

    /**
     * An order of shop 1 for project 3 of type wash; the total is passed as a double, and the
     * screen checks each coupon's minimum against it.
     */
    private static Intent couponPicker(double total) {
        return new Intent().putExtra("shop_id", "1").putExtra("not_key", "0").putExtra("project_id_list", "[\"3\"]")
                .putExtra("type", "wash").putExtra("total_price", total);
    }

    @Test
    public void couponPickerRefusesADeductCouponAboveTheTotalAndReturnsTheChosenOne() {
        signIn("13800000013");
        // At a total of 30, the coupon needing 50 is refused with a toast and the second one is
        // accepted and returned; row 2 is not a coupon but the link to the expired coupons, whose
        // screen gets the order type.
        CouponsActivity a = open(CouponsActivity.class, couponPicker(30));
        waitFor(() -> rows(a) == 3);
        assertEquals("满50可用", ((TextView) row(a, 0).findViewById(R.id.tv_coupon_quota)).getText().toString());
        row(a, 0).findViewById(R.id.tv_coupon_use).performClick();
        assertToast("订单满50可用");
        row(a, 1).findViewById(R.id.tv_coupon_use).performClick();
        assertTrue(a.isFinishing());
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("coupons_data").contains("\"id\":\"2\""));

        row(a, 2).performClick();
        Intent expired = shadowOf(a).getNextStartedActivity();
        assertEquals("wash", expired.getStringExtra("type"));
        CouponExpiredActivity e = open(CouponExpiredActivity.class, expired);
        waitFor(() -> rows(e) == 1);
        assertEquals("已失效", ((TextView) row(e, 0).findViewById(R.id.tv_coupon_use)).getText().toString());
    }

    /**
     * The list has one extra row, the link to the expired coupons, so rows equal usable coupons
     * plus one.
     */
    @Test
    public void couponPickerLoadsTheNextPageWhenScrolledToTheEnd() {
        String mobile = signIn("13800000014");
        CouponsActivity a = open(CouponsActivity.class, couponPicker(100));
        waitFor(() -> rows(a) == 3);
        JsonArray coupons = user(mobile).getAsJsonArray("coupons");
        // Twelve copies of the second coupon with ids x0 to x11 bring the usable coupons to 14:
        // after refresh 10 + 1 = 11 rows, after loading more 14 + 1 = 15.
        for (int i = 0; i < 12; i++) {
            JsonObject c = coupons.get(1).getAsJsonObject().deepCopy();
            c.addProperty("id", "x" + i);
            coupons.add(c);
        }
        // 下拉刷新取第一页 10 张, 滑到底再取第二页 4 张
        RecyclerView list = a.findViewById(R.id.recycler_view);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        waitFor(() -> rows(a) == 11);
        // A 480x800 viewport lets the large scroll reach the last row, which triggers the next
        // page.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.scrollBy(0, 100000);
        waitFor(() -> rows(a) == 15);
        // 券都用掉后下拉刷新: 不留旧券
        user(mobile).add("coupons", new JsonArray());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.swipeRefreshLayout)).autoRefresh();
        // With the coupons emptied, a refresh must leave only the expired link row.
        waitFor(() -> rows(a) == 1);
    }

    @Test
    public void pointsMallExchangesGoodsAndShowsTheRemainingPoints() {
        String mobile = signIn("13800000015");
        ActivityController<ShopGoodsActivity> c = Robolectric.buildActivity(ShopGoodsActivity.class).setup();
        ShopGoodsActivity a = c.get();
        TextView total = a.findViewById(R.id.text_total);
        // The account starts with 100 points; the second item costs more and is refused, while the
        // towel costs 60, leaving the 40 checked below.
        waitFor(() -> rows(a) == 2 && "100".equals(total.getText().toString()));
        row(a, 1).performClick();
        confirm();
        assertToast("积分不足");
        row(a, 0).performClick();
        confirm();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowShopGoodsDialog);
        assertEquals("兑换成功：洗车毛巾", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals("40", user(mobile).get("integral").getAsString());
        // Points are reloaded on resume, so pausing and resuming must show the new total.
        c.pause().resume();
        waitFor(() -> "40".equals(total.getText().toString()));
    }

    @Test
    public void walletRecordsListTheMonthChosenInThePicker() {
        String mobile = signIn("13800000016");
        assertEquals(0, user(mobile).getAsJsonArray("wallet_records").size());
        // 新人体验(¥0)用余额领取, 记一笔 0 元支出
        JsonObject vip = com.belsatec.user.backend.OrderRoutes.newOrder(backend, mobile, 2, 0, "购买套餐新人体验", "2");
        com.belsatec.user.ui.activitys.OnLinePayActivity pay = open(com.belsatec.user.ui.activitys.OnLinePayActivity.class,
                new Intent().putExtra("type", 2).putExtra("payMoney", "0.00").putExtra("order_id", vip.get("id").getAsString()));
        // The wallet option appears only once the order and balance have loaded.
        waitFor(() -> pay.findViewById(R.id.rl_wallet).getVisibility() == View.VISIBLE);
        click(pay, R.id.text_ok);
        // The pay screen starting its next screen marks the payment as done and the record as
        // written.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        WalletRecordActivity a = open(WalletRecordActivity.class);
        java.util.Calendar now = java.util.Calendar.getInstance();
        a.findViewById(R.id.text_mouth).performClick();
        // Calendar months count from 0, so one is added to match the picker's month.
        pick(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1);
        waitFor(() -> rows(a) == 1);
        assertEquals("支出 ¥0.00      收入 ¥0.00", ((TextView) a.findViewById(R.id.text_total)).getText().toString());
        assertEquals("-0.00", ((TextView) row(a, 0).findViewById(R.id.tv_record_amount)).getText().toString());
        // 年账单查询失败: 不再显示上一期的账单和合计
        backend.route("users/getPaymentInfo", r -> {
            throw new com.belsatec.user.backend.Backend.Answer(201, "查询失败");
        });
        click(a, R.id.text_trans);
        waitFor(() -> rows(a) == 0);
        // A failed query must clear the earlier month's rows and totals rather than keep them.
        assertEquals("", text(a, R.id.text_total));
    }
}
