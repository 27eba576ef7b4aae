package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewFragmentTest {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String URL = "https://example.com/home";

    /** The main page's fragment, from its route as MainActivity builds it, resumed in a host activity. */
    private static CommonWebViewFragment openFragment(FragmentActivity host) {
        CommonWebViewFragment fragment = (CommonWebViewFragment) ARouter.getInstance().build(KEY).withString(KEY, URL).navigation();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void loadsTheRedirectUrlWithHeadersAndGoesBackThroughHistory() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewFragment fragment = openFragment(host);

        ShadowWebView page = shadowOf(fragment.getWebView());
        assertEquals(URL, page.getLastLoadedUrl());
        assertEquals(HttpHeaders.buildHeaders(host).toString(), page.getLastAdditionalHttpHeaders().get(KEY));

        page.setCanGoBack(true);
        assertTrue(fragment.onBackPressed());
        assertEquals(1, page.getGoBackInvocations());
        page.setCanGoBack(false);
        assertFalse(fragment.onBackPressed());
    }

    @Test
    public void thePagesBridgeCallsReachThePagesView() {
        CommonWebViewFragment fragment = openFragment(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        BaseWebView webView = (BaseWebView) fragment.getWebView();
        View loading = fragment.getView().findViewById(R.id.page_loading);

        webView.dispatch("showLoadingPage", "{}", "cb");
        assertTrue(AppTestSupport.idleUntil(() -> loading.getVisibility() == View.VISIBLE));

        webView.dispatch("enablePullToRefresh", "{\"" + KEY + "\":false}", "cb");
        webView.dispatch("pullToRefresh", "{}", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(webView).getReloadInvocations());
    }
}
