/*
 * Tests the wallet recharge and card recharge screens, the VIP package list, detail, share and buy
 * screens, and the coupon list and coupon picker against the fake backend. Each test signs in a
 * fresh mobile number and seeds or edits backend JSON before opening screens. It then follows the
 * intent each tap starts and asserts the extras passed along.
 */
package com.belsatec.user;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.belsatec.user.ui.activitys.HistoryInsurableActivity;
import com.belsatec.user.ui.activitys.IndependentCouponActivity;
import com.belsatec.user.ui.activitys.OilRechargeActivity;
import com.belsatec.user.ui.activitys.OnLinePayActivity;
import com.belsatec.user.ui.activitys.OrdersActivity;
import com.belsatec.user.ui.activitys.SelectShopActivity;
import com.belsatec.user.ui.activitys.VipsInfoActivity;
import com.belsatec.user.ui.activitys.VipsListActivity;
import com.belsatec.user.ui.activitys.VipsShareActivity;
import com.belsatec.user.ui.activitys.WalletActivity;
import com.belsatec.user.ui.activitys.WalletCardRechargeActivity;
import com.belsatec.user.ui.fragments.ConponsListFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Wallet recharge (J17), VIP packages (J18) and my coupons (J23). */
public class WalletVipCouponTest extends BackendTest {

    @Test
    public void j17_walletShowsBalancesAndPackagesRechargesAndRedeemsACard() {
        String mobile = signIn("13800000020");
        // The balance is seeded before the wallet opens, so its first load already shows 20.00.
        user(mobile).addProperty("wallet", "20.00");
        WalletActivity a = open(WalletActivity.class, new Intent().putExtra("money", "20.00"));
        RecyclerView rv = a.findViewById(R.id.recycler_view);
        // Waits for both recharge packages and the general balance text.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && "20.00".equals(text(a, R.id.tv_tongyong)));
        View ok = a.findViewById(R.id.text_ok);
        click(ok);
        assertToast("请输入充值金额");
        ((EditText) a.findViewById(R.id.edit_money)).setText("05");
        // An empty amount is rejected before any other check.
        click(ok);
        // "05" is rejected because it starts with 0.
        assertToast("金额首位不能为0");
        // Tapping the second package pays its price directly with pay type 0.
        row(rv, 1).performClick();
        Intent pay = next(a, OnLinePayActivity.class);
        assertEquals(0, pay.getIntExtra("type", -1));
        assertEquals("300.00", pay.getStringExtra("payMoney"));
        ((EditText) a.findViewById(R.id.edit_money)).setText("50");
        click(ok);
        // A typed amount of 50 reaches the pay screen formatted with two decimals.
        assertEquals("50.00", next(a, OnLinePayActivity.class).getStringExtra("payMoney"));

        click(a, R.id.text_click);
        WalletCardRechargeActivity c = open(WalletCardRechargeActivity.class, next(a, WalletCardRechargeActivity.class));
        EditText code = c.findViewById(R.id.edit_money);
        click(c, R.id.text_ok);
        assertToast("卡密不能为空");
        code.setText("1234");
        click(c, R.id.text_ok);
        // A code the backend does not know is refused.
        assertToast("卡密无效或已使用");
        code.setText("8888000100");
        click(c, R.id.text_ok);
        // A valid card closes the screen, and the balance goes from 20.00 to 120.00, so this card
        // adds 100.00.
        waitFor(c::isFinishing);
        assertEquals("120.00", user(mobile).get("wallet").getAsString());
    }

    @Test
    public void j18_vipPackagesByCategoryDetailShareAndBuy() throws java.io.IOException {
        signIn("13800000021");
        // 一个还没有套餐的分类
        com.google.gson.JsonObject empty = new com.google.gson.JsonObject();
        // Adds a third category that has no packages, which the third tab later shows as an empty
        // list.
        empty.addProperty("id", "3");
        empty.addProperty("name", "保养套餐");
        backend.section("orders").getAsJsonObject("vip").getAsJsonArray("category").add(empty);
        VipsListActivity l = open(VipsListActivity.class, new Intent());
        RecyclerView rv = l.findViewById(R.id.recycler_view);
        // The first tab lists two packages and the second tab lists one.
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        TabLayout tabs = l.findViewById(R.id.tl_more_tabs);
        tabs.getTabAt(1).select();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        row(rv, 0).performClick();
        VipsInfoActivity v = open(VipsInfoActivity.class, next(l, VipsInfoActivity.class));
        waitFor(() -> "¥399.00 立即购买".equals(text(v, R.id.tv_vips_buys)));
        // 详情长图的地址送出的是图片
        String image = backend.section("orders").getAsJsonObject("vip").getAsJsonArray("items").get(2).getAsJsonObject().get("simple_icon").getAsString();
        assertNotNull(javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(fetch(image))));
        click(v, R.id.iv_vips_share);
        assertEquals("3", next(v, VipsShareActivity.class).getStringExtra("vip_id"));
        click(v, R.id.tv_vips_buys);
        Intent pay = next(v, OnLinePayActivity.class);
        // A VIP purchase uses pay type 2, where a wallet recharge used 0.
        assertEquals(2, pay.getIntExtra("type", -1));
        assertEquals("399.00", pay.getStringExtra("payMoney"));

        tabs.getTabAt(2).select();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // 详情取不到时购买无反应
        VipsInfoActivity none = open(VipsInfoActivity.class, new Intent().putExtra("item_id", "9"));
        assertToast("套餐不存在");
        click(none, R.id.tv_vips_buys);
        assertNull(shadowOf(none).getNextStartedActivity());
        // 长图地址为空时关掉加载框
        backend.section("orders").getAsJsonObject("vip").getAsJsonArray("items").get(1).getAsJsonObject().addProperty("simple_icon", "");
        VipsInfoActivity free = open(VipsInfoActivity.class, new Intent().putExtra("item_id", "2"));
        assertToast("图片加载失败");
        assertEquals("免费领取", text(free, R.id.tv_vips_buys));
    }

    @Test
    public void j23_myCouponsRefuseExpiredAndLeadEachToItsScreen() {
        // 新用户的券: 各类一张, 含加油券
        signIn("13800000022");
        // Index 3 opens the orders screen on its coupon tab.
        OrdersActivity a = open(OrdersActivity.class, new Intent().putExtra("index", 3));
        ConponsListFragment f = null;
        // Keeps the last coupon fragment found. If none is found, f stays null and the next line
        // throws NullPointerException.
        for (android.support.v4.app.Fragment x : a.getSupportFragmentManager().getFragments()) {
            f = x instanceof ConponsListFragment ? (ConponsListFragment) x : f;
        }
        RecyclerView rv = f.getView().findViewById(R.id.recycler_view);
        // A new user has five coupons. Row 3 is expired, row 4 is a fuel coupon, row 2 is an
        // insurance coupon and row 0 leads to shop selection.
        waitFor(() -> rv.getAdapter().getItemCount() == 5);
        row(rv, 3).performClick();
        assertToast("该优惠券已过期不能使用");
        row(rv, 4).performClick();
        Intent oil = next(a, OilRechargeActivity.class);
        assertEquals("5", oil.getStringExtra("couponId"));
        assertEquals("20", oil.getStringExtra("money"));
        row(rv, 2).performClick();
        assertEquals("3", next(a, HistoryInsurableActivity.class).getStringExtra("couponId"));
        row(rv, 0).performClick();
        assertEquals("1", next(a, SelectShopActivity.class).getStringExtra("couponId"));

        // 保险支付选券: 只列出保险券, 选中后带回
        IndependentCouponActivity i = open(IndependentCouponActivity.class, new Intent().putExtra("type", "insurance"));
        RecyclerView list = i.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        assertTrue(i.isFinishing());
        assertEquals("3", shadowOf(i).getResultIntent().getStringExtra("couponId"));
        assertEquals(0, shadowOf(i).getResultCode());
    }
}
