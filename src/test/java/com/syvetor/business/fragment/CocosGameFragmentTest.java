package com.syvetor.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvetor.business.cocos.bridge.CocosBridgeHandle;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.CommonWebViewActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CocosGameFragmentTest {

    /** Opens the game page as a page does, by a launch call with the game's path; answers the started game page. */
    public static CocosGameActivity openGamePage() throws Exception {
        CommonWebViewActivity webPage = AppTestSupport.openWebPage("https://example.com/page").get();
        String args = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), "/app/cocosGame").toString();
        AppTestSupport.webViewOf(webPage).dispatch("launch", args, "cb");
        Intent[] started = new Intent[1];
        assertTrue(AppTestSupport.idleUntil(() ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(CocosGameActivity.class.getName(), started[0].getComponent().getClassName());
        CocosGameActivity game = Robolectric.buildActivity(CocosGameActivity.class, started[0]).setup().get();
        assertTrue(AppTestSupport.idleUntil(() -> gameOf(game).isResumed()));
        return game;
    }

    public static CocosGameFragment gameOf(CocosGameActivity game) {
        return (CocosGameFragment) game.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void launchOpensTheGamePageWithItsBridgeAndGameThread() throws Exception {
        CocosBridgeHandle.recycle();
        assertEquals("", CocosBridgeHandle.call("getNetworkState", "{}", null));
        CocosGameFragment page = gameOf(openGamePage());

        assertNotEquals("", CocosBridgeHandle.call("getNetworkState", "{}", null));
        CountDownLatch ranOnGameThread = new CountDownLatch(1);
        page.runOnGameThread(ranOnGameThread::countDown);
        assertTrue(ranOnGameThread.await(5, TimeUnit.SECONDS));
    }
}
