package com.telmeno.core.adcore.ad.adsources.zhike_ad.view;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syvetor.business.download.update.ApkDownloadTask;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.testing.FileServer;
import com.telmeno.core.R;
import com.telmeno.core.common.CommonAdDownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;


@RunWith(RobolectricTestRunner.class)
public class ConfirmDownloadActivityTest {

    @Test
    public void okDownloadsTheAdsAppAndCloses() throws Exception {
        try (FileServer files = new FileServer("apk".getBytes())) {
            CommonAdDownloadInfo info = new CommonAdDownloadInfo();
            info.setDownloadUrl(files.url("/shop.apk"));
            info.setAppName("Shop");
            info.setPackageName("com.example.shop");
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmDownloadActivity.class)
                    .putExtra(ConfirmDownloadActivity.KEY_DATA, info);

            ConfirmDownloadActivity page = Robolectric.buildActivity(ConfirmDownloadActivity.class, intent).setup().get();
            page.findViewById(R.id.ok_btn).performClick();

            assertTrue(page.isFinishing());
            File apk = new File(ApkDownloadTask.getDownloadDir("ad"), "com.example.shop.apk");
            assertTrue(AppTestSupport.idleUntil(apk::isFile));
        }
    }
}
