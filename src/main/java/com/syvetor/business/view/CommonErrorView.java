package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Error page with a retry on click; while retrying it shows a spinner.
 */
public class CommonErrorView extends LinearLayout {
    private final TextView mErrorText;
    private final ProgressBar mLoading;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mErrorText = new TextView(context);
        mErrorText.setText("Loading failed, tap to retry");
        mErrorText.setGravity(Gravity.CENTER);
        addView(mErrorText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mLoading = new ProgressBar(context);
        mLoading.setVisibility(GONE);
        addView(mLoading, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void showError() {
        setVisibility(VISIBLE);
        mLoading.setVisibility(GONE);
        mErrorText.setVisibility(VISIBLE);
    }

    public void hideError() {
        setVisibility(GONE);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        mErrorText.setVisibility(GONE);
        mLoading.setVisibility(VISIBLE);
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        setOnClickListener(listener);
        if (listener == null) {
            setClickable(false);
        }
    }

    public void setRetryClickListener(View.OnClickListener listener) {
        setOnRetryClickListener(listener);
    }

    public void setRetryListener(View.OnClickListener listener) {
        setOnRetryClickListener(listener);
    }
}
