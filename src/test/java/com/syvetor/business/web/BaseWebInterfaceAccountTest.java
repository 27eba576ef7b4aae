package com.syvetor.business.web;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvetor.business.share.ShareManager;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.wxapi.WXEntryActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AnalyticsManager;
import wendu.dsbridge.DWebView;

@RunWith(RobolectricTestRunner.class)
public class BaseWebInterfaceAccountTest {

    @Rule
    public final AppTestSupport.Backend backend = new AppTestSupport.Backend();

    private DWebView webView;

    @Before
    public void setUp() {
        AnalyticsManager.getInstance().getAccountManager().logout();
        webView = AppTestSupport.webViewOf(AppTestSupport.openWebPage(backend.server.getBaseUrl() + "/page/main").get());
    }

    private static void install(String packageName) {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage(packageName);
    }

    private String reply() {
        AppTestSupport.idleUntil(() -> shadowOf(webView).getLastEvaluatedJavascript() != null);
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void shareReachesShareManagerThenTheStandIn() {
        install("com.tencent.mobileqq");
        ShareAction before = UMShareAPI.get(null).getLastShareAction();
        webView.dispatch("share", "{\"\":{\"title\":\"Gift\",\"content\":\"Free gift\",\"iconUrl\":\"http://icon\","
                + "\"webUrl\":\"http%3A%2F%2Fpage\"}}", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        // the platform type and the bean are read under one hidden key: type 0, no platform, nothing shared
        assertTrue(before == UMShareAPI.get(null).getLastShareAction());
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        // on with the platform the page meant: the page's bean reaches the share SDK
        ShareManager.getInstance().setShareType(ShareManager.PLATFORM_QQ).share(null);
        ShareAction shared = UMShareAPI.get(null).getLastShareAction();
        assertEquals(SHARE_MEDIA.QQ, shared.getPlatform());
        UMWeb web = (UMWeb) shared.getShareContent().mMedia;
        assertEquals("Gift|Free gift|http://icon", web.getTitle() + "|" + web.getDescription() + "|" + web.getThumb().asUrlImage());
        assertNull(web.toUrl()); // URLDecoder's charset is hidden
    }

    @Test
    public void loginAnswersThePageAndLogoutEndsTheSession() {
        webView.dispatch("login", "{}", "cb1");
        assertEquals("try{window[\"cb1\"](\"{\\\"\\\":1}\");delete window[\"cb1\"];}catch(e){}", reply());
        assertTrue(backend.server.getRequests().stream().anyMatch(r -> r.path.equals("/api/account/login")));
        assertTrue(webView.dispatch("userInfo", "{}", "").contains("\"userId\":\"10001\""));

        webView.dispatch("logout", "{}", "");
        assertFalse(webView.dispatch("userInfo", "{}", "").contains("userId"));
    }

    @Test
    public void bindWithWeixinGetsWeixinsCancelAndBindsNothing() {
        install("com.tencent.mm");
        webView.dispatch("bind", "{}", "cb2");
        // WeChat answers by starting the app's entry page; no user signs in here, so the answer is a cancel
        Intent[] answer = new Intent[1];
        assertTrue(AppTestSupport.idleUntil(() ->
                (answer[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(WXEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, answer[0]).setup().get().isFinishing());

        assertTrue(reply().contains("{\\\"\\\":0}"));
        assertFalse(backend.server.getRequests().stream().anyMatch(r -> r.path.equals("/api/account/authorize")));
    }
}
