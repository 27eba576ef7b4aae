package com.syvetor.testing;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.business.view.CommonPullToRefreshWebView;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.web.CommonWebViewActivity;
import com.syvetor.web.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import wendu.dsbridge.DWebView;

/** Serves one file's bytes at every path on 127.0.0.1 for the download tests. */
public final class FileServer implements AutoCloseable {

    private final HttpServer server;

    public FileServer(byte[] body) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Opens the app's web page (its url extra is the hidden key) on this server; answers its bridge web view. */
    public DWebView openPage() {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), CommonWebViewActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url("/page.html"));
        CommonWebViewActivity activity = Robolectric.buildActivity(CommonWebViewActivity.class, page).setup().get();
        return ((CommonPullToRefreshWebView) activity.findViewById(R.id.webView)).getRefreshableView();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
