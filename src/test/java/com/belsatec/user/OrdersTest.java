/*
 * Tests the shop list and detail screens, the service-order form, the online pay screen and the
 * order tabs against the backend object, asserting both on-screen text and the user's backend
 * JSON. Helpers build an unpaid service order directly in backend data, open the pay screen for
 * it, find an order tab's fragment and build a freshly bound list row. With these, each test can
 * start mid-flow. Payment tests seed one or more wallet balances and check the exact remainder
 * after a tap.
 */
package com.belsatec.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belsatec.user.backend.OrderRoutes;
import com.belsatec.user.base.BaseApp;
import com.belsatec.user.model.KeyOrderModel;
import com.belsatec.user.model.ShopListModel;
import com.belsatec.user.ui.activitys.CommentActivity;
import com.belsatec.user.ui.activitys.CouponsActivity;
import com.belsatec.user.ui.activitys.MoreServiceActivity;
import com.belsatec.user.ui.activitys.OnLinePayActivity;
import com.belsatec.user.ui.activitys.OpenOrder2Activity;
import com.belsatec.user.ui.activitys.OrdersActivity;
import com.belsatec.user.ui.activitys.ReportCarActivity;
import com.belsatec.user.ui.activitys.SelectShopActivity;
import com.belsatec.user.ui.activitys.ShopDetailActivity;
import com.belsatec.user.ui.activitys.SuccessOrderActivity;
import com.belsatec.user.ui.dialogs.OpenTimeDialog;
import com.belsatec.user.ui.dialogs.ShowCodeDialog;
import com.belsatec.user.ui.dialogs.ShowOrderDetailDialog;
import com.belsatec.user.ui.fragments.OrdersFragment;
import com.belsatec.user.utils.SpUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shops, service orders, payment and the order list (J9, J15, J16, J14). */
public class OrdersTest extends BackendTest {

    /**
     * Reads the message line of the most recent dialog; the call, payment-failure and cancel
     * confirmations are all checked through it.
     */
    static String tip() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.text_t)).getText().toString();
    }

    /** An unpaid service order of the user, as order/add leaves it. */
    JsonObject serviceOrder(String mobile, double amount) {
        // Builds on OrderRoutes.newOrder, then adds the clean_order part: the same id, project 1,
        // not yet received, and a shop whose city decides which key cabinets the pickup-code
        // dialog lists. Later changes to the returned object, such as state or paid_from, are what
        // the server then serves.
        JsonObject o = OrderRoutes.newOrder(backend, mobile, 3, amount, "普洗", "1");
        o.addProperty("not_key", "0");
        JsonObject clean = new JsonObject();
        clean.add("id", o.get("id"));
        clean.addProperty("project_id", "1");
        clean.addProperty("receive_status", 0);
        clean.add("shop", new com.google.gson.JsonParser().parse("{city:'杭州市'}"));
        o.add("clean_order", clean);
        return o;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void j9_shopsOfAServiceCallNavigateAndOrderFromListOrDetail() {
        signIn("13800000010");
        // A fixed latitude and longitude go into the app's static fields before the shop screen
        // opens.
        BaseApp.lat = 22.54;
        BaseApp.lng = 113.93;
        SelectShopActivity a = open(SelectShopActivity.class, new Intent().putExtra("project_id", "6"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        View first = row(rv, 0);
        assertEquals("南山洗车中心", text(first, R.id.tv_shop_name));
        // Calling asks first, showing the shop's number. Confirming starts a tel: intent with that
        // same number, and the second shop's call must dial its own number.
        click(first, R.id.item_call);
        assertEquals("是否拨打电话 0755-86000001", tip());
        confirm();
        assertEquals("tel:0755-86000001", shadowOf(a).getNextStartedActivity().getDataString());
        // 另一家门店: 拨打的是所示号码
        click(row(rv, 1), R.id.item_call);
        confirm();
        assertEquals("tel:0755-86000002", shadowOf(a).getNextStartedActivity().getDataString());
        // Navigation with no map app installed only shows a toast; tapping the row itself starts
        // the order form with the shop id and the project id the list was opened with.
        click(first, R.id.text_go);
        assertToast("请先安装地图应用");
        first.performClick();
        Intent order = next(a, OpenOrder2Activity.class);
        assertEquals("1", order.getStringExtra("shopId"));
        assertEquals("6", order.getStringExtra("project_id"));

        // The list screen caches the loaded shops under main_select_shop_list, and the detail
        // screen is fed from that cache.
        List<ShopListModel> shops = (List<ShopListModel>) SpUtils.getmSpUtils(a).getObjectByInput("main_select_shop_list");
        ShopDetailActivity d = open(ShopDetailActivity.class, new Intent().putExtra("data", shops.get(0)));
        assertEquals("南山洗车中心", text(d, R.id.tv_shop_name));
        View done = d.findViewById(R.id.tv_shop_done);
        // The order button must have a height, and its bottom must not lie past its parent's
        // height on the 640dp-high screen.
        assertTrue("立即下单 on screen", done.getHeight() > 0 && done.getBottom() <= ((View) done.getParent()).getHeight());
        click(done);
        assertEquals("1", next(d, OpenOrder2Activity.class).getStringExtra("shopId"));
        // 不在上门取钥范围内的门店只提示
        d = open(ShopDetailActivity.class, new Intent().putExtra("data", shops.get(1)));
        click(d, R.id.tv_shop_done);
        assertToast("该门店不在上门取钥范围内");

        ((EditText) a.findViewById(R.id.et_shop_name)).setText("福田");
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        ((EditText) a.findViewById(R.id.et_shop_name)).setText("无此店");
        View none = a.findViewById(R.id.tv_list_null);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
        assertEquals(0, rv.getAdapter().getItemCount());
        idle();
        assertTrue(none.getHeight() >= rv.getHeight() && none.getBackground() != null);
    }

    @Test
    public void j15_serviceOrderChecksServicesTimeCouponThenGoesToPay() {
        String mobile = signIn("13800000011");
        OpenOrder2Activity a;
        // 服务列表未到时点预约时间
        synchronized (backend) {
            a = open(OpenOrder2Activity.class, new Intent().putExtra("shopId", "1")
                    .putExtra("project_id", "1").putExtra("not_key", "0").putExtra("range", "0"));
            click(a, R.id.et_open_time);
        }
        RecyclerView services = a.findViewById(R.id.recycler_view_service);
        waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() == 4);
        View pay = a.findViewById(R.id.text_pay_order);
        click(pay);
        assertToast("请输入联系电话");
        ((EditText) a.findViewById(R.id.et_open_mobi)).setText("13800000011");
        ((EditText) a.findViewById(R.id.et_open_nums)).setText("粤B12345");
        ((EditText) a.findViewById(R.id.et_open_park)).setText("B2-12");
        ((EditText) a.findViewById(R.id.edit_input)).setText("请轻拿轻放");
        click(pay);
        assertToast("请先选择服务项目");

        // Rows 0, 1 and 3 are selected, and row 2 as a fourth is refused with the limit toast; the
        // three chosen add up to 140.00.
        row(services, 0).performClick();
        row(services, 1).performClick();
        row(services, 3).performClick();
        row(services, 2).performClick();
        assertToast("一次最多只能选3个服务");
        assertEquals("140.00", text(a, R.id.text_pay_total_money));

        // 更多服务: 不改动确认, 带回已选的三项
        click(a, R.id.tv_more);
        // The more-services screen is confirmed unchanged and its result handed back by hand; the
        // form still counts three services.
        Intent more = next(a, MoreServiceActivity.class);
        MoreServiceActivity m = open(MoreServiceActivity.class, more);
        assertEquals("3", text(m, R.id.tv_select_num));
        click(m, R.id.tv_yes);
        shadowOf(a).receiveResult(more, 0, shadowOf(m).getResultIntent());
        assertEquals("共3项服务，实付 ¥", text(a, R.id.tv_service_num));

        click(a, R.id.et_open_time);
        assertTrue(ShadowDialog.getLatestDialog() instanceof OpenTimeDialog);

        click(a, R.id.ll_y);
        Intent coupons = next(a, CouponsActivity.class);
        // The coupon screen receives the project ids of the three selected services as a JSON
        // array; returning a deduct coupon of 10 brings 140.00 down to 130.00.
        assertEquals("[\"101\",\"103\",\"107\"]", coupons.getStringExtra("project_id_list"));
        shadowOf(a).receiveResult(coupons, 0, new Intent().putExtra("coupons_data",
                "[{\"id\":\"1\",\"type\":\"deduct\",\"money\":\"10\",\"coupon_name\":\"洗车立减券\",\"compliant_project\":[]}]"));
        assertEquals("¥130.00", text(a, R.id.text_pay_total_money));

        // Submitting creates the order on the server, read at index 1 of the user's orders, with
        // the parking space and remark typed above, and opens payment as type 3 for 130.00.
        click(pay);
        Intent toPay = next(a, OnLinePayActivity.class);
        assertEquals(3, toPay.getIntExtra("type", 0));
        assertEquals("130.00", toPay.getStringExtra("payMoney"));
        JsonObject order = user(mobile).getAsJsonArray("orders").get(1).getAsJsonObject();
        assertEquals(toPay.getStringExtra("order_id"), order.get("id").getAsString());
        assertEquals("B2-12", order.get("parking_space").getAsString());
        assertEquals("请轻拿轻放", order.get("remark").getAsString());

        // 更多服务 普洗 精洗 极致精洗 内饰清洁: 第4项被拒; 极致精洗替下精洗
        m = open(MoreServiceActivity.class, more);
        RecyclerView groups = m.findViewById(R.id.recycler_view);
        // Toasts are cleared so the limit toast comes from this screen. In the first group, child
        // 2 is refused as a fourth service and the count stays 3. Deselecting child 0 gives 2, and
        // child 2 replacing child 1 keeps it at 2.
        org.robolectric.shadows.ShadowToast.reset();
        click(((ViewGroup) row(groups, 0).findViewById(R.id.ll_children)).getChildAt(2));
        assertToast("一次最多只能选3个服务");
        assertEquals("3", text(m, R.id.tv_select_num));
        click(((ViewGroup) row(groups, 0).findViewById(R.id.ll_children)).getChildAt(0));
        click(((ViewGroup) row(groups, 0).findViewById(R.id.ll_children)).getChildAt(2));
        assertEquals("2", text(m, R.id.tv_select_num));
    }

    @Test
    public void j15_servicesOfOnlyTheOtherCarTypeShowWhenItIsChosen() {
        signIn("13800000011");
        // 美容服务只有 SUV 的项目
        com.google.gson.JsonArray beauty = backend.section("orders").getAsJsonObject("services").getAsJsonArray("moreGoods")
                .get(1).getAsJsonObject().getAsJsonArray("children");
        // Index 2 is removed before index 0; removing 0 first would shift the later element down,
        // and the wrong child would go.
        beauty.remove(2);
        beauty.remove(0);
        OpenOrder2Activity a = open(OpenOrder2Activity.class, new Intent().putExtra("shopId", "1")
                .putExtra("project_id", "6").putExtra("not_key", "0").putExtra("range", "0"));
        RecyclerView services = a.findViewById(R.id.recycler_view_service);
        waitFor(() -> services.getAdapter() != null);
        // Choosing the second car type leaves only that type's two services once the list settles.
        row((RecyclerView) a.findViewById(R.id.recycler_view_type), 1).performClick();
        idle();
        assertEquals(2, services.getChildCount());
    }

    /**
     * Opens the pay screen for an order as type 3, passing the amount, the id and a KeyOrderModel
     * built from the order's fields. It returns once the wallet row is visible, which the payment
     * tests need before tapping pay.
     */
    OnLinePayActivity payScreen(JsonObject order, boolean hasKey) {
        KeyOrderModel key = new KeyOrderModel();
        key.setOrderId(order.get("id").getAsString());
        key.setMoney(order.get("pay_amount").getAsString());
        key.setOrderSn(order.get("order_sn").getAsString());
        key.setHasKey(hasKey);
        OnLinePayActivity a = open(OnLinePayActivity.class, new Intent().putExtra("type", 3).putExtra("total", "普洗")
                .putExtra("payMoney", order.get("pay_amount").getAsString()).putExtra("order_id", order.get("id").getAsString())
                .putExtra("orderData", key));
        waitFor(() -> a.findViewById(R.id.rl_wallet).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void j16_balancePaymentDebitsTheWalletAndShowsThePickupCode() {
        String mobile = signIn("13800000012");
        // 200.00 in the wallet pays the 130 order and leaves 70.00; the success screen receives
        // the balance payment type.
        user(mobile).addProperty("wallet", "200.00");
        JsonObject order = serviceOrder(mobile, 130);
        OnLinePayActivity a = payScreen(order, false);
        click(a, R.id.text_ok);
        Intent success = next(a, SuccessOrderActivity.class);
        assertEquals("70.00", user(mobile).get("wallet").getAsString());
        assertEquals("余额", ((KeyOrderModel) success.getSerializableExtra("orderData")).getPayType());

        SuccessOrderActivity s = open(SuccessOrderActivity.class, success);
        // The second child of the payment row shows the amount paid. Confirming opens the
        // pickup-code dialog, which lists cabinets in the city that serviceOrder gave the order's
        // shop.
        assertEquals("130.00", ((TextView) ((android.view.ViewGroup) s.findViewById(R.id.ll_pay)).getChildAt(1)).getText().toString());
        click(s, R.id.text_ok);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowCodeDialog);
        // 存钥柜: 该单门店所在城市的
        ListView cabinets = ShadowDialog.getLatestDialog().findViewById(R.id.list_view);
        assertEquals("西湖文三路钥匙柜A", ((com.belsatec.user.model.OrderStatusSaveCodeModel.AvailableKeybinetBean) cabinets.getAdapter().getItem(0)).getAddr());
    }

    @Test
    public void j16_weChatAnswersUnpaidWithTheFailureDialog() {
        String mobile = signIn("13800000013");
        JsonObject order = serviceOrder(mobile, 130);
        OnLinePayActivity a = payScreen(order, false);
        // With no wallet balance seeded, paying starts an external payment intent, which is run
        // through the payment entry activity. The backend reports the order unpaid, so the failure
        // dialog appears and the order state stays 0; confirming goes to the order list.
        click(a, R.id.text_ok);
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent wx = shadowOf(a).getNextStartedActivity();
        Robolectric.buildActivity(com.belsatec.user.wxapi.WXPayEntryActivity.class, wx).setup();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(tip().startsWith("支付失败"));
        assertEquals("0", order.get("state").getAsString());
        confirm();
        next(a, OrdersActivity.class);
    }

    @Test
    public void j16_beautyWalletCoveringTheOrderPaysFromIt() {
        String mobile = signIn("13800000014");
        // The main wallet holds only 10.00 but the beauty wallet holds 500.00, so the 130 order
        // comes out of the beauty wallet, leaving 370.00, and the main wallet is untouched.
        user(mobile).addProperty("wallet", "10.00");
        user(mobile).addProperty("wallet_beauty", "500.00");
        OnLinePayActivity a = payScreen(serviceOrder(mobile, 130), true);
        click(a, R.id.text_ok);
        next(a, SuccessOrderActivity.class);
        assertEquals("370.00", user(mobile).get("wallet_beauty").getAsString());
        assertEquals("10.00", user(mobile).get("wallet").getAsString());
    }

    @Test
    public void j16_aWalletThatCoversTheOrderReplacesAPartialOne() {
        String mobile = signIn("13800000017");
        user(mobile).addProperty("wallet", "10.00");
        user(mobile).addProperty("wallet_refuel", "600.00");
        // A 480 order of type 1 opens with the 10.00 main wallet preselected. Choosing the refuel
        // wallet deselects it, and the full 480 comes from the refuel wallet, taking 600.00 down
        // to 120.00.
        OnLinePayActivity a = payScreen(OrderRoutes.newOrder(backend, mobile, 1, 480, "油卡充值", "1"), false);
        assertTrue(a.findViewById(R.id.image_wallet).isSelected());
        click(a, R.id.rl_refuel);
        assertFalse(a.findViewById(R.id.image_wallet).isSelected());
        click(a, R.id.text_ok);
        next(a, SuccessOrderActivity.class);
        assertEquals("120.00", user(mobile).get("wallet_refuel").getAsString());
    }

    /**
     * Finds the order-list fragment whose index argument equals i, failing the test with an
     * AssertionError if the screen has none.
     */
    static OrdersFragment tab(OrdersActivity a, int i) {
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrdersFragment && f.getArguments().getInt("index") == i) {
                return (OrdersFragment) f;
            }
        }
        throw new AssertionError("no tab " + i);
    }

    /**
     * Asks the adapter for a row view with no view to reuse, so each call binds the current item
     * afresh.
     */
    static View listRow(OrdersFragment f, int pos) {
        ListView lv = f.getView().findViewById(R.id.recycler_view);
        return lv.getAdapter().getView(pos, null, lv);
    }

    @Test
    public void j14_unpaidOrdersExpandShowProgressPayAndCancel() {
        String mobile = signIn("13800000015");
        // A 30 unpaid order appears once in the first tab.
        JsonObject order = serviceOrder(mobile, 30);
        OrdersActivity a = open(OrdersActivity.class, new Intent());
        OrdersFragment created = tab(a, 0);
        ListView lv = created.getView().findViewById(R.id.recycler_view);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        // Tapping the row marks its item as expanded. The progress link opens the detail dialog,
        // pay opens the pay screen with this order's id, and cancel asks first.
        listRow(created, 0).findViewById(R.id.ll_item).performClick();
        assertTrue(((com.belsatec.user.model.NetOrdersModel.DataBean) lv.getAdapter().getItem(0)).isIs_show_more());
        listRow(created, 0).findViewById(R.id.text_z).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShowOrderDetailDialog);
        listRow(created, 0).findViewById(R.id.text_pay).performClick();
        assertEquals(order.get("id").getAsString(), next(a, OnLinePayActivity.class).getStringExtra("order_id"));
        listRow(created, 0).findViewById(R.id.text_cancel).performClick();
        assertEquals("您确认要取消订单？", tip());
        confirm();
        // After confirming, the wait ends when the list empties or the state changes; the order
        // must then be cancelled with state 4.
        waitFor(() -> lv.getAdapter().getCount() == 0 || "4".equals(order.get("state").getAsString()));
        assertEquals("4", order.get("state").getAsString());
    }

    @Test
    public void j14_aRecycledRowShowsNoneOfThePreviousOrder() {
        String mobile = signIn("13800000018");
        // Position 0 holds the second order, which has no plate number, while the row handed in
        // for reuse was bound to the first order and its plate; the reused row must show the
        // second order's name and an empty plate.
        serviceOrder(mobile, 30).getAsJsonObject("clean_order").addProperty("plate_number", "浙A12345");
        OrderRoutes.newOrder(backend, mobile, 3, 20, "精洗", "1");
        OrdersFragment created = tab(open(OrdersActivity.class, new Intent()), 0);
        ListView lv = created.getView().findViewById(R.id.recycler_view);
        waitFor(() -> lv.getAdapter().getCount() == 2);
        View row = lv.getAdapter().getView(0, listRow(created, 1), lv);
        assertEquals("精洗", ((TextView) row.findViewById(R.id.text_main)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.text_nums)).getText().toString());
    }

    @Test
    public void j14_paidOrderCancelsWithRefundAndAFinishedOrderTakesAComment() {
        String mobile = signIn("13800000016");
        // 已从余额付过 30 元的订单
        user(mobile).addProperty("wallet", "70.00");
        JsonObject paid = serviceOrder(mobile, 30);
        paid.addProperty("state", "1");
        paid.addProperty("paid_from", "wallet");
        paid.getAsJsonObject("service_state_fm").addProperty("can_cancel", 1);

        // The order is made paid and cancellable before the screen opens directly on the second
        // tab.
        OrdersActivity a = open(OrdersActivity.class, new Intent().putExtra("index", 1));
        OrdersFragment serving = tab(a, 1);
        ListView lv = serving.getView().findViewById(R.id.recycler_view);
        waitFor(() -> lv.getAdapter().getCount() == 1);
        listRow(serving, 0).findViewById(R.id.text_cancelbymoney).performClick();
        confirm();
        waitFor(() -> "100.00".equals(user(mobile).get("wallet").getAsString()));
        // 空提示盖住上次的行
        View empty = serving.getView().findViewById(R.id.tipTextView);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, lv.getAdapter().getCount());
        idle();
        // As in the shop list, the empty tip must cover the list and have a background.
        assertTrue(empty.getHeight() >= lv.getHeight() && empty.getBackground() != null);

        OrdersFragment records = tab(a, 2);
        ListView done = records.getView().findViewById(R.id.recycler_view);
        waitFor(() -> done.getAdapter().getCount() == 1);
        // In the finished tab, report opens the report screen for order 900 from backend data. The
        // again action, called directly on the fragment, opens shop selection for project 1.
        listRow(records, 0).findViewById(R.id.text_report).performClick();
        assertEquals("900", next(a, ReportCarActivity.class).getStringExtra("order_id"));
        // 再来一单: 按原项目选门店
        com.belsatec.user.model.NetOrdersModel.DataBean finished = (com.belsatec.user.model.NetOrdersModel.DataBean) done.getAdapter().getItem(0);
        records.OnClickText(null, R.id.text_again, finished, 0);
        assertEquals("1", next(a, SelectShopActivity.class).getStringExtra("project_id"));
        listRow(records, 0).findViewById(R.id.tv_comment).performClick();
        Intent comment = next(a, CommentActivity.class);
        CommentActivity c = open(CommentActivity.class, comment);
        // Submitting a comment needs a rating. After choosing good, the screen finishes with
        // RESULT_OK and the first order's state becomes 3.
        click(c, R.id.tv_submit);
        assertToast("请选择评价");
        click(c, R.id.rl_good);
        click(c, R.id.tv_submit);
        waitFor(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());
        assertEquals("3", user(mobile).getAsJsonArray("orders").get(0).getAsJsonObject().get("state").getAsString());
        // The comment result is handed to the fragment directly; the fragment then reloads and
        // labels the comment button as already commented.
        records.onActivityResult(102, Activity.RESULT_OK, null);
        waitFor(() -> "已评价".equals(text(listRow(records, 0), R.id.tv_comment)));
    }
}
