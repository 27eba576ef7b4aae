package com.syvetor.business.net;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetWorkChangeBroadcastReceiverTest {

    @Test
    public void theAppsReceiverGetsConnectivityChanges() {
        Application app = RuntimeEnvironment.getApplication();
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        assertTrue(shadowOf(app).getReceiversForIntent(change).stream()
                .anyMatch(r -> r instanceof NetWorkChangeBroadcastReceiver));

        app.sendBroadcast(change);
        // the connectivity service's name is hidden: onReceive gets no manager and stops before posting
        NullPointerException stop = assertThrows(NullPointerException.class, () -> shadowOf(Looper.getMainLooper()).idle());
        assertEquals(NetWorkChangeBroadcastReceiver.class.getName(), stop.getStackTrace()[0].getClassName());
    }
}
