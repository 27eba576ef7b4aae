package com.syvetor.business.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.cocos.bridge.CocosBridgeHandle;
import com.syvetor.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CocosGameFragmentTest {

    /** Opens the game page by its route in an activity, as a page asking launch for it would. */
    public static CocosGameFragment openGamePage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setId(android.R.id.content + 1);
        activity.setContentView(container);
        CocosGameFragment page = (CocosGameFragment) ARouter.getInstance().build("/app/cocosGame").navigation();
        activity.getSupportFragmentManager().beginTransaction().add(container.getId(), page).commit();
        assertTrue(AppTestSupport.idleUntil(page::isResumed));
        return page;
    }

    @Test
    public void gamePageBindsTheBridgeAndRunsItsGameThread() throws Exception {
        CocosBridgeHandle.recycle();
        assertEquals("", CocosBridgeHandle.call("getNetworkState", "{}", null));
        CocosGameFragment page = openGamePage();

        assertNotEquals("", CocosBridgeHandle.call("getNetworkState", "{}", null));
        CountDownLatch ranOnGameThread = new CountDownLatch(1);
        page.runOnGameThread(ranOnGameThread::countDown);
        assertTrue(ranOnGameThread.await(5, TimeUnit.SECONDS));
    }
}
