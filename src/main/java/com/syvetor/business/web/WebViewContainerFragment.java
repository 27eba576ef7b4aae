package com.syvetor.business.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syvetor.business.fragment.LayoutBaseFragment;

import java.util.function.Consumer;

/**
 * Fragment holding a web page, driven by the JS bridge; its view is the subclass's layout.
 * Lazy start: firstInit() runs once, on the first resume once the page is selected (hasSelect).
 */
public abstract class WebViewContainerFragment extends LayoutBaseFragment implements WebActionListener {
    protected boolean hasSelect = true;
    private boolean mHasInit;
    private boolean mHasFetchData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(layoutResID(), container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        lazyLoadProxyFragmentOnResume();
    }

    protected abstract int layoutResID();

    public abstract WebView getWebView();

    /**
     * First set-up of the page, once.
     */
    protected abstract void firstInit();

    public boolean hasInit() {
        return mHasInit;
    }

    protected void tryInit() {
        if (!mHasInit && getView() != null) {
            mHasInit = true;
            firstInit();
        }
    }

    /**
     * Called once, on the first resume of the selected page.
     */
    protected void lazyFetchData() {
    }

    protected void lazyLoadProxyFragmentOnResume() {
        if (!mHasFetchData) {
            mHasFetchData = true;
            lazyFetchData();
        }
    }

    /**
     * The page became the selected one.
     */
    public void onSelected() {
        hasSelect = true;
        if (isResumed()) {
            lazyLoadProxyFragmentOnResume();
        }
    }

    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Hands a container call on to the page's view, which shows its loading, refresh and action states. */
    private void handOn(Consumer<WebActionListener> call) {
        if (getView() instanceof WebActionListener) {
            call.accept((WebActionListener) getView());
        }
    }

    @Override
    public void pullToRefresh() {
        handOn(WebActionListener::pullToRefresh);
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
        handOn(view -> view.enablePullToRefresh(enable));
    }

    @Override
    public void showLoadingPage() {
        handOn(WebActionListener::showLoadingPage);
    }

    @Override
    public void hideLoadingPage() {
        handOn(WebActionListener::hideLoadingPage);
    }

    @Override
    public void showLoadingDialog() {
        handOn(WebActionListener::showLoadingDialog);
    }

    @Override
    public void hideLoadingDialog() {
        handOn(WebActionListener::hideLoadingDialog);
    }

    @Override
    public void onRefreshComplete() {
        handOn(WebActionListener::onRefreshComplete);
    }

    @Override
    public void setActionButtons(String buttons) {
        handOn(view -> view.setActionButtons(buttons));
    }

    @Override
    public void updateTipStatus(int tipType) {
    }
}
