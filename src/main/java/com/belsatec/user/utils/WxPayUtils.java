/*
 * Builds a PayReq from a server order and sends it through the payment SDK; the result arrives
 * later in WXPayEntryActivity.
 */
package com.belsatec.user.utils;

import android.content.Context;

import com.belsatec.user.model.NetOrderWxModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付: 结果由 WXPayEntryActivity 以广播 on_line_pay 送回
 */
public class WxPayUtils {
    /**
     * Static so that WXPayEntryActivity can create its API object with the same app id; it holds
     * the id of the most recent order sent.
     */
    public static String sAppId;
    private Context mContext;

    private WxPayUtils(Context context) {
        mContext = context;
    }

    public static WxPayUtils getWxPay(Context context) {
        return new WxPayUtils(context);
    }

    public void setOrder(NetOrderWxModel order) {
        sAppId = order.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, sAppId);
        api.registerApp(sAppId);
        PayReq req = new PayReq();
        req.appId = sAppId;
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageValue();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        api.sendReq(req);
    }
}
