package com.syvetor.business.crashreport;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.syvetor.business.R;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.StringDecoder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    @Test
    public void uncaughtExceptionPostsTheNotificationWhoseDialogReports() {
        // the app's start installed the handler
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));

        Notification notification = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getNotification(1008);
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CrashReportDialog.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{})).contains("boom"));

        var controller = Robolectric.buildActivity(CrashReportDialog.class, intent);
        // the notification service's name is hidden: cancelNotification gets no manager
        NullPointerException stop = assertThrows(NullPointerException.class, controller::create);
        assertEquals("cancelNotification", stop.getStackTrace()[0].getMethodName());
        CrashReportDialog dialog = controller.get();
        dialog.findViewById(R.id.sure_report).performClick();
        assertTrue(dialog.isFinishing());
        assertTrue(AppTestSupport.idleUntil(() -> backend.server.getRequests().stream().anyMatch(r -> r.path.equals("/api/crash/upload") && r.body.contains("boom"))));
    }
}
