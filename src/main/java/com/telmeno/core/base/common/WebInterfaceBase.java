package com.telmeno.core.base.common;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Base of the JS interfaces of ad pages: keeps the context, the page and its container.
 */
public class WebInterfaceBase {

    protected final Context mContext;
    protected final WeakReference<WebView> webViewRef;
    private final WeakReference<AdContainer> containerRef;

    public WebInterfaceBase(Context context, WebView webView, AdContainer container) {
        this.mContext = context;
        this.webViewRef = new WeakReference<>(webView);
        this.containerRef = new WeakReference<>(container);
    }

    public AdContainer getContainer() {
        return containerRef.get();
    }
}
