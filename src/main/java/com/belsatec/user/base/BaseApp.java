/*
 * Keeps the running Application in a static field set in onCreate, so getBaseApp returns null
 * before then. It also offers static slots for the last latitude, longitude and address.
 */
package com.belsatec.user.base;

import android.app.Application;

public class BaseApp extends Application {
    private static BaseApp mBaseApp;
    /**
     * 最近一次定位
     */
    public static double lat;
    public static double lng;
    public static String address;

    @Override
    public void onCreate() {
        super.onCreate();
        mBaseApp = this;
    }

    public static BaseApp getBaseApp() {
        return mBaseApp;
    }
}
