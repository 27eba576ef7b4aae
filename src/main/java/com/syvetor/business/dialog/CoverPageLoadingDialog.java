package com.syvetor.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A full-screen cover over a page while it loads: a spinner (optional), a text and, optionally, a back
 * button that leaves the page.
 */
public class CoverPageLoadingDialog extends Dialog {

    public CoverPageLoadingDialog(Activity activity, String text, boolean showLoadingImg, boolean showBack) {
        super(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen);
        setCancelable(showBack);
        setOnCancelListener(dialog -> activity.onBackPressed());

        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout center = new LinearLayout(activity);
        center.setOrientation(LinearLayout.VERTICAL);
        center.setGravity(Gravity.CENTER);
        ProgressBar progressBar = new ProgressBar(activity);
        progressBar.setVisibility(showLoadingImg ? View.VISIBLE : View.GONE);
        center.addView(progressBar);
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        center.addView(textView);
        root.addView(center, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        if (showBack) {
            Button back = new Button(activity);
            back.setText("Back");
            back.setOnClickListener(v -> cancel());
            root.addView(back, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        setContentView(root);
    }
}
