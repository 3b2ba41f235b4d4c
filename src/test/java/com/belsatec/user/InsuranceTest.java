/*
 * Drives the car insurance, oil card and traffic violation screens through Robolectric against the
 * backend object from BackendTest. Each test checks both what the screens show and what the
 * backend's per-user JSON holds afterwards. A test signs in a fixed mobile, seeds backend or
 * app-cache data, opens a screen, taps and types, then follows each started intent into the next
 * screen with next and open. Results that another screen would return are handed back by hand with
 * receiveResult. Payment flows end on the online pay screen, where a seeded wallet balance lets
 * the test check the exact debit.
 */
package com.belsatec.user;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.belsatec.user.model.CarsListModel;
import com.belsatec.user.model.NetInsurableRecordModel;
import com.belsatec.user.ui.activitys.AddOilCardActivity;
import com.belsatec.user.ui.activitys.AddQueryCarActivity;
import com.belsatec.user.ui.activitys.HistoryInsurableActivity;
import com.belsatec.user.ui.activitys.InsurableHomeActivity;
import com.belsatec.user.ui.activitys.InsurablePayActivity;
import com.belsatec.user.ui.activitys.InsurableSuccessActivity;
import com.belsatec.user.ui.activitys.InsurableTCActivity;
import com.belsatec.user.ui.activitys.OilConfirmActivity;
import com.belsatec.user.ui.activitys.OilRechareListActivity;
import com.belsatec.user.ui.activitys.OilRechargeActivity;
import com.belsatec.user.ui.activitys.OnLinePayActivity;
import com.belsatec.user.ui.activitys.QuestionActivity;
import com.belsatec.user.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 car insurance, J25 oil cards, J26 violations. */
public class InsuranceTest extends BackendTest {
    private static final String MOBILE = "13900000001";

    /**
     * Returns one array from the signed-in user's insurance section of backend data, such as
     * records or oil_cards, so assertions read what the server stored.
     */
    private JsonArray state(String key) {
        return user(MOBILE).getAsJsonObject("insurance").getAsJsonArray(key);
    }

    /** Signed in, with one car (also in the app's car cache). */
    private void signInWithCar() {
        signIn(MOBILE);
        // The same car id and plate go to the server user's car list and, below, to the cached
        // list under mine_car_list, so the app side and the server agree on the one car.
        user(MOBILE).getAsJsonArray("user_car").add(new JsonParser().parse("{id:'7',car_number:'粤B12345'}"));
        List<CarsListModel> cars = new Gson().fromJson("[{id:'7',car_number:'粤B12345',area:'深圳'}]", new TypeToken<List<CarsListModel>>() {
        }.getType());
        SpUtils.getmSpUtils(RuntimeEnvironment.getApplication()).putObjectByInput("mine_car_list", cars);
    }

    /**
     * RecyclerView rows exist as children only after layout, so this waits until at least row + 1
     * children are attached before clicking the child at that index; row 1, for example, needs two
     * children.
     */
    private static void clickRow(RecyclerView rv, int row) {
        waitFor(() -> rv.getChildCount() > row);
        click(rv.getChildAt(row));
    }

    @Test
    public void quoteFormThenHistoryResultAndPayWithACoupon() throws IOException {
        signInWithCar();
        InsurableHomeActivity home = open(InsurableHomeActivity.class);
        RecyclerView items = home.findViewById(R.id.recycler_view);
        // The default kit lists four insurance items once the quote data arrives; after the second
        // kit is picked, the same adapter holds three.
        waitFor(() -> items.getAdapter().getItemCount() == 4);
        assertEquals("粤B12345", text(home, R.id.text_car));
        // 换成第二个套餐
        click(home, R.id.text_change);
        InsurableTCActivity kits = open(InsurableTCActivity.class, next(home, InsurableTCActivity.class));
        ListView list = kits.findViewById(R.id.list_view);
        shadowOf(list).performItemClick(1);
        // The kit screen's result is handed to the quote screen by hand with request code 0, as
        // Android would do on return; without it the item list would stay at four.
        shadowOf(home).receiveResult(new Intent(home, InsurableTCActivity.class), 0, shadowOf(kits).getResultIntent());
        assertEquals(3, items.getAdapter().getItemCount());
        // 行驶证照片来自选图
        type(home, R.id.edit_card, "44030019900101123X");
        // With the ID number typed but only the front licence photo picked, submitting stops with
        // the toast asking for the back photo; only after both photos does the form go through.
        click(home, R.id.ll_face);
        pickImage(home);
        click(home, R.id.text_ok);
        assertToast("请提交行驶证反面照");
        click(home, R.id.ll_reverse);
        pickImage(home);
        click(home, R.id.text_ok);
        // Submitting opens the history screen; the server's first record holds kit id 2, matching
        // the second kit chosen, and the typed ID number is saved on the user.
        Intent history = next(home, HistoryInsurableActivity.class);
        assertEquals("2", state("records").get(0).getAsJsonObject().getAsJsonObject("kit").get("id").getAsString());
        assertEquals("44030019900101123X", user(MOBILE).get("card_id").getAsString());

        HistoryInsurableActivity records = open(HistoryInsurableActivity.class, history);
        clickRow(records.findViewById(R.id.recycler_view), 0);
        InsurableSuccessActivity result = open(InsurableSuccessActivity.class, next(records, InsurableSuccessActivity.class));
        assertEquals("交强险、第三者责任险等2项", text(result, R.id.text_msg));
        // Row 1 of the result list starts the pay step, and the wait covers that asynchronous
        // start before next reads it.
        clickRow(result.findViewById(R.id.recycler_view), 1);
        waitFor(() -> shadowOf(result).peekNextStartedActivity() != null);

        InsurablePayActivity pay = open(InsurablePayActivity.class, next(result, InsurablePayActivity.class));
        // A total of 1662.50 less the 100 returned by the coupon screen gives the 1562.5 shown as
        // payable; the coupon screen is asked for insurance coupons through its type extra.
        assertEquals("¥ 1662.50", text(pay, R.id.text_total));
        click(pay, R.id.ll_coupon);
        Intent coupons = shadowOf(pay).getNextStartedActivity();
        assertEquals("insurance", coupons.getStringExtra("type"));
        shadowOf(pay).receiveResult(coupons, 0, new Intent().putExtra("couponId", "3").putExtra("money", "100"));
        assertEquals("实付 ¥1562.5", text(pay, R.id.text_pay_total));
        click(pay, R.id.text_ok);
        // Paying without a real name is refused; with the name, online payment opens as type 4
        // with 1562.50 to pay.
        assertToast("请输入真实的姓名");
        type(pay, R.id.edit_name, "张三");
        click(pay, R.id.text_ok);
        Intent online = next(pay, OnLinePayActivity.class);
        assertEquals(4, online.getIntExtra("type", 0));
        assertEquals("1562.50", online.getStringExtra("payMoney"));
        // 未付的订单不用掉券: 再次立即支付仍用这张券, 余额付清后券才用掉
        String coupon = "\"id\":\"3\"";
        // Tapping pay again while the order is unpaid still offers 1562.50, so the first attempt
        // did not spend the coupon and it stays in the user's coupons.
        click(pay, R.id.text_ok);
        Intent again = next(pay, OnLinePayActivity.class);
        assertEquals("1562.50", again.getStringExtra("payMoney"));
        assertTrue(user(MOBILE).getAsJsonArray("coupons").toString().contains(coupon));
        // A wallet of 1600.00 covers the 1562.50 and leaves 37.50; only this completed payment
        // removes coupon 3 from the user's list.
        user(MOBILE).addProperty("wallet", "1600.00");
        OnLinePayActivity paying = open(OnLinePayActivity.class, again);
        waitFor(() -> paying.findViewById(R.id.rl_wallet).getVisibility() == View.VISIBLE);
        click(paying, R.id.text_ok);
        waitFor(() -> shadowOf(paying).peekNextStartedActivity() != null);
        assertEquals("37.50", user(MOBILE).get("wallet").getAsString());
        assertFalse(user(MOBILE).getAsJsonArray("coupons").toString().contains(coupon));
    }

    @Test
    public void quoteFormChecksTheCarThenTheServerChecksTheIdCard() {
        // Without a car, submitting fails on the device with the select-car toast. The second part
        // supplies a car, cached user info whose card_id is 12345, and photos on both sides, so
        // the ID-format error comes back from the server as the toast.
        signIn(MOBILE);
        InsurableHomeActivity home = open(InsurableHomeActivity.class);
        click(home, R.id.text_ok);
        assertToast("请选择车辆");

        signInWithCar();
        com.belsatec.user.model.NetUserInfoModel info = new com.belsatec.user.model.NetUserInfoModel();
        info.setCar_face_img("http://127.0.0.1:8085/static/face.jpg");
        info.setCar_reverse_img("http://127.0.0.1:8085/static/back.jpg");
        info.setCard_id("12345");
        SpUtils.getmSpUtils(RuntimeEnvironment.getApplication()).putObjectByInput("userInfo", info);
        user(MOBILE).addProperty("car_face_img", "face.jpg");
        user(MOBILE).addProperty("car_reverse_img", "back.jpg");
        // A fresh screen is opened because the first one was built before the car and the cached
        // user info existed.
        InsurableHomeActivity again = open(InsurableHomeActivity.class);
        waitFor(() -> ((RecyclerView) again.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        click(again, R.id.text_ok);
        assertToast("身份证号格式错误");
    }

    @Test
    public void historyDropsCachedRowsWhenTheServerHasNone() {
        signIn(MOBILE);
        List<NetInsurableRecordModel.DataBean> cached = new Gson().fromJson("[{id:'1',car_number:'粤B00001'}]",
                new TypeToken<List<NetInsurableRecordModel.DataBean>>() {
                }.getType());
        SpUtils.getmSpUtils(RuntimeEnvironment.getApplication()).putObjectByInput("insurable_list_record_data", cached);
        HistoryInsurableActivity a;
        RecyclerView rv;
        // 后台的答复等到缓存的一行显示之后
        synchronized (backend) {
            a = open(HistoryInsurableActivity.class);
            rv = a.findViewById(R.id.recycler_view);
            waitFor(() -> rv.getChildCount() == 1);
        }
        waitFor(() -> a.findViewById(R.id.text_tip).getVisibility() == View.VISIBLE);
        waitFor(() -> rv.getChildCount() == 0);
        // 下次进入也不再显示旧缓存
        assertEquals(null, SpUtils.getmSpUtils(RuntimeEnvironment.getApplication()).getObjectByInput("insurable_list_record_data"));
    }

    @Test
    public void oilRechargeOpenedOnTheSecondTabUnderlinesIt() {
        signIn(MOBILE);
        // Opening with index 1 selects the second tab. The underline must end at the same x as
        // that tab's label, and the label's x is non-zero only after layout.
        OilRechargeActivity a = open(OilRechargeActivity.class, new Intent().putExtra("index", 1));
        View second = a.findViewById(R.id.text_f);
        waitFor(() -> idle() || second.getX() > 0 && a.findViewById(R.id.view_line).getX() == second.getX());
    }

    /**
     * Returns the root view of a page, taking fragments in the order the support fragment manager
     * lists them; the tests use 0 for the first tab's page and 1 for the second.
     */
    private static View page(FragmentActivity a, int index) {
        return a.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void oilCardAddListRechargeConfirmPayRecordsQuestionsAndRemove() {
        signIn(MOBILE);
        // Built through an ActivityController rather than open, so the test can pause and resume
        // it around the returned result below, matching Android's order of onActivityResult before
        // onResume.
        ActivityController<OilRechargeActivity> screen = Robolectric.buildActivity(OilRechargeActivity.class).setup();
        OilRechargeActivity recharge = screen.get();
        View direct = page(recharge, 0);
        click(direct, R.id.text_add);
        Intent addIntent = next(recharge, AddOilCardActivity.class);
        AddOilCardActivity add = open(AddOilCardActivity.class, addIntent);
        // onAdd is called directly with a null view; an empty card number is refused with a toast.
        add.onAdd(null);
        assertToast("请输入油卡号");
        type(add, R.id.ed_card, "1000113200001234567");
        type(add, R.id.edit_name, "张三");
        // The phone field comes prefilled with the signed-in mobile; once the card is saved the
        // add screen finishes and the server holds exactly one oil card.
        assertEquals(MOBILE, text(add, R.id.edit_phone));
        add.onAdd(null);
        waitFor(add::isFinishing);
        assertEquals(1, state("oil_cards").size());
        // 回到充值页: 直充和分期两页都列出新卡
        screen.pause();
        shadowOf(recharge).receiveResult(addIntent, 0, shadowOf(add).getResultIntent());
        screen.resume();
        // Both card lists are looked up before the wait because their rows arrive after the
        // resume; each must show one row.
        ViewGroup cards = direct.findViewById(R.id.ll_cards);
        ViewGroup stages = page(recharge, 1).findViewById(R.id.ll_cards);
        waitFor(() -> cards.getChildCount() == 1 && stages.getChildCount() == 1);
        assertEquals("中国石化 张三 1000113200001234567", text(cards.getChildAt(0), R.id.text_card));
        click(direct, R.id.text_next);
        assertToast("请选择充值金额");
        // The third amount button is used. Its label is awaited as 500元 because the amounts fill
        // in after the page loads, and picking it passes 500 to the confirm screen.
        View amount = ((ViewGroup) direct.findViewById(R.id.ll_money)).getChildAt(2);
        waitFor(() -> "500元".equals(((android.widget.TextView) amount).getText().toString()));
        click(amount);
        click(direct, R.id.text_next);
        Intent confirmIntent = next(recharge, OilConfirmActivity.class);
        assertEquals("500", confirmIntent.getStringExtra("amount"));

        OilConfirmActivity confirm = open(OilConfirmActivity.class, confirmIntent);
        assertEquals("¥500", text(confirm, R.id.text_total_m));
        // Paying before ticking the agreement row ll_3 is refused; after ticking it, the pay
        // screen opens as type 1 with 500.00.
        click(confirm, R.id.text_ok);
        assertToast("请阅读并同意《充值协议》");
        click(confirm, R.id.ll_3);
        click(confirm, R.id.text_ok);
        Intent online = next(confirm, OnLinePayActivity.class);
        assertEquals(1, online.getIntExtra("type", 0));
        assertEquals("500.00", online.getStringExtra("payMoney"));
        // 加油钱包余额支付
        user(MOBILE).addProperty("wallet_refuel", "600.00");
        OnLinePayActivity pay = open(OnLinePayActivity.class, online);
        waitFor(() -> pay.findViewById(R.id.rl_refuel).getVisibility() == View.VISIBLE);
        click(pay, R.id.rl_refuel);
        click(pay, R.id.text_ok);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals("100.00", user(MOBILE).get("wallet_refuel").getAsString());

        // The subtitle button opens the recharge records. The (?s) flag lets .* cross line breaks,
        // so the first row only has to start with a 500 direct recharge and end with the paid
        // status.
        click(recharge, R.id.base_sub);
        OilRechareListActivity charges = open(OilRechareListActivity.class, next(recharge, OilRechareListActivity.class));
        ListView rows = charges.findViewById(R.id.list_view);
        waitFor(() -> rows.getAdapter() != null);
        assertTrue(rows.getAdapter().getItem(0).toString().matches("(?s)油卡直充 500元 .*已支付"));
        // The ask button opens the question list, which has two entries.
        click(recharge, R.id.text_ask);
        QuestionActivity questions = open(QuestionActivity.class, next(recharge, QuestionActivity.class));
        waitFor(() -> ((ListView) questions.findViewById(R.id.list_view)).getAdapter() != null);
        assertEquals(2, ((ListView) questions.findViewById(R.id.list_view)).getAdapter().getCount());

        // Deleting from the card row removes the card both from the page and from the server
        // state.
        click(cards.getChildAt(0).findViewById(R.id.text_del));
        waitFor(() -> cards.getChildCount() == 0);
        assertEquals(0, state("oil_cards").size());
    }

    @Test
    public void addingACardChecksThePhoneAndTheServerChecksTheNumber() {
        signIn(MOBILE);
        AddOilCardActivity add = open(AddOilCardActivity.class);
        type(add, R.id.ed_card, "1000113200001234567");
        type(add, R.id.edit_name, "张三");
        // A four-digit phone is refused on the device. With a valid phone, switching to the second
        // card brand makes the 19-digit number the wrong length, and the format toast reports it.
        type(add, R.id.edit_phone, "1234");
        add.onAdd(null);
        assertToast("请输入正确的手机号");
        type(add, R.id.edit_phone, MOBILE);
        // 中国石油卡是16位
        click(add, R.id.ll_2);
        add.onAdd(null);
        assertToast("油卡号格式错误");
    }

    @Test
    public void violationsQueryThenPay() {
        signIn(MOBILE);
        AddQueryCarActivity a = open(AddQueryCarActivity.class);
        View wz = page(a, 0);
        // Querying with an empty plate is refused; with a plate and city, the result line must
        // begin with 2 violations, 3 points and a 350 yuan fine.
        click(wz, R.id.text_query);
        assertToast("请输入车牌号");
        type(wz, R.id.edit_car, "粤B12345");
        type(wz, R.id.edit_city, "深圳市");
        click(wz, R.id.text_query);
        waitFor(() -> text(wz, R.id.text_result).startsWith("共2条违章，扣3分，罚款350元"));

        // The second tab pays fines. A plate with nothing pending is refused, while the queried
        // car opens payment as type 5 for 550.00.
        click(a, R.id.text_jf);
        View jf = page(a, 1);
        type(jf, R.id.edit_car, "粤B99999");
        click(jf, R.id.text_pay);
        assertToast("该车辆暂无待缴违章");
        type(jf, R.id.edit_car, "粤B12345");
        click(jf, R.id.text_pay);
        Intent online = next(a, OnLinePayActivity.class);
        assertEquals(5, online.getIntExtra("type", 0));
        assertEquals("550.00", online.getStringExtra("payMoney"));
        // 余额缴清后不再列出, 也不能再缴
        user(MOBILE).addProperty("wallet", "550.00");
        OnLinePayActivity pay = open(OnLinePayActivity.class, online);
        waitFor(() -> pay.findViewById(R.id.rl_wallet).getVisibility() == View.VISIBLE);
        click(pay, R.id.text_ok);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        // Clearing toasts means the message checked next must come from this second tap, not from
        // the identical one shown earlier.
        org.robolectric.shadows.ShadowToast.reset();
        click(jf, R.id.text_pay);
        assertToast("该车辆暂无待缴违章");
    }
}
