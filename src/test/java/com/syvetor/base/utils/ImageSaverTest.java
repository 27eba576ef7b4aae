package com.syvetor.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.syvetor.testing.AppTestSupport;
import com.syvetor.testing.FileServer;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

import unnamed.PathConstants;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class ImageSaverTest {

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    @Test
    public void bridgeSavesAFetchedPictureAndABase64OneToTheGallery() throws Exception {
        String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        try (FileServer files = new FileServer(png.toByteArray())) {
            DWebView web = AppTestSupport.webViewOf(AppTestSupport.openWebPage(files.url("/page.html")).get());
            File gallery = new File(PathConstants.PICTURE_DIR);

            web.dispatch("savePicture", new JSONObject().put(key, files.url("/pic.png")).toString(), "");
            assertTrue(AppTestSupport.idleUntil(() -> gallery.list() != null && gallery.list().length == 1));
            assertNotNull(BitmapFactory.decodeFile(gallery.listFiles()[0].getPath()));

            String base64 = Base64.encodeToString(png.toByteArray(), Base64.DEFAULT);
            web.dispatch("saveBase64Picture", new JSONObject().put(key, base64).toString(), "saved");
            // the status under the hidden key: 1 saved
            assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(":1}")));
            assertEquals(2, gallery.list().length);

            // a text that is no image (decoded as a device does, to no bitmap): the failure status 2, and no file
            ShadowBitmapFactory.setAllowInvalidImageData(false);
            String text = Base64.encodeToString("no image".getBytes(), Base64.DEFAULT);
            web.dispatch("saveBase64Picture", new JSONObject().put(key, text).toString(), "failed");
            assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains(":2}")));
            assertEquals(2, gallery.list().length);
        }
    }
}
