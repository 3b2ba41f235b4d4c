/*
 * Sets the status bar color and icon contrast, or makes the status bar translucent.
 */
package com.belsatec.user.utils;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏颜色和字色
 */
public class StatusBarUtils {
    public static void statusBarLightMode(Activity activity, boolean dark, int colorRes) {
        // Applies only on API 23 and above, where the light-status-bar flag exists; older versions
        // are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorRes));
            View decor = activity.getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            // dark=true sets the light-status-bar flag, which gives dark icons; OR-ing the bit in
            // or masking it out leaves the other visibility flags as they were.
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void fullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
