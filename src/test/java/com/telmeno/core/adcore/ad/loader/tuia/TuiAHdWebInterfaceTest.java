package com.telmeno.core.adcore.ad.loader.tuia;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebView;

import com.telmeno.core.base.services.ITuiaAdService;
import com.telmeno.core.base.services.ServiceLocator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.RewardStatus;

@RunWith(RobolectricTestRunner.class)
public class TuiAHdWebInterfaceTest {

    @Test
    public void tuiaPageRewardSetsTheFlagAndCloseClosesItsContainer() {
        Context context = RuntimeEnvironment.getApplication();
        boolean[] closed = {false};
        WebView page = new WebView(context);
        TuiAHdWebInterface bridge = new TuiAHdWebInterface(context, page, () -> closed[0] = true);
        page.addJavascriptInterface(bridge, TuiAHdWebInterface.NAME_INTERFACE);
        RewardStatus.rewarded = false;

        bridge.reward("{\"orderId\":\"1\"}");
        assertTrue(RewardStatus.rewarded);
        bridge.close();
        assertTrue(closed[0]);
        // no Tuia SDK behind the ad layer: the service is its EmptyService
        assertTrue(ServiceLocator.get(ITuiaAdService.class) instanceof ITuiaAdService.EmptyService);
    }
}
