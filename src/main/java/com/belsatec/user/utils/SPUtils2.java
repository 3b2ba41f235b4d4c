/*
 * Reads and writes plain strings in the app_data preferences file, which is separate from the
 * user_data file that SpUtils uses; saves go through apply, so they are written asynchronously.
 */
package com.belsatec.user.utils;

import android.content.Context;

/**
 * 第二个本地存储: 静态字符串读写
 */
public class SPUtils2 {
    private static final String NAME = "app_data";

    public static String getString(Context context, String key, String defValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static void saveString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
