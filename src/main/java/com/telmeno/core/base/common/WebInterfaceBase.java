package com.telmeno.core.base.common;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Base of the JS interfaces of ad pages: keeps the page's container.
 */
public class WebInterfaceBase {

    private final WeakReference<AdContainer> containerRef;

    public WebInterfaceBase(Context context, WebView webView, AdContainer container) {
        this.containerRef = new WeakReference<>(container);
    }

    public AdContainer getContainer() {
        return containerRef.get();
    }
}
