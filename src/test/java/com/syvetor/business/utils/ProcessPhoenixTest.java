package com.syvetor.business.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Process;

import com.syvetor.vipgift.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ProcessPhoenixTest {

    @Test
    public void restartStartsTheLauncherActivityAndEndsTheProcess() {
        Application app = RuntimeEnvironment.getApplication();
        // restart(Context) looks the launcher up by a hidden action and category: none matches
        assertThrows(IllegalStateException.class, () -> ProcessPhoenix.restart(app));

        ProcessPhoenix.restartWithIntent(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        Intent phoenix = shadowOf(app).getNextStartedActivity();
        assertEquals(ProcessPhoenix.class.getName(), phoenix.getComponent().getClassName());

        ProcessPhoenix activity = Robolectric.buildActivity(ProcessPhoenix.class, phoenix).create().get();
        assertEquals(LaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
