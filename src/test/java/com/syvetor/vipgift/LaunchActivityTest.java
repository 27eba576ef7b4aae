package com.syvetor.vipgift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.syvetor.main.MainActivity;
import com.syvetor.testing.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backendstub.BackendStubServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    private BackendStubServer server;

    @Before
    public void setUp() {
        server = AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void agreeingToPrivacyActivatesAndOpensMain() {
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertTrue(AppTestSupport.idleUntil(() -> shadowOf(activity).getNextStartedActivity() != null || activity.isFinishing()));
        assertTrue(server.getRequests().stream().anyMatch(r -> r.path.equals("/api/device/activate")));
    }
}
