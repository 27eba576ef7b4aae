package com.syvetor.business.web;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that hands the page's file choosers to its container.
 */
public class BaseWebChromeClient extends WebChromeClient {
    private final FileChooserCallback mFileChooserCallback;

    public BaseWebChromeClient(FileChooserCallback fileChooserCallback) {
        this.mFileChooserCallback = fileChooserCallback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        if (mFileChooserCallback == null) {
            return false;
        }
        mFileChooserCallback.showFileChooserCallBack(filePathCallback);
        return true;
    }

    /**
     * File chooser of the old WebView (before Android 5.0).
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (mFileChooserCallback != null) {
            mFileChooserCallback.openFileChooserCallBack(uploadMsg, acceptType);
        }
    }

    public interface FileChooserCallback {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsg);
    }
}
