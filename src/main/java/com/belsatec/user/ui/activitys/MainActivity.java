/*
 * Hosts three tab pages (home, nearby shops, mine) in main_content, keeping every fragment added
 * and showing only the selected one. Once location permission is found or the permission request
 * returns, startLocation takes the newest last-known fix from the enabled providers. It stores
 * latitude, longitude and city in BaseApp, then broadcasts the package name plus ".fragment.main"
 * so the pages can react. Permission results are also passed on to every attached fragment.
 */
package com.belsatec.user.ui.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;

import com.belsatec.user.R;
import com.belsatec.user.base.BaseActivity;
import com.belsatec.user.base.BaseApp;
import com.belsatec.user.base.BaseFragments;
import com.belsatec.user.ui.fragments.HomeFragment;
import com.belsatec.user.ui.fragments.RechargeMainFragments;
import com.belsatec.user.ui.fragments.ShopMainFragments;

import java.util.List;
import java.util.Locale;

/**
 * 主页: 首页, 附近门店, 我的
 */
public class MainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Titles and fragments pair up by index, and a tab's position indexes mFragments, so both
     * arrays must stay the same length and order.
     */
    private String[] mTitles = {"首页", "附近门店", "我的"};
    private BaseFragments[] mFragments = {new HomeFragment(), new ShopMainFragments(), new RechargeMainFragments()};

    @Override
    public boolean isUseTitle() {
        return false;
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        // Tabs are added before the listener is attached, so the first tab's automatic selection
        // triggers nothing; hence the explicit showTab(0).
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        for (String title : mTitles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(this);
        showTab(0);
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // 碎片视图建好后再定位, 它们才收得到定位广播
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    startLocation();
                }
            });
        } else {
            // Request code 1 is what onRequestPermissionsResult checks before locating.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }
    }

    private void showTab(int index) {
        // 三页都加上, 切换时显示/隐藏, 都能收到定位广播
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            // The isAdded check keeps later calls from adding a fragment twice.
            if (!mFragments[i].isAdded()) {
                transaction.add(R.id.main_content, mFragments[i]);
            }
            if (i == index) {
                transaction.show(mFragments[i]);
            } else {
                transaction.hide(mFragments[i]);
            }
        }
        // Committing now attaches the fragments at once, and allowing state loss avoids an
        // exception if this runs after state was saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * 定位: 取最近一次位置, 记下经纬度和城市, 然后通知首页和门店页(没有定位也通知)
     */
    public void startLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            // Only enabled providers are checked, and the newest fix wins; for example, GPS at
            // time 1000 and network at 2000 picks network.
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (location == null || last.getTime() > location.getTime())) {
                    location = last;
                }
            }
        } catch (SecurityException e) {
            location = null;
        }
        if (location != null) {
            BaseApp.lat = location.getLatitude();
            BaseApp.lng = location.getLongitude();
            try {
                // Asks for one address near the fix and uses its locality as the city.
                List<Address> addresses = new Geocoder(this, Locale.CHINA).getFromLocation(BaseApp.lat, BaseApp.lng, 1);
                if (addresses != null && !addresses.isEmpty() && addresses.get(0).getLocality() != null) {
                    BaseApp.address = addresses.get(0).getLocality();
                }
            } catch (Exception e) {
                // 没有地址时保留原来的城市
            }
        }
        // The broadcast is sent even when no fix was found.
        sendBroadcast(new Intent(getPackageName() + ".fragment.main"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs whether or not permission was granted; if it was denied, the caught
        // SecurityException leaves BaseApp unchanged.
        if (requestCode == 1) {
            startLocation();
        }
        // Forwards the result to every fragment the manager holds.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab position is the index into mFragments.
        showTab(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
