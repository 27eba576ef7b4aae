package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewFragmentTest {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String URL = "https://example.com/home";

    /** The main page's fragment on the url, from its route as MainActivity builds it, resumed in a host activity. */
    private static CommonWebViewFragment openFragment(FragmentActivity host, String url) {
        CommonWebViewFragment fragment = (CommonWebViewFragment) ARouter.getInstance().build(KEY).withString(KEY, url).navigation();
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                .setMaxLifecycle(fragment, Lifecycle.State.RESUMED).commitAllowingStateLoss();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void loadsTheRedirectUrlWithHeadersAndGoesBackThroughHistory() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewFragment fragment = openFragment(host, URL);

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
        CommonWebViewFragment fragment = openFragment(Robolectric.buildActivity(FragmentActivity.class).setup().get(), URL);
        BaseWebView webView = (BaseWebView) fragment.getWebView();
        View loading = fragment.getView().findViewById(R.id.page_loading);

        webView.dispatch("showLoadingPage", "{}", "cb");
        assertTrue(AppTestSupport.idleUntil(() -> loading.getVisibility() == View.VISIBLE));

        webView.dispatch("enablePullToRefresh", "{\"" + KEY + "\":false}", "cb");
        webView.dispatch("pullToRefresh", "{}", "cb");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(webView).getReloadInvocations());
    }

    @Test
    public void opensWithoutARedirectUrlAndLoadsNothing() {
        CommonWebViewFragment fragment = openFragment(Robolectric.buildActivity(FragmentActivity.class).setup().get(), null);
        assertTrue(fragment.isResumed());
        assertNull(shadowOf(fragment.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void aPickThatGivesNoImageAnswersThePagesFileInput() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CommonWebViewFragment fragment = openFragment(host, URL);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(fragment.getWebView()).getWebChromeClient().onShowFileChooser(fragment.getWebView(), answers::add, null);

        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertArrayEquals(null, answers.get(0));
    }
}
