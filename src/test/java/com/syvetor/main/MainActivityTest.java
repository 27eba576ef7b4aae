package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.PreferenceHelper;
import com.syvetor.business.view.CommonErrorView;
import com.syvetor.business.fragment.CocosGameActivity;
import com.syvetor.main.view.SplashCountTimeView;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.CommonWebViewFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.SubscriberExceptionEvent;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import adnetstub.StandInAdSource;
import unnamed.AppStartEvent;
import unnamed.EcpmUploadedEvent;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    private ActivityController<MainActivity> controller;
    private SubscriberExceptionEvent subscriberException;

    @Subscribe
    public void onSubscriberException(SubscriberExceptionEvent event) {
        subscriberException = event;
    }

    @After
    public void tearDown() {
        System.clearProperty(StandInAdSource.LOAD_MILLIS_PROPERTY);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** MainActivity as LaunchActivity starts it. */
    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        return controller.get();
    }

    private static Fragment mainFragment(MainActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.isEmpty() ? null : fragments.get(0);
    }

    /** Lets the fake clock run in 100 ms steps until the condition holds (maxMillis of app time at most). */
    private static boolean runUntil(long maxMillis, BooleanSupplier condition) {
        for (long t = 0; t < maxMillis && !condition.getAsBoolean(); t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return condition.getAsBoolean();
    }

    @Test
    public void mainPageShownAfterAppInfo() {
        MainActivity activity = start();

        assertTrue(AppTestSupport.idleUntil(() -> mainFragment(activity) != null));
        Fragment fragment = mainFragment(activity);
        assertTrue(fragment instanceof CommonWebViewFragment);
        assertTrue(fragment.isResumed());
        assertNotNull(fragment.getArguments());
        assertTrue(((ViewGroup) activity.findViewById(R.id.container)).getChildCount() > 0);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        assertTrue(backend.server.getRequests().stream().anyMatch(r -> r.path.equals("/api/app/info")));
    }

    @Test
    public void failureShowsErrorViewAndRetrySucceeds() {
        backend.server.stop();
        MainActivity activity = start();

        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.getLatestToast() != null));
        CommonErrorView errorView = (CommonErrorView) ((ViewGroup) activity.findViewById(R.id.container).getParent())
                .getChildAt(2);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertNull(mainFragment(activity));

        backend.server = AppTestSupport.startBackend();
        errorView.performClick();
        assertTrue(AppTestSupport.idleUntil(() -> mainFragment(activity) != null));
        assertEquals(View.GONE, errorView.getVisibility());
    }

    @Test
    public void waitingForEcpmRequestsAppInfoOnceUploaded() {
        PreferenceHelper prefs = PreferenceHelper.getInstance(RuntimeEnvironment.getApplication());
        prefs.putBoolean(AppConfig.KEY_WAIT_ECPM, true);
        prefs.commit();
        MainActivity activity = start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(backend.server.getRequests().stream().noneMatch(r -> r.path.equals("/api/app/info")));

        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new AppStartEvent());
        EventBus.getDefault().unregister(this);
        assertNull(subscriberException);

        EventBus.getDefault().post(new EcpmUploadedEvent());
        assertTrue(AppTestSupport.idleUntil(() -> mainFragment(activity) != null));
    }

    @Test
    public void aNewLaunchIntentOpensItsOwnRoute() {
        start();
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "vipgift://app/app/cocosGame"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null && !CocosGameActivity.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull(started);
    }

    @Test
    public void splashFinishesWhenTheAdCloses() {
        MainActivity activity = start();
        View splash = activity.findViewById(R.id.layout_startup);

        assertTrue(runUntil(1000, () -> ((ViewGroup) activity.findViewById(R.id.sdk_container)).getChildCount() > 0));
        assertEquals(View.VISIBLE, splash.getVisibility());
        // the stand-in's splash closes after 3 s, long before the 12 s timeout; then the 500 ms fade
        assertTrue(runUntil(4000, () -> splash.getVisibility() == View.GONE));
    }

    @Test
    public void splashFinishesOnTimeout() {
        System.setProperty(StandInAdSource.LOAD_MILLIS_PROPERTY, "60000");
        MainActivity activity = start();
        View splash = activity.findViewById(R.id.layout_startup);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertTrue(runUntil(2000, () -> splash.getVisibility() == View.GONE));
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.sdk_container)).getChildCount());
    }

    @Test
    public void countdownRingEndsTheSplash() {
        System.setProperty(StandInAdSource.LOAD_MILLIS_PROPERTY, "60000");
        MainActivity activity = start();
        SplashCountTimeView ring = new SplashCountTimeView(activity);
        View splash = activity.findViewById(R.id.layout_startup);

        ring.startCountdown(1000, (SplashCountTimeView.CountdownFinishListener) splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals(View.INVISIBLE, ring.getVisibility());
        assertTrue(runUntil(1000, () -> splash.getVisibility() == View.GONE));
    }

    @Test
    public void secondBackPressExits() {
        MainActivity activity = start();
        assertTrue(AppTestSupport.idleUntil(() -> mainFragment(activity) != null));

        activity.onBackPressed();
        assertNotNull(ShadowToast.getLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressOnTheChannelSpotToastsTheChannelInfo() {
        MainActivity activity = start();
        activity.findViewById(R.id.v_channel).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(unnamed.ChannelInfoHelper.getChannelInfo(activity), ShadowToast.getTextOfLatestToast());
    }
}
