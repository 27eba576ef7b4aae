package com.syvetor.business.cocos.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.syvetor.business.fragment.CocosGameFragmentTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.LaunchStatusEvent;

@RunWith(RobolectricTestRunner.class)
public class CocosBridgeHandleTest {

    private LaunchStatusEvent launchStatusEvent;

    @Subscribe
    public void onLaunchStatus(LaunchStatusEvent event) {
        launchStatusEvent = event;
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void callWithACallbackIdReachesTheGamePagesAsyncForm() throws Exception {
        CocosGameFragmentTest.openGamePage();
        EventBus.getDefault().register(this);

        // With a callback id the (JSONObject, CompletionHandler) form is called, with the bridge's handler. Its
        // complete() stops before evalString: the URL-encoding charset is hidden (CocosBridgeHandle.java:69).
        assertEquals("", CocosBridgeHandle.call("getLaunchStatus", "{}", "cb1"));
        assertNotNull(launchStatusEvent);
        assertNotNull(launchStatusEvent.handler);
    }
}
