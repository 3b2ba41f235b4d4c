/*
 * Shared helpers: a main-thread Handler created on first use, dp-to-pixel conversion, and a short
 * left-and-right shake animation.
 */
package com.belsatec.user.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.TranslateAnimation;

public class CommonUtils {
    private static Handler mHandler;

    /**
     * Synchronized so that two threads cannot create two handlers.
     */
    public static synchronized Handler getHandler() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        return mHandler;
    }

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating, which rounds the result: 3 dp at density 1.5 is 4.5 + 0.5 =
        // 5 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 左右摆动, 提醒点击
     */
    public static void startAnim2Left(View view) {
        TranslateAnimation animation = new TranslateAnimation(0, -dip2px(view.getContext(), 6), 0, 0);
        animation.setDuration(300);
        // Three repeats in reverse mode make four runs: left, back, left, back, ending where the
        // view started.
        animation.setRepeatCount(3);
        animation.setRepeatMode(TranslateAnimation.REVERSE);
        view.startAnimation(animation);
    }
}
