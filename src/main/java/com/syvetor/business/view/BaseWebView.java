package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.AppContext;

import wendu.dsbridge.DWebView;

public class BaseWebView extends DWebView {
    private ScrollListener scrollListener;

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseWebView(Context context) {
        super(context);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScroll(l, t, oldl, oldt);
        }
    }

    public ScrollListener getScrollListener() {
        return scrollListener;
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface ScrollListener {
        void onScroll(int dx, int dy, int oldX, int oldY);
    }

    @Override
    public void evaluateJavascript(String script) {
        super.evaluateJavascript(script);
        // Runs an additional script after every evaluation when enabled
        if (AppContext.isScriptInjectionEnabled()) {
            super.evaluateJavascript(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
