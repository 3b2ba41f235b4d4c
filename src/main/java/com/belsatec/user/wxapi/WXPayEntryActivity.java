/*
 * Receives the payment result from the SDK, rebroadcasts it locally as on_line_pay with a success
 * flag and a message, then closes. It relies on WxPayUtils.sAppId having been set by the payment
 * that started the flow.
 */
package com.belsatec.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.belsatec.user.utils.WxPayUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果页: 以广播 on_line_pay 告知支付页, 然后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WxPayUtils.sAppId).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        Intent intent = new Intent("on_line_pay");
        intent.putExtra("isSuccess", ok);
        intent.putExtra("msg", ok ? "支付成功" : resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "已取消支付" : resp.errStr);
        // A local broadcast, so only receivers registered in this app's process get it.
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
