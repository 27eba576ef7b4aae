package com.syvetor.vipgift.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.syvetor.business.crashreport.CrashReporter;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.PreferenceHelper;
import com.syvetor.business.utils.SessionInfo;
import com.syvetor.vipgift.LaunchActivity;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.vipgift.router.AppRouterConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.AnalyticsManager;
import unnamed.AppStartEvent;

@RunWith(RobolectricTestRunner.class)
public class VipgiftApplicationTest {

    private AppStartEvent received;

    @Subscribe
    public void onStart(AppStartEvent event) {
        received = event;
    }

    @Test
    public void appStartRegistersItsParts() {
        VipgiftApplication app = (VipgiftApplication) RuntimeEnvironment.getApplication();
        assertTrue(AnalyticsManager.getInstance().getConfig() instanceof AppRouterConfig);
        assertNotNull(app.getApplicationProxy());
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith(CrashReporter.class.getName()));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertEquals(activity, SessionInfo.getInstance().getCurrentActivity());
    }

    @Test
    public void leavingTheAppPullsItBackUpAfterTheDelay() {
        PreferenceHelper helper = PreferenceHelper.getInstance(AppContextHolder.getContext());
        helper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        helper.commit();
        EventBus.getDefault().register(this);

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LaunchActivity.class.getName(), started.getComponent().getClassName());
        assertNotNull(received);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void comingBackBeforeTheDelayCancelsThePullUpAndTheBackgroundCount() {
        PreferenceHelper helper = PreferenceHelper.getInstance(AppContextHolder.getContext());
        helper.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
        helper.commit();

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));

        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
