package com.syvetor.business.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.base.utils.CryptoUtils;
import com.syvetor.business.dialog.CoverPageLoadingDialog;
import com.syvetor.business.dialog.LoadingV2Dialog;
import com.syvetor.business.utils.PreferenceHelper;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.main.MainActivity;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.CommonWebViewActivity;
import com.telmeno.core.debugtools.DebugModelActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AnalyticsManager;

/** A page in CommonWebViewActivity calls BaseWebInterface through the bridge's dispatch. */
@RunWith(RobolectricTestRunner.class)
public class BaseWebInterfaceTest {
    /** Every JSON key of the bridge is this hidden string. */
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    private ActivityController<CommonWebViewActivity> controller;
    private CommonWebViewActivity activity;
    private BaseWebView webView;

    @Before
    public void setUp() {
        controller = AppTestSupport.openWebPage(System.getProperty("vipgift.host") + "/page");
        activity = controller.get();
        webView = AppTestSupport.webViewOf(activity);
    }

    private static String arg(Object value) throws JSONException {
        return new JSONObject().put(KEY, value).toString();
    }

    /** Calls the method as a page does, with callback id "cb", and runs the main looper. */
    private String call(String method, String argJson) {
        String result = webView.dispatch(method, argJson, "cb");
        shadowOf(Looper.getMainLooper()).idle();
        return result;
    }

    /** The data of the last reply sent to the page's callback "cb", or null. */
    private String reply() throws JSONException {
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        String start = "try{window[\"cb\"](";
        if (js == null || !js.startsWith(start)) {
            return null;
        }
        return new JSONArray("[" + js.substring(start.length(), js.indexOf(");")) + "]").getString(0);
    }

    @Test
    public void containerCallsReachTheActivity() throws Exception {
        call("updateCoveredTitleBar", "{}");
        assertEquals(48, new JSONObject(reply()).getInt(KEY));

        call("close", "{}");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void toastShownAndPageToldOfNetworkLoss() throws Exception {
        call("toast", arg("hello"));
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        call("registerNetworkStatusChangedListener", "{}");
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // only to NetworkUtils' receiver: NetWorkChangeBroadcastReceiver asks for a hidden service name (null)
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);
        for (BroadcastReceiver receiver : shadowOf(activity.getApplication()).getReceiversForIntent(change)) {
            if (receiver.getClass().getName().startsWith(NetworkUtils.class.getName())) {
                receiver.onReceive(activity, change);
            }
        }
        call("unregisterNetworkStatusChangedListener", "{}");
        assertEquals(arg(false), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void setItemStoresAndRemoveItemRemoves() throws Exception {
        PreferenceHelper prefs = PreferenceHelper.getInstance(activity);
        assertEquals("true", call("setItem", arg("note")));
        assertEquals("note", prefs.getString(KEY + "note", null));

        call("removeItem", arg("note"));
        assertNull(prefs.getString(KEY + "note", null));
    }

    @Test
    public void etEncryptsWithTheUsersCryptoKey() throws Exception {
        call("login", "{}");
        assertTrue(AppTestSupport.idleUntil(() -> AnalyticsManager.getInstance().getAccountManager().getCurrentUser() != null));

        String cipher = call("et", arg("secret"));
        String key = AnalyticsManager.getInstance().getAccountManager().getCurrentUser().cryptoKey;
        assertEquals("secret", CryptoUtils.decrypt(cipher, key, "secret"));
    }

    @Test
    public void openByBrowserOpensTheUrlAndSettingsPageOpens() throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Main";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);

        call("openByBrowser", arg("https://example.com/"));
        assertEquals(arg(true), reply());
        assertEquals(view.getData(), shadowOf(activity).getNextStartedActivity().getData());

        call("launchSettingPage", "{}");
        assertEquals(DebugModelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loadingOverlaysShowAndHide() {
        call("showLoading", "{}");
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingV2Dialog && loading.isShowing());
        call("hideLoading", "{}");
        assertFalse(loading.isShowing());

        call("showCoverPageLoading", "{}");
        Dialog cover = ShadowDialog.getLatestDialog();
        assertTrue(cover instanceof CoverPageLoadingDialog && cover.isShowing());
        call("hideCoverPageLoading", "{}");
        assertFalse(cover.isShowing());
    }

    @Test
    public void getLaunchStatusAnsweredByMainActivityAfterTheSplash() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        call("getLaunchStatus", "{}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        assertEquals(arg(true), reply());
        main.destroy();
    }

    @Test
    public void destroyedContainerAnswersNoMore() throws Exception {
        controller.pause().stop().destroy();
        call("updateCoveredTitleBar", "{}");
        assertNull(reply());
    }
}
