package com.syvetor.business.view;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QuanWebViewTest {

    @Test
    public void passesTheWebViewsScrollOnToItsListener() {
        QuanWebView quanWebView = (QuanWebView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(com.syvetor.web.R.layout.web_fragment_common_webview, null);
        int[] scrolledTo = {-1};
        quanWebView.setScrollListener(y -> scrolledTo[0] = y);

        quanWebView.getWebView().scrollTo(0, 120);
        assertEquals(120, scrolledTo[0]);
    }
}
