package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import com.syvetor.business.utils.AppConfig;
import com.syvetor.main.MainActivity;
import com.syvetor.main.dialog.LaunchAppFailDialog;
import com.syvetor.testing.AppTestSupport;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    @Test
    public void agreeingActivatesTheDeviceAndOpensMain() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent[] started = new Intent[1];
        assertTrue(AppTestSupport.idleUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(MainActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(backend.server.getRequests().stream().anyMatch(r -> r.path.equals("/api/device/activate")));
        assertTrue(AppConfig.getInstance().hasActivated());

        // the agreement is remembered: the next launch asks nothing
        ShadowDialog.reset();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void failedActivationOffersRetry() {
        backend.server.stop();
        Robolectric.buildActivity(LaunchActivity.class).setup();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Dialog[] dialog = new Dialog[1];
        assertTrue(AppTestSupport.idleUntil(() -> (dialog[0] = ShadowDialog.getLatestDialog()) instanceof LaunchAppFailDialog));
        assertTrue(dialog[0].isShowing());
    }
}
