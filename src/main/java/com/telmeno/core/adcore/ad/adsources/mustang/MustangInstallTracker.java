package com.telmeno.core.adcore.ad.adsources.mustang;

import android.content.Context;
import android.util.Log;

import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;
import com.telmeno.core.common.CommonAdDownloadInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AdDownloadManager;
import unnamed.InstallTracker;

/**
 * Downloads the app of a Mustang ad plan and reports the plan's install once the package is added.
 */
public class MustangInstallTracker {

    private static final String TAG = "MustangInstallTracker";
    private static MustangInstallTracker sInstance;

    private final Context context;
    private final Map<String, AdPlanDto> plans = new ConcurrentHashMap<>();

    private MustangInstallTracker(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized MustangInstallTracker getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new MustangInstallTracker(context);
        }
        return sInstance;
    }

    public void startDownload(AdPlanDto adPlanDto) {
        CommonAdDownloadInfo info = adPlanDto.getCommonAdDownloadInfo();
        if (info.getPackageName() != null) {
            plans.put(info.getPackageName(), adPlanDto);
        }
        AdDownloadManager.getInstance(context).download(info.getDownloadUrl(), info.getAppName(), info.getPackageName(), info.isNeedNotify());
    }

    public void onAppInstalled(String packageName) {
        AdPlanDto plan = packageName == null ? null : plans.remove(packageName);
        if (plan == null) {
            return;
        }
        try {
            InstallTracker.getInstance().report(new JSONObject().put("event", "mustang_ad_installed")
                    .put("planId", plan.getPlanId()).put("packageName", packageName));
        } catch (JSONException e) {
            Log.w(TAG, "install report failed", e);
        }
    }
}
