package com.syvetor.business.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tip bar at the top of the screen, over a video ad: its tip and a second line; the ad's events
 * change the tip.
 */
public class AdTipView extends LinearLayout {

    private final Activity activity;
    private final TextView tipView;
    private final TextView subTipView;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(0xCC000000);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        tipView = new TextView(activity);
        tipView.setTextColor(Color.WHITE);
        subTipView = new TextView(activity);
        subTipView.setTextColor(0xFFFFEF00);
        addView(tipView);
        addView(subTipView);
    }

    /** Shows the bar for the ad adKey with its tip and second line. */
    public void setData(String adKey, String tip, String subTip) {
        tipView.setText(tip);
        subTipView.setText(subTip);
        subTipView.setVisibility(TextUtils.isEmpty(subTip) ? GONE : VISIBLE);
        if (getParent() == null && activity.getWindow() != null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        bringToFront();
    }

    public void setTip(String tip) {
        tipView.setText(tip);
    }

    public void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
