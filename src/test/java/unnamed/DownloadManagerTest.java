package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.syvetor.business.download.update.ApkDownloadTask;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.testing.FileServer;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashSet;
import java.util.Set;

import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class DownloadManagerTest {

    // every key of the bridge's arguments and replies is this hidden string
    private static final String HIDDEN = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final Application app = RuntimeEnvironment.getApplication();
    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    private FileServer files;
    private DWebView web;

    @Before
    public void setUp() throws Exception {
        files = new FileServer("file body".getBytes());
        web = AppTestSupport.webViewOf(AppTestSupport.openWebPage(files.url("/page.html")).get());
    }

    @After
    public void tearDown() {
        files.close();
    }

    @Test
    public void pageDownloadSavesTheFileAndNotifies() throws Exception {
        shadowOf(web).getDownloadListener().onDownloadStart(files.url("/d/x"), "", "filename=report.txt", "", 9);
        ViewGroup dialog = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) dialog.getChildAt(2)).getChildAt(1).performClick(); // confirm

        File saved = new File(DownloadManager.getInstance(app).getDownloadDir(), "report.txt");
        assertTrue(AppTestSupport.idleUntil(saved::isFile));
        assertEquals("file body", new String(Files.readAllBytes(saved.toPath())));
        assertEquals("report.txt", shadowOf(app.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0).extras.getString("android.title"));
        assertTrue(ShadowToast.shownToastCount() > 0);
    }

    @Test
    public void downloadApkSavesTheApkThenStopsAtTheHiddenServiceName() throws Exception {
        web.dispatch("downloadApk", new JSONObject().put(HIDDEN, files.url("/apps/game.apk")).toString(), "cb");
        NullPointerException stop = assertThrows(NullPointerException.class, () -> AppTestSupport.idleUntil(() -> false));
        assertTrue(new File(DownloadManager.getInstance(app).getDownloadDir(), "game.apk").isFile());
        assertEquals("showNotification", stop.getStackTrace()[0].getMethodName());
    }

    @Test
    public void progressHandlerGetsStartProgressComplete() throws Exception {
        web.dispatch("downloadApkByProgressRate", new JSONObject().put(HIDDEN, files.url("/apps/p.apk")).toString(), "cb");
        Set<String> replies = new LinkedHashSet<>();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long end = System.currentTimeMillis() + 10_000; !replies.toString().contains("delete") && System.currentTimeMillis() < end; ) {
            if (looper.isIdle()) {
                Thread.sleep(5);
            } else {
                looper.runOneTask();
            }
            replies.add(String.valueOf(shadowOf(web).getLastEvaluatedJavascript()));
        }
        replies.removeIf(js -> !js.contains("cb"));
        // a reply keeps its last value: the state, 0 start, 1 progress, 2 complete
        assertTrue(replies.toString(), replies.size() == 3 && replies.toString().matches("(?s).*:0}.*:1}.*:2}.*"));
    }

    @Test
    public void downloadedListHoldsValidCachedApksOnly() throws Exception {
        String good = files.url("/good.apk");
        String bad = files.url("/bad.apk");
        Files.copy(new File("target/resources.ap_").toPath(), cached(good).toPath());
        Files.write(cached(bad).toPath(), "not an apk".getBytes());
        JSONArray items = new JSONArray().put(new JSONObject().put(HIDDEN, good)).put(new JSONObject().put(HIDDEN, bad));
        web.dispatch("downloadedApkFileList", new JSONObject().put(HIDDEN, items).toString(), "list");
        assertTrue(AppTestSupport.idleUntil(() -> String.valueOf(shadowOf(web).getLastEvaluatedJavascript()).contains("list")));
        String reply = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(reply, reply.contains("good.apk") && !reply.contains("bad.apk"));
    }

    /** Where the progress download caches an url's APK (the folder key is hidden too: the folder is the url). */
    private static File cached(String url) {
        ApkDownloadTask.getDownloadDir(url).mkdirs();
        return new File(ApkDownloadTask.getDownloadDir(url), ApkDownloadTask.getFileName(url));
    }
}
