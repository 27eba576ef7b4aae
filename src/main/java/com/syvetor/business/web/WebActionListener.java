package com.syvetor.business.web;

import android.app.Activity;

import com.syvetor.business.view.FeedAdContainerView;

import org.json.JSONObject;

/**
 * The page container that the JS bridge (BaseWebInterface) drives.
 */
public interface WebActionListener {

    void close();

    void reload();

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    void pullToRefresh();

    void onRefreshComplete();

    void enablePullToRefresh(boolean enable);

    void enableReloadWhenLogin(boolean enable);

    void enableOnResumeOnPause(boolean enable);

    void enableOnBackPressed(boolean enable);

    void enableUploadAdSdkStatistic(boolean enable);

    void setActionButtons(String buttons);

    void updateCoveredActionBar(JSONObject params);

    void updateTipStatus(int tipType);

    String getWebviewTitle();

    String getPathId();

    String getPushArriveId();

    Activity getActivity();

    FeedAdContainerView getFeedAdContainer();

    int[] getWebViewLocationOnScreen();
}
