package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.syvetor.business.view.BaseWebView;
import com.syvetor.vipgift.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CommonDialogWebViewActivityTest {

    private static CommonDialogWebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonDialogWebViewActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), "https://example.com/dialog");
        return Robolectric.buildActivity(CommonDialogWebViewActivity.class, intent).setup().get();
    }

    @Test
    public void showsThePageAtFullProgressAndClosesOnTheCloseButton() {
        CommonDialogWebViewActivity activity = open();
        BaseWebView webView = activity.findViewById(R.id.dialog_webview);
        View close = activity.findViewById(R.id.dialog_webview_close_bt);
        assertEquals(View.INVISIBLE, webView.getVisibility());

        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());

        close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRetryAfterATimeoutShowsTheRetriedPage() {
        CommonDialogWebViewActivity activity = open();
        BaseWebView webView = activity.findViewById(R.id.dialog_webview);
        View errorView = activity.findViewById(R.id.no_data_view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.VISIBLE, errorView.getVisibility());

        errorView.performClick();
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.VISIBLE, webView.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(View.GONE, errorView.getVisibility());
    }
}
