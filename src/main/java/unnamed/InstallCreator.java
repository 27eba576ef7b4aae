package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;

/**
 * Last step of an APK download: when the file is complete it asks the user (createDialog, on the top
 * activity) and installs the APK on confirm.
 */
public abstract class InstallCreator implements DownloadProgressListener {

    static final String APK_MIME_TYPE = "application/vnd.android.package-archive";
    private static final String TAG = "InstallCreator";

    protected File apkFile;

    public abstract Dialog createDialog(Activity activity);

    @Override
    public void onComplete(File file) {
        apkFile = file;
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            Log.w(TAG, "no activity to ask for installing " + file);
            return;
        }
        Dialog dialog = createDialog(activity);
        if (dialog != null) {
            dialog.show();
        }
    }

    /** Installs the downloaded APK. */
    public void onConfirm() {
        if (apkFile == null || !apkFile.isFile()) {
            Log.w(TAG, "no downloaded apk to install: " + apkFile);
            return;
        }
        install(Utils.getApp(), apkFile);
    }

    public void onCancel() {
        Log.i(TAG, "install declined: " + apkFile);
    }

    public static void install(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setDataAndType(ApkFileProvider.getUri(context, apk), APK_MIME_TYPE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent.setDataAndType(android.net.Uri.fromFile(apk), APK_MIME_TYPE);
        }
        context.startActivity(intent);
    }
}
