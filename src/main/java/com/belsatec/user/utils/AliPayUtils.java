/*
 * Runs a payment through the Alipay SDK. payV2 blocks, so it runs on a new thread, and the outcome
 * goes back to the listener on the activity's UI thread.
 */
package com.belsatec.user.utils;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付: 在子线程调起, 结果回到主线程
 */
public class AliPayUtils {
    private Activity mActivity;

    public interface IAliPayCallBackListener {
        void callBack(boolean isSuccess, String msg);
    }

    private AliPayUtils(Activity activity) {
        mActivity = activity;
    }

    public static AliPayUtils getAliPayInstance(Activity activity) {
        // Each call returns a new instance bound to the activity passed in.
        return new AliPayUtils(activity);
    }

    public void setPayParams(final String orderInfo, final IAliPayCallBackListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The second argument, true, lets the SDK show its own loading view while it
                // works.
                final Map<String, String> result = new PayTask(mActivity).payV2(orderInfo, true);
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 9000 支付成功, 其余为失败或取消
                        boolean ok = "9000".equals(result.get("resultStatus"));
                        listener.callBack(ok, ok ? "支付成功" : result.get("memo"));
                    }
                });
            }
        }).start();
    }
}
