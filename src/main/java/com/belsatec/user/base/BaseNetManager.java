/*
 * Lazily builds one shared Retrofit whose OkHttp client adds a token header from AppConfigs.HEADER
 * to requests. The base URL comes from the base_url string resource, and JSON is converted with
 * Gson. getmBaseNetManager is synchronized, so concurrent first calls create a single instance. It
 * needs BaseApp.onCreate to have run first.
 */
package com.belsatec.user.base;

import android.text.TextUtils;

import com.belsatec.user.AppConfigs;
import com.belsatec.user.R;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class BaseNetManager {
    private static BaseNetManager mBaseNetManager;
    private Retrofit mRetrofit;

    private BaseNetManager() {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();
                // 登录令牌
                if (!TextUtils.isEmpty(AppConfigs.HEADER)) {
                    builder.header("token", AppConfigs.HEADER);
                }
                return chain.proceed(builder.build());
            }
        }).build();
        // Retrofit rejects a base URL whose path does not end in a slash, so the base_url resource
        // must end with one.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(BaseApp.getBaseApp().getString(R.string.base_url))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static synchronized BaseNetManager getmBaseNetManager() {
        if (mBaseNetManager == null) {
            mBaseNetManager = new BaseNetManager();
        }
        return mBaseNetManager;
    }

    public Retrofit getRetrofit() {
        return mRetrofit;
    }

    /**
     * 每次请求一个新的参数表
     */
    public HashMap<String, String> getHashMap() {
        // Returns a new map on each call, so separate requests do not share parameters.
        return new HashMap<>();
    }
}
