package com.syvetor.business.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuanWebViewTest {

    private static QuanWebView inflate() {
        return (QuanWebView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(com.syvetor.web.R.layout.web_fragment_common_webview, null);
    }

    @Test
    public void passesTheWebViewsScrollOnToItsListener() {
        QuanWebView quanWebView = inflate();
        int[] scrolledTo = {-1};
        quanWebView.setScrollListener(y -> scrolledTo[0] = y);

        quanWebView.getWebView().scrollTo(0, 120);
        assertEquals(120, scrolledTo[0]);
    }

    @Test
    public void aRenderProcessTheSystemEndedIsRebuiltAndTheUrlLoadedAgain() {
        QuanWebView quanWebView = inflate();
        quanWebView.resetWebInterface();
        quanWebView.loadUrlWithoutParams("https://example.com/page", false);
        WebView gone = quanWebView.getWebView();

        boolean handled = shadowOf(gone).getWebViewClient().onRenderProcessGone(gone, new RenderProcessGoneDetail() {
            @Override
            public boolean didCrash() {
                return false;
            }

            @Override
            public int rendererPriorityAtExit() {
                return WebView.RENDERER_PRIORITY_WAIVED;
            }
        });
        assertTrue(handled);
        assertNotSame(gone, quanWebView.getWebView());
        assertEquals("https://example.com/page", shadowOf(quanWebView.getWebView()).getLastLoadedUrl());
    }
}
