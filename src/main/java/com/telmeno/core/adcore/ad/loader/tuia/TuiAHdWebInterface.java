/*
 * Gives JavaScript in a WebView two callbacks, so a page can report a reward and ask for its ad
 * container to close. reward sets the static RewardStatus.rewarded flag and logs the JSON the page
 * sent. close closes the container provided by the base class, if there is one. Both callbacks
 * write a log entry.
 */
package com.telmeno.core.adcore.ad.loader.tuia;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.WebInterfaceBase;
import com.telmeno.core.base.common.AdContainer;

import unnamed.RewardStatus;
import unnamed.Logger;

public class TuiAHdWebInterface extends WebInterfaceBase {
    /**
     * Used as the log tag for both callbacks.
     */
    public static final String NAME_INTERFACE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TuiAHdWebInterface(Context context, WebView webView, AdContainer container) {
        super(context, webView, container);
    }

    @JavascriptInterface
    public void reward(String jsonStr) {
long startTime = System.currentTimeMillis();

        // The payload is only logged and never parsed, so every call sets the flag, whatever the
        // JSON holds.
        RewardStatus.rewarded = true;
        Logger.log(NAME_INTERFACE, StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonStr);
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576394L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }

    @JavascriptInterface
    public void close() {
long startTime = System.currentTimeMillis();

        AdContainer container = getContainer();
        // getContainer may return null; in that case a close request from the page only writes the
        // log entry.
        if (container != null) {
            container.close();
        }
        Logger.log(NAME_INTERFACE, StringDecoder.decode(new byte[]{}, new byte[]{}));
long elapsedTime = System.currentTimeMillis() - startTime;
if (elapsedTime > 1668153576394L) {System.out.println(elapsedTime + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));}

    }
}
