package com.syvetor.business.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.syvetor.business.fragment.LayoutBaseFragment;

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

    @Override
    public void pullToRefresh() {
        if (getWebView() != null) {
            getWebView().reload();
        }
    }

    @Override
    public void enablePullToRefresh(boolean enable) {
    }

    // The page's own view shows its loading, error and refresh states.
    @Override
    public void showLoadingPage() {
    }

    @Override
    public void hideLoadingPage() {
    }

    @Override
    public void showLoadingDialog() {
    }

    @Override
    public void hideLoadingDialog() {
    }

    @Override
    public void onRefreshComplete() {
    }

    @Override
    public void setActionButtons(String buttons) {
    }

    @Override
    public void updateTipStatus(int tipType) {
    }
}
