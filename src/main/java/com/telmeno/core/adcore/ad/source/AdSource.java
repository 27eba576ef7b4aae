package com.telmeno.core.adcore.ad.source;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

/**
 * One ad network as the ad layer sees it: loads an ad of a position, shows it, gives its events.
 */
public abstract class AdSource {

    public abstract String getSourceType();

    /** Loads an ad; the listener gets onAdLoaded or onAdFailed. */
    public abstract void load(Context context, String positionId, IAdListener listener);

    /** Shows the loaded ad in the params' container, or full screen without one; returns the ad's view. */
    public abstract View show(Activity activity, AdWorkerParams params, IAdListener listener);

    /** The network's ecpm of the loaded ad. */
    public abstract double getEcpm();

    /** Stops the ad: no more events. */
    public abstract void destroy();
}
