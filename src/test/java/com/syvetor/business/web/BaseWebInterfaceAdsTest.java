package com.syvetor.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.business.view.AdDialogView;
import com.syvetor.business.view.AdTipView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.web.CommonWebViewActivity;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import adnetstub.StandInAdSource;
import wendu.dsbridge.DWebView;

/** The page's ad calls through the bridge of CommonWebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebInterfaceAdsTest {

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    private ActivityController<CommonWebViewActivity> controller;
    private CommonWebViewActivity activity;
    private DWebView web;

    @Before
    public void setUp() {
        controller = AppTestSupport.openWebPage("http://127.0.0.1/page");
        activity = controller.get();
        web = AppTestSupport.webViewOf(activity);
    }

    /** Every hidden key reads "": the ad key, the position and the tip are one value. */
    private static String adParams(String value) {
        return "{\"\":\"" + value + "\"}";
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private <T extends View> T find(ViewGroup parent, Class<T> type) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (type.isInstance(parent.getChildAt(i))) {
                return type.cast(parent.getChildAt(i));
            }
        }
        return null;
    }

    @Test
    public void videoAdGivesTheHandlerItsEventsAndShowsTheTipUntilThePageGoes() {
        web.dispatch("loadAdSdk", adParams("video"), "cbVideo");
        idleFor(200);
        // the "loaded" event reaches the handler as progress data (the call stays open)
        String progress = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(progress.contains("cbVideo") && !progress.contains("delete"));

        web.dispatch("showAd", adParams("video"), "");
        idleFor(0);
        AdTipView tip = find((ViewGroup) activity.getWindow().getDecorView(), AdTipView.class);
        assertEquals("video", ((TextView) tip.getChildAt(0)).getText().toString());
        assertNotNull(shadowOf(web).getLastLoadedUrl());

        // the page goes before the video ends: the ad's later events no longer reach its web view
        String last = shadowOf(web).getLastEvaluatedJavascript();
        controller.destroy();
        idleFor(StandInAdSource.PLAY_MILLIS + 1000);
        assertSame(last, shadowOf(web).getLastEvaluatedJavascript());
    }

    @Test
    public void feedAdIsAddedToTheContainer() {
        FeedAdContainerView container = activity.getFeedAdContainer();
        web.dispatch("loadAdView", adParams("feed"), "");
        idleFor(200);
        web.dispatch("showAdView", adParams("feed"), "");
        idleFor(0);
        assertEquals(1, container.getChildCount());
        assertEquals(View.VISIBLE, container.getVisibility());

        web.dispatch("hideAdView", adParams("feed"), "");
        idleFor(0);
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void adDialogShowsTheBeanReportsAClickAndTakesTheBackPress() {
        web.dispatch("showAdDialog", "{\"title\":\"Lucky\",\"btnTopText\":\"Double it\",\"btnTopColor\":\"#FF5500\","
                + "\"addGold\":30,\"canClose\":1}", "cbDialog");
        idleFor(0);
        AdDialogView dialog = find(activity.findViewById(android.R.id.content), AdDialogView.class);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        assertEquals("Lucky", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        dialog.findViewById(R.id.tv_btn).performClick();
        String reply = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(reply.contains("cbDialog") && reply.contains("Double it"));

        activity.onBackPressed();
        assertEquals(View.GONE, dialog.getVisibility());
        assertFalse(activity.isFinishing());
    }
}
