package unnamed;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.syvetor.base.utils.ApkFileUtils;

/**
 * Install checks of other apps.
 */
public class AppInstallChecker {

    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /** A package the app was waiting for got installed: it is no longer pending, and it is opened. */
    public static void handleInstalled(Context context, String packageName) {
        PendingInstallStore.getInstance().remove(packageName);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch == null) {
            Log.i("AppInstallChecker", "installed, nothing to open: " + packageName);
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(launch);
    }

    public static boolean isAliPayInstalled(Context context) {
        return ApkFileUtils.isAppInstalled(context, ALIPAY_PACKAGE);
    }
}
