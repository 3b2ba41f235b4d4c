/*
 * Keeps the user's data in the user_data preferences file. Strings are stored as they are, and
 * whole objects are Java-serialized, Base64-encoded and stored as strings. One shared instance is
 * bound to the application context and is replaced when that context changes.
 */
package com.belsatec.user.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 本地存储: 字符串直接存, 对象序列化后以 Base64 存
 */
public class SpUtils {
    private static SpUtils mSpUtils;
    private Context mContext;
    private SharedPreferences mPreferences;

    private SpUtils(Context context) {
        mContext = context.getApplicationContext();
        mPreferences = mContext.getSharedPreferences("user_data", Context.MODE_PRIVATE);
    }

    public static synchronized SpUtils getmSpUtils(Context context) {
        // Rebuilt when the caller's application context differs from the stored one, so a new
        // Application does not keep preferences bound to the old one.
        if (mSpUtils == null || mSpUtils.mContext != context.getApplicationContext()) {
            mSpUtils = new SpUtils(context);
        }
        return mSpUtils;
    }

    public void put(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getValuesByKey(String key) {
        // A missing key reads as an empty string, not null.
        return mPreferences.getString(key, "");
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void putObjectByInput(String key, Object value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // value must be Serializable; otherwise writeObject throws, the error is logged under
            // the key and nothing is stored.
            out.writeObject(value);
            out.close();
            put(key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            android.util.Log.e("SpUtils", key, e);
        }
    }

    public Object getObjectByInput(String key) {
        // The null default marks a missing key, which returns null without any decoding.
        String value = mPreferences.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = in.readObject();
            in.close();
            return object;
        } catch (Exception e) {
            android.util.Log.e("SpUtils", key, e);
            return null;
        }
    }
}
