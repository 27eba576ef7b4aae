/*
 * Handles a broadcast whose data URI carries a package name and passes that name to several
 * install trackers on a background task. It first reports the broadcast to the Sensors Data push
 * helper. It then drops the broadcast if the context, intent or data URI is missing, and acts only
 * when the action equals one decoded string. The name goes first to InstallTracker, then to
 * AppInstallChecker if PendingInstallStore holds it, and after that to AdDownloadManager and
 * MustangInstallTracker, in that order.
 */
package com.telmeno.core.adcore.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.adsources.mustang.MustangInstallTracker;

import unnamed.AdDownloadManager;
import unnamed.PendingInstallStore;
import unnamed.InstallTracker;
import unnamed.AppInstallChecker;
import unnamed.TaskExecutor;

public class AppInstallReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(final Context context, final Intent intent) {
long startTime = System.currentTimeMillis();

        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        // The data check matters because the background task reads intent.getData() again and
        // would fail on null.
        if (context == null || intent == null || intent.getData() == null) {
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576466L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

            return;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
            // The work runs through TaskExecutor instead of inside onReceive; context and intent
            // are final so that the runnable can capture them.
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
long runStartTime = System.currentTimeMillis();

                    // The scheme-specific part of the data URI is the text after the scheme, taken
                    // here as the package name.
                    String packageName = intent.getData().getSchemeSpecificPart();
                    InstallTracker.getInstance().onAppInstalled(packageName);
                    // Only packages recorded as pending reach handleInstalled; the trackers on
                    // either side of this check are called for every package.
                    if (PendingInstallStore.getInstance().contains(packageName)) {
                        AppInstallChecker.handleInstalled(context, packageName);
                    }
                    AdDownloadManager.getInstance(context).onAppInstalled(packageName);
                    MustangInstallTracker.getInstance(context).onAppInstalled(packageName);
long runElapsedTime = System.currentTimeMillis() - runStartTime;
if (runElapsedTime > 1668153576466L) {System.out.println(runElapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

                }
            });
        }
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576466L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }
}
