// Stand-in for the Umeng share SDK (com.umeng.socialize.UMShareAPI), not the real SDK: a share completes through its
// listener as the platform would (onStart, then onResult on the main thread); a platform whose app is not installed
// answers onError; no platform chosen shares nothing. The last share is kept for whoever checks it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final String TAG = "UMShareAPI";
    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ShareAction lastShareAction;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        try {
            activity.getPackageManager().getPackageInfo(platform.getPackageName(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void doShare(Activity activity, ShareAction shareAction, UMShareListener listener) {
        final SHARE_MEDIA platform = shareAction.getPlatform();
        if (platform == null) {
            Log.w(TAG, "share without a platform");
            return;
        }
        lastShareAction = shareAction;
        final boolean installed = isInstall(activity, platform);
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            if (!installed) {
                listener.onError(platform, new IllegalStateException(platform + " is not installed"));
                return;
            }
            listener.onStart(platform);
            listener.onResult(platform);
        });
    }

    public ShareAction getLastShareAction() {
        return lastShareAction;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // the stand-in's shares never leave the app, so no result comes back
    }

    public void release() {
        mainHandler.removeCallbacksAndMessages(null);
    }
}
