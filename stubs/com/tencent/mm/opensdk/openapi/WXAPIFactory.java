// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk.openapi.WXAPIFactory), not the real SDK: the api it makes
// sends a request only when the WeChat app (com.tencent.mm) is installed, and nothing answers it.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

public class WXAPIFactory {
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    public static IWXAPI createWXAPI(Context context, String appId) {
        return req -> {
            try {
                context.getPackageManager().getPackageInfo(WEIXIN_PACKAGE, 0);
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
            Log.d("WXAPI", "request sent to WeChat: " + req.getClass().getName() + " appId=" + appId);
            return true;
        };
    }
}
