/*
 * Offers driving directions in whichever of three known map apps are installed. showMap builds one
 * deep-link URI per app and keeps only the apps whose package is found. It lists their names in a
 * dialog, and the chosen item launches its URI with ACTION_VIEW. When none is installed, a toast
 * is shown instead.
 */
package com.belsatec.user.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.belsatec.user.ui.dialogs.CCXToast;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航: 列出已安装的地图应用, 以各自的 URI 调起路线规划
 */
public class MapListUtils {
    /**
     * NAMES, PACKAGES and the uris array in showMap are index-aligned: entry i of each belongs to
     * the same app, so reordering one means reordering all three.
     */
    private static final String[] NAMES = {"百度地图", "高德地图", "腾讯地图"};
    private static final String[] PACKAGES = {"com.baidu.BaiduMap", "com.autonavi.minimap", "com.tencent.map"};
    private Context mContext;

    public MapListUtils(Context context) {
        mContext = context;
    }

    public void showMap(String fromLat, String fromLng, String toLat, String toLng, String addr, String name) {
        String[] uris = {
                "baidumap://map/direction?origin=" + fromLat + "," + fromLng + "&destination=latlng:" + toLat + "," + toLng + "|name:" + name + "&coord_type=gcj02&mode=driving",
                "androidamap://route?sourceApplication=" + mContext.getPackageName() + "&slat=" + fromLat + "&slon=" + fromLng + "&dlat=" + toLat + "&dlon=" + toLng + "&dname=" + addr + "&dev=0&t=0",
                "qqmap://map/routeplan?type=drive&fromcoord=" + fromLat + "," + fromLng + "&to=" + addr + "&tocoord=" + toLat + "," + toLng};
        // Filled in step so that the dialog's item index which picks the URI of the same app.
        final List<String> names = new ArrayList<>();
        final List<String> targets = new ArrayList<>();
        for (int i = 0; i < PACKAGES.length; i++) {
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, and that
                // exception is the only signal used to skip an app.
                mContext.getPackageManager().getPackageInfo(PACKAGES[i], 0);
                names.add(NAMES[i]);
                targets.add(uris[i]);
            } catch (PackageManager.NameNotFoundException e) {
                // 未安装
            }
        }
        if (names.isEmpty()) {
            CCXToast.getCCXToast(mContext).showToast("请先安装地图应用");
            return;
        }
        new AlertDialog.Builder(mContext).setTitle("选择地图").setItems(names.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(targets.get(which))));
            }
        }).show();
    }
}
