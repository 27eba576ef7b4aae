// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory), not the real SDK: the api it makes
// sends a request only when the WeChat app (com.tencent.mm) is installed. WeChat's sign-in is not rebuilt and no user
// can sign in here, so an authorisation request is answered as cancelled by the user (no code), the way WeChat answers:
// by starting the app's entry activity (<package>.wxapi.WXEntryActivity), which reads it through handleIntent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static final String EXTRA_AUTH_CODE = "wxapi_auth_code";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                try {
                    context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
                Log.d("WXAPI", "request sent to WeChat: " + req.getClass().getName() + " appId=" + appId);
                if (req instanceof SendAuth.Req) {
                    String entry = context.getPackageName() + ".wxapi.WXEntryActivity";
                    context.startActivity(new Intent().setClassName(context.getPackageName(), entry)
                            .putExtra(EXTRA_AUTH_CODE, (String) null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || !intent.hasExtra(EXTRA_AUTH_CODE)) {
                    return false;
                }
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.code = intent.getStringExtra(EXTRA_AUTH_CODE);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
