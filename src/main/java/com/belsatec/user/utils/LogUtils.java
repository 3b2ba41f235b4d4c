/*
 * Writes debug and verbose log lines under one shared tag.
 */
package com.belsatec.user.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "belsatec";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void v(String msg) {
        Log.v(TAG, msg);
    }
}
