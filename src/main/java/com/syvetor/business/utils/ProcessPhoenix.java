/*
 * Restarts the app: it launches this trampoline activity in a new task, passing it the intent to
 * open, and then kills the current process. The trampoline's onCreate starts that intent, finishes
 * and kills its own process. By default the target is the first activity of this package that
 * matches a fixed action and category.
 */
package com.syvetor.business.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Process;

import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

public final class ProcessPhoenix extends Activity {
    /**
     * This is the extra key under which restartWithIntent stores the target intent and onCreate
     * reads it back.
     */
    private static final String EXTRA_TARGET_INTENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Restarts the application process; the current process is killed.
     */
    public static void restart(Context context) {
        restartWithIntent(context, getRestartIntent(context));
    }

    public static void restartWithIntent(Context context, Intent targetIntent) {
        Intent intent = new Intent(context, ProcessPhoenix.class);
        // CLEAR_TASK together with NEW_TASK removes the existing task, so the restarted app starts
        // without the old back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(EXTRA_TARGET_INTENT, targetIntent);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
        // The kill comes after startActivity has handed the launch to the system, and after a
        // calling Activity has been finished.
        Process.killProcess(Process.myPid());
    }

    private static Intent getRestartIntent(Context context) {
        Intent defaultIntent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                null);
        defaultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        defaultIntent.addCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String packageName = context.getPackageName();

        // Only the first matching activity owned by this package is used; if none matches, an
        // IllegalStateException naming the package is thrown.
        List<ResolveInfo> resolveInfos = context.getPackageManager().queryIntentActivities(defaultIntent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo.packageName.equals(packageName)) {
                defaultIntent.setComponent(new ComponentName(packageName, activityInfo.name));
                return defaultIntent;
            }
        }

        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{})
                + packageName + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back the intent stored by restartWithIntent; right after starting it, the activity
        // finishes and its process is killed, so nothing else of this activity runs.
        Intent targetIntent = getIntent().getParcelableExtra(EXTRA_TARGET_INTENT);
        startActivity(targetIntent);
        finish();
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Hands the new intent to the analytics SDK's push tracking helper.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
