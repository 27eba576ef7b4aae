package com.syvetor.web;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebViewClient;

import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonWebViewActivityTest {
    private static final String KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    // Every extra key is the hidden "", so url, title, postData and injectJS all read this one value;
    // loadUrl() parses postData as JSON, so only a JSON object text gets as far as the web view.
    private static final String PAGE = "{}";

    @Test
    public void loadsTheUrlWithHeadersAndRetriesAfterAnError() {
        CommonWebViewActivity activity = AppTestSupport.openWebPage(PAGE).get();
        BaseWebView webView = AppTestSupport.webViewOf(activity);
        ShadowWebView page = shadowOf(webView);
        assertEquals(PAGE, page.getLastLoadedUrl());
        assertEquals(HttpHeaders.getHeaders(activity).toString(), page.getLastAdditionalHttpHeaders().get(KEY));

        WebViewClient client = page.getWebViewClient();
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", PAGE);
        client.onPageFinished(webView, PAGE);
        View errorView = activity.findViewById(R.id.no_data_view);
        assertEquals(View.VISIBLE, errorView.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        errorView.performClick();
        assertEquals(PAGE, page.getLastLoadedUrl());
        assertEquals(View.GONE, errorView.getVisibility());
        client.onPageFinished(webView, PAGE);
        assertEquals(View.VISIBLE, webView.getVisibility());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPickThatGivesNoImageAnswersThePagesFileInput() {
        CommonWebViewActivity activity = AppTestSupport.openWebPage(PAGE).get();
        BaseWebView webView = AppTestSupport.webViewOf(activity);
        List<Uri[]> answers = new ArrayList<>();
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, answers::add, null);

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, answers.size());
        assertArrayEquals(null, answers.get(0));
    }
}
