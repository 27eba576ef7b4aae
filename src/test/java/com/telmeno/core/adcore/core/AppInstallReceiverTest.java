package com.telmeno.core.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.syvetor.testing.AppTestSupport;
import com.syvetor.testing.FileServer;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.adsources.mustang.ConfirmDownloadActivity;
import com.telmeno.core.adcore.ad.adsources.zhike_ad.data.AdPlanDto;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import unnamed.PendingInstallStore;

@RunWith(RobolectricTestRunner.class)
public class AppInstallReceiverTest {

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    @Test
    public void mustangPageDownloadsInstallsAndTheReceiverTellsTheTrackers() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(Activity.class).setup(); // the page below
        try (FileServer files = new FileServer("apk".getBytes())) {
            AdPlanDto plan = new AdPlanDto();
            plan.setDownloadLink(files.url("/game.apk"));
            plan.setPackageName("com.example.game");
            plan.makeDownLoadLaunch();
            Intent confirm = new Intent(app, ConfirmDownloadActivity.class).putExtra(ConfirmDownloadActivity.KEY_DATA, plan);
            ConfirmDownloadActivity page = Robolectric.buildActivity(ConfirmDownloadActivity.class, confirm).setup().get();
            page.findViewById(R.id.ok_btn).performClick();

            assertTrue(page.isFinishing());
            assertTrue(AppTestSupport.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null));
            Intent install = shadowOf(app).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertTrue(install.getData().getPath().endsWith("/ad/com.example.game.apk"));
            assertTrue(PendingInstallStore.getInstance().contains("com.example.game"));

            ShadowApplication.Wrapper registered = shadowOf(app).getRegisteredReceivers().stream()
                    .filter(w -> w.broadcastReceiver instanceof AppInstallReceiver).findFirst().get();
            assertTrue(registered.intentFilter.hasAction(Intent.ACTION_PACKAGE_ADDED));
            // it acts on its hidden action only, not on the package-added one its filter lets in
            Intent added = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse("package:com.example.game"));
            registered.broadcastReceiver.onReceive(app, added);

            // InstallTracker and MustangInstallTracker report, AdDownloadManager deletes the APK
            assertTrue(AppTestSupport.idleUntil(() -> !new java.io.File(install.getData().getPath()).exists()
                    && backend.server.getRequests().stream().filter(r -> r.body.contains("installed")).count() == 2));
            assertFalse(PendingInstallStore.getInstance().contains("com.example.game"));
        }
    }
}
