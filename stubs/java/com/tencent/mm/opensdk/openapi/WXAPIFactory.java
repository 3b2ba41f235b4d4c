// Stand-in for the WeChat OpenSDK's WXAPIFactory: billing, so sendReq pays nothing and starts <package>.wxapi.WXPayEntryActivity with a cancelled answer (errCode -2) that handleIntent reads back for onResp.
package com.tencent.mm.opensdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The appId is ignored, and no call here ever reaches the WeChat app, unlike the real SDK.
 */
public class WXAPIFactory {

    private static final String TYPE = "_wxapi_command_type";
    private static final String CODE = "_wxapi_baseresp_errcode";
    private static final String TEXT = "_wxapi_baseresp_errstr";
    private static final String TRANSACTION = "_wxapi_baseresp_transaction";

    public static IWXAPI createWXAPI(final Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Always true, whereas the real registration with WeChat can fail.
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                String pkg = context.getPackageName();
                Intent intent = new Intent().setClassName(pkg, pkg + ".wxapi.WXPayEntryActivity")
                        .putExtra(TYPE, req.getType())
                        .putExtra(CODE, BaseResp.ErrCode.ERR_USER_CANCEL)
                        .putExtra(TEXT, "用户取消")
                        .putExtra(TRANSACTION, req.transaction);
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(TYPE)) {
                    return false;
                }
                final int type = intent.getIntExtra(TYPE, 0);
                // A bare BaseResp is built, where the real SDK gives a PayResp for a payment, so
                // casting this resp to PayResp fails.
                BaseResp resp = new BaseResp() {
                    @Override
                    public int getType() {
                        return type;
                    }
                };
                resp.errCode = intent.getIntExtra(CODE, 0);
                resp.errStr = intent.getStringExtra(TEXT);
                resp.transaction = intent.getStringExtra(TRANSACTION);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
