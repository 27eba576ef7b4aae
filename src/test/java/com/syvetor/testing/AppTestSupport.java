package com.syvetor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.view.CommonPullToRefreshWebView;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.CommonWebViewActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import backendstub.BackendStubServer;

/**
 * Shared by the tests: the backend stand-in, the app's web page and waiting for the main looper.
 */
public final class AppTestSupport {

    private AppTestSupport() {
    }

    /** Starts the backend stand-in on 127.0.0.1 and points the app's host setting at it. */
    public static BackendStubServer startBackend() {
        return BackendStubServer.startForApp();
    }

    /** The backend stand-in for each test of a class: started before the test, stopped after it. */
    public static final class Backend extends ExternalResource {
        public BackendStubServer server;

        @Override
        protected void before() {
            server = startBackend();
        }

        @Override
        protected void after() {
            server.stop();
        }
    }

    /** Opens the app's web page on the url (its url extra is the hidden key), set up; answers its controller. */
    public static ActivityController<CommonWebViewActivity> openWebPage(String url) {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        return Robolectric.buildActivity(CommonWebViewActivity.class, page).setup();
    }

    /** The bridge web view of the app's web page. */
    public static BaseWebView webViewOf(CommonWebViewActivity activity) {
        return ((CommonPullToRefreshWebView) activity.findViewById(com.syvetor.web.R.id.webView)).getRefreshableView();
    }

    /** Runs the main looper until the condition holds (30 s at most); answers whether it held. */
    public static boolean idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }
}
