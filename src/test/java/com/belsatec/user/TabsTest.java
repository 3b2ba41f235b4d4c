/*
 * Robolectric tests of the main screen's three tabs (home, shops, mine), run against the fake
 * backend that BackendTest provides. Each test first calls startMain, which grants location and
 * camera permissions and plants a fixed last-known GPS fix before the activity is built. The
 * helpers select a tab, pick rows in list views and choose options in the region picker dialogs.
 * Because loading is asynchronous, each assertion on screen content waits for its data first.
 * Backend JSON can be edited mid-test, and a pause and resume then makes the screen reload.
 */
package com.belsatec.user;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.belsatec.user.map.TrackSearchActivity;
import com.belsatec.user.model.NetShopCityModel2;
import com.belsatec.user.ui.activitys.*;
import com.belsatec.user.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TabsTest extends BackendTest {
    /**
     * The permissions, location manager and package manager of this application are changed
     * through their shadows, and those changes must happen before startMain builds the activity.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();

    /** The main screen after a location fix in Shenzhen, the location permission granted. */
    private ActivityController<MainActivity> startMain() {
        shadowOf(mApp).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.94);
        shadowOf((LocationManager) mApp.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        // setup() drives create, start, postCreate, resume and visible, so the permissions and the
        // last-known fix must already be in place when the activity first asks for them.
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static View tab(MainActivity main, int index) {
        ((TabLayout) main.findViewById(R.id.main_tabs)).getTabAt(index).select();
        // Assumes the fragment manager lists the tab fragments in tab order. An index past the end
        // of that list throws IndexOutOfBoundsException.
        return main.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /**
     * Clicks every row whose item equals the text, so duplicates are each clicked and a missing
     * text clicks nothing. The position is also passed as the row id.
     */
    private static void pick(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) {
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
    }

    /** Chooses an entry of the region filter's option picker and confirms. */
    private static void choose(View filter, String text) {
        click(filter);
        // Takes the first NumberPicker in the latest dialog's window. indexOf gives -1 when the
        // text is not among the picker's displayed values.
        NumberPicker picker = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).get(0);
        pick(java.util.Arrays.asList(picker.getDisplayedValues()).indexOf(text));
    }

    @Test
    public void homeLoadsAfterTheLocationAndOpensItsEntries() {
        MainActivity main = startMain().get();
        View home = tab(main, 0);
        waitFor(() -> text(home, R.id.tv_home_tian).length() > 0);
        // The three header texts are joined with single spaces, so the expected string checks each
        // of them at once.
        assertEquals("多云 24℃ 深圳市 美容套餐", text(home, R.id.tv_home_tian) + " " + text(home, R.id.tv_home_addr) + " " + text(home, R.id.tv_home_mid2));
        assertEquals("支持手机下单和上门取钥    现在下单优惠多多", text(home, R.id.tv_home_noti));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_home_nums).getVisibility());
        click(row((RecyclerView) home.findViewById(R.id.recycler_view1), 1));
        assertEquals("2", next(main, VipsInfoActivity.class).getStringExtra("item_id"));
        ViewPager banner = find(home.findViewById(R.id.bv_home_head), ViewPager.class, new ArrayList<>()).get(0);
        // instantiateItem builds the banner page at position 1, and a click on that view must open
        // notice 2.
        click((View) banner.getAdapter().instantiateItem(banner, 1));
        assertEquals("2", next(main, NotiInfoActivity.class).getStringExtra("item_id"));
        click(home, R.id.tv_home_top3);
        assertEquals("29", next(main, SelectShopActivity.class).getStringExtra("project_id"));
        click(home, R.id.tv_home_top8);
        assertEquals("http://127.0.0.1:8085/web/used_car.html", next(main, WebViewActivity.class).getStringExtra("url"));
        click(home, R.id.iv_home_scan);
        // Works only because startMain granted the camera permission.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(main).getNextStartedActivity().getAction());

        // 地区选择: 省 -> 市 -> 区, 确定后显示区
        click(home, R.id.tv_home_addr);
        // The region picker is taken as the most recently added window view, since it is a popup
        // window and not a dialog.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(main.getWindowManager())).getViews();
        View popup = windows.get(windows.size() - 1);
        // The three list views are expected in province, city, district order. Each pick fills the
        // next list.
        List<ListView> lists = find(popup, ListView.class, new ArrayList<>());
        pick(lists.get(0), "广东");
        pick(lists.get(1), "深圳市");
        pick(lists.get(2), "南山区");
        // Clicks every text view whose label equals the confirm text.
        for (TextView confirm : find(popup, TextView.class, new ArrayList<>())) {
            if ("确定".equals(confirm.getText().toString())) {
                click(confirm);
            }
        }
        assertEquals("南山区", text(home, R.id.tv_home_addr));

        // Parallel arrays: entries[i] must open screens[i] once signed in. Before sign-in, each
        // entry must lead to the login screen instead.
        int[] entries = {R.id.iv_mine_head, R.id.iv_home_bot0, R.id.iv_home_bot2, R.id.iv_home_noti};
        Class<?>[] screens = {EditUserInfoActivity.class, PicsListActivity.class, TrackSearchActivity.class, NotiListActivity.class};
        for (int id : entries) {
            click(home.findViewById(id));
            next(main, LoginActivity.class);
        }
        signIn("13800000071");
        for (int i = 0; i < entries.length; i++) {
            click(home.findViewById(entries[i]));
            next(main, screens[i]);
        }
    }

    @Test
    public void noticeDotShowsOnlyForANewNoticeAndAFailedLoadSaysWhy() {
        MainActivity main = startMain().get();
        View dot = tab(main, 0).findViewById(R.id.tv_home_nums);
        // The first home load shows the notice dot.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        // A second load with no new notice must hide the dot.
        main.startLocation();
        waitFor(() -> dot.getVisibility() == View.GONE);
        // Appending an announcement with a new id must bring the dot back. The lenient JsonParser
        // accepts the single-quoted, unquoted-key JSON.
        backend.section("account").getAsJsonArray("announcements").add(new JsonParser().parse("{id:'3',title:'新公告'}"));
        main.startLocation();
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        // From here on, every home/index request answers code 201 with the given message, and the
        // toast must show that message after its prefix.
        backend.route("home/index", r -> {
            throw new com.belsatec.user.backend.Backend.Answer(201, "维护中");
        });
        main.startLocation();
        assertToast("请求失败：维护中");
    }

    @Test
    public void nearbyShopsLoadForTheLocationFilterByRegionAndOpenAShop() {
        // Caches the province list under shop_citys so the region pickers have options. The test
        // at the end of this class runs without this cache.
        List<NetShopCityModel2> citys = new Gson().fromJson(backend.section("start").get("province_city"), new TypeToken<ArrayList<NetShopCityModel2>>() {
        }.getType());
        SpUtils.getmSpUtils(mApp).putObjectByInput("shop_citys", citys);
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package under that name makes the navigate dialog offer it as its first
        // entry.
        shadowOf(mApp.getPackageManager()).installPackage(amap);
        MainActivity main = startMain().get();
        View shops = tab(main, 1);
        RecyclerView list = shops.findViewById(R.id.recycler_view);
        // Three shops load for the fix. The province filter cuts them to two and the district
        // filter to one.
        waitFor(() -> list.getAdapter().getItemCount() == 3);

        choose(shops.findViewById(R.id.text_city0), "广东省");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        choose(shops.findViewById(R.id.text_city1), "深圳市");
        // 城市的结果先到齐, 不让它晚于区的结果覆盖列表
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) com.belsatec.user.base.BaseNetManager.getmBaseNetManager().getRetrofit().callFactory();
        // Waits until OkHttp has no call running and then idles the main looper, so the city
        // result has been delivered before the district request is sent.
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        choose(shops.findViewById(R.id.text_city2), "南山区");
        assertEquals("南山区", text(shops, R.id.text_city2));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("南山洗车中心", text(row(list, 0), R.id.tv_shop_name));

        click(row(list, 0).findViewById(R.id.item_call));
        // The call button goes through a confirmation before the dial intent starts.
        confirm();
        assertEquals("tel:0755-86000001", shadowOf(main).getNextStartedActivity().getData().toString());
        click(row(list, 0).findViewById(R.id.text_go));
        // The latest dialog must be a support AlertDialog, or the cast throws ClassCastException.
        ListView maps = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("高德地图", maps.getItemAtPosition(0).toString());
        maps.performItemClick(null, 0, 0);
        String route = shadowOf(main).getNextStartedActivity().getData().toString();
        // The route URI is the failure message, and it must carry the destination coordinates as
        // dlat and dlon.
        assertEquals(route, true, route.contains("dlat=22.5431&dlon=113.9365"));
        click(row(list, 0));
        assertEquals("南山洗车中心", ((com.belsatec.user.model.ShopListModel) next(main, ShopDetailActivity.class).getSerializableExtra("data")).getName());
        // 搜索无结果时不留上次的门店
        type(shops, R.id.et_shop_name, "无此店");
        // A search with no match must leave the list empty.
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void provincePickerWithoutCachedCitiesChangesNothing() {
        View shops = tab(startMain().get(), 1);
        click(shops, R.id.text_city0);
        pick(0);
        // With no cities cached, picking the first option leaves the label unchanged.
        assertEquals("全部", text(shops, R.id.text_city0));
    }

    @Test
    public void mineShowsPlaceholdersThenTheProfileAndOpensEachEntry() {
        ActivityController<MainActivity> controller = startMain();
        MainActivity main = controller.get();
        View mine = tab(main, 2);
        // Before sign-in, the three texts show placeholders and a zero balance.
        assertEquals("车主信息 立刻登录 余额：0.00", text(mine, R.id.tv_mine_name) + " " + text(mine, R.id.tv_mine_cars) + " " + text(mine, R.id.tv_mine_rmbs));
        click(mine, R.id.tv_mine_top0);
        next(main, LoginActivity.class);

        JsonObject user = user(signIn("13800000072"));
        // Edits the signed-in user's record in the backend directly. The pause and resume
        // afterwards makes the mine tab fetch the profile again.
        for (String[] kv : new String[][]{{"wallet_total", "70.00"}, {"wallet", "20.00"}, {"wallet_refuel", "10.00"}, {"wallet_beauty", "15.00"}, {"wallet_oil", "25.00"}}) {
            user.addProperty(kv[0], kv[1]);
        }
        user.add("user_car", new JsonParser().parse("[{\"car_number\":\"浙A12345\"}]"));
        user.add("vip", new JsonParser().parse("{\"id\":\"3\"}"));
        user.addProperty("premium", "1");
        controller.pause().resume();
        waitFor(() -> "浙A12345".equals(text(mine, R.id.tv_mine_cars)));
        // 会员的深色车牌底图垫住整个车牌
        View pill = mine.findViewById(R.id.iv_mine_cars);
        View plate = mine.findViewById(R.id.tv_mine_cars);
        // Sizes are compared only after the plate text view has been laid out.
        waitFor(() -> plate.getWidth() > 0 && !plate.isLayoutRequested());
        assertEquals(R.drawable.ic_mine_vips, shadowOf(((android.widget.ImageView) pill).getDrawable()).getCreatedFromResId());
        // The message reports the pill's width and height if it is smaller than the plate in
        // either direction.
        assertTrue(pill.getWidth() + "x" + pill.getHeight(), pill.getWidth() >= plate.getWidth() && pill.getHeight() >= plate.getHeight());
        assertEquals("余额：70.00 20.00 10.00 15.00 25.00", text(mine, R.id.tv_mine_rmbs) + " " + text(mine, R.id.tv_mine_rmb0) + " "
                + text(mine, R.id.tv_mine_rmb1) + " " + text(mine, R.id.tv_mine_rmb2) + " " + text(mine, R.id.tv_mine_rmb3));

        assertEquals("卡券兑换 会员详情", text(mine, R.id.iv_mine_adv0) + " " + text(mine, R.id.iv_mine_adv1));
        // Parallel arrays: entries[i] must open screens[i]. Extras are checked at three indexes: 2
        // opens the orders tab at index 3, 4 sends the wallet balance "20.00" (not the 70.00
        // total), and 12 sends vip id "3".
        int[] entries = {R.id.tv_mine_name, R.id.tv_mine_cars, R.id.tv_mine_top3, R.id.tv_mine_bot0, R.id.tv_mine_bot1, R.id.tv_mine_bot2, R.id.tv_mine_bot3,
                R.id.tv_mine_bot4, R.id.tv_mine_bot5, R.id.tv_mine_bot6, R.id.tv_mine_bot7, R.id.iv_mine_adv0, R.id.iv_mine_adv1};
        Class<?>[] screens = {EditUserInfoActivity.class, MineCarsActivity.class, OrdersActivity.class, VipsListActivity.class, WalletActivity.class, MineCarsActivity.class,
                ReportCarActivity.class, SettingsActivity.class, ShopGoodsActivity.class, InviteCodeActivity.class, OnlineSystemActivity.class, ExchInfoActivity.class, VipsInfoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(mine.findViewById(entries[i]));
            Intent intent = next(main, screens[i]);
            if (i == 2) {
                assertEquals(3, intent.getIntExtra("index", -1));
            } else if (i == 4) {
                assertEquals("20.00", intent.getStringExtra("money"));
            } else if (i == 12) {
                assertEquals("3", intent.getStringExtra("item_id"));
            }
        }

        // 没有会员时会员详情不打开
        user.remove("vip");
        // Changing the total to 80.00 gives a visible sign that the reload finished, so the
        // missing next activity below comes from the absent vip and not from stale data.
        user.addProperty("wallet_total", "80.00");
        controller.pause().resume();
        waitFor(() -> "余额：80.00".equals(text(mine, R.id.tv_mine_rmbs)));
        click(mine, R.id.iv_mine_adv1);
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        // 资料未返回时离开页面
        controller.pause().resume().pause().stop().destroy();
        // The activity is destroyed while the profile request may still be running. Draining
        // OkHttp's running calls and idling the looper then delivers any late callback to the
        // destroyed screen.
        okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) com.belsatec.user.base.BaseNetManager.getmBaseNetManager().getRetrofit().callFactory();
        waitFor(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
