/*
 * A debug screen that loads a page into a pull-to-refresh WebView and wires it to a
 * BaseWebInterface that reports back to this activity. It then asks the interface to load two feed
 * ads, each described by a JSONObject of five numeric values. Ten seconds later it shows both ads,
 * but only if the activity is still alive. Most listener callbacks are empty or return null. The
 * ad container, the WebView's screen position and the activity itself are the values handed back
 * to the interface.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.syvetor.business.activity.BaseTitleBarActivity;
import com.syvetor.business.activity.TitleBarOptions;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.view.CommonPullToRefreshWebView;
import com.syvetor.business.view.FeedAdContainerView;
import com.syvetor.business.web.BaseWebInterface;
import com.syvetor.business.web.WebActionListener;
import com.syvetor.main.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.BackgroundExecutor;

public class DebugAdShowActivity extends BaseTitleBarActivity implements WebActionListener {

    private CommonPullToRefreshWebView pullToRefreshWebView;
    /**
     * Bound in initView and returned by getFeedAdContainer, so it is null until the layout has
     * been bound.
     */
    private FeedAdContainerView mFlAdContainer;

    @Override
    protected int layoutResID() {
        return R.layout.debug_ad_show_layout;
    }

    @Override
    protected void initView() {
        mFlAdContainer = findViewById(R.id.fl_ad_container);
        pullToRefreshWebView = findViewById(R.id.webView);
        BaseWebView bodyWebView = pullToRefreshWebView.getRefreshableView();
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The analytics helper is then given the same WebView and URL that were just loaded.
        bodyWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(bodyWebView,url);
        // This activity is passed both as the host and as the WebActionListener, so the
        // interface's callbacks arrive at the methods below.
        BaseWebInterface baseWebInterface = new BaseWebInterface(this, bodyWebView, this);
        bodyWebView.setJavascriptInterface(baseWebInterface);

        // Both ad requests and the delayed show share one try block. A JSONException from any put
        // skips every step after it, including the scheduled show.
        try {
            JSONObject firstAdParams = new JSONObject();
            firstAdParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 358);
            firstAdParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 400);
            firstAdParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 60);
            firstAdParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            firstAdParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 150);
            baseWebInterface.loadAdView(firstAdParams);

            // Built the same way as the first request, with its own five values. The two objects
            // are kept so the same instances can be passed to showAdView later.
            JSONObject secondAdParams = new JSONObject();
            secondAdParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 359);
            secondAdParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 400);
            secondAdParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 60);
            secondAdParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 150);
            secondAdParams.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 300);
            baseWebInterface.loadAdView(secondAdParams);

            // The 10000 ms delay gives both loadAdView calls time to run before showAdView is
            // called with the captured parameter objects.
            BackgroundExecutor.executeDelayed(() -> {
                // The task can run after the user has left the screen, so it does nothing once the
                // activity is finishing or destroyed.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Both shows sit in one catch, so an exception from the first skips the second.
                try {
                    baseWebInterface.showAdView(firstAdParams);
                    baseWebInterface.showAdView(secondAdParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 10000);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void pullToRefresh() {

    }

    @Override
    public void showLoadingPage() {

    }

    @Override
    public void hideLoadingPage() {

    }

    @Override
    public void updateTipStatus(int count) {

    }

    @Override
    public void reload() {

    }

    @Override
    public void close() {

    }

    @Override
    public void enablePullToRefresh(boolean enable) {

    }

    @Override
    public void enableUploadAdSdkStatistic(boolean enable) {

    }

    @Override
    public void enableOnBackPressed(boolean enable) {

    }

    @Override
    public void enableOnResumeOnPause(boolean enable) {

    }

    @Override
    public void enableReloadWhenLogin(boolean enable) {

    }

    @Override
    public void setActionButtons(String actionButtonsConfig) {

    }

    @Override
    public FeedAdContainerView getFeedAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public int[] getWebViewLocationOnScreen() {
        // Returned as-is when the WebView has not been bound yet, giving a screen position of (0,
        // 0).
        int[] location = {0, 0};
        if (pullToRefreshWebView == null) {
            return location;
        }
        return pullToRefreshWebView.getWebViewLocationOnScreen();
    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getWebviewTitle() {
        return null;
    }

    @Override
    public String getPushArriveId() {
        return null;
    }

    @Override
    public void updateCoveredActionBar(JSONObject jsonObject) {

    }

    @Override
    public String getPathId() {
        return null;
    }

    @Override
    protected TitleBarOptions titleBarOptions() {
        return null;
    }
}
