package com.syvetor.business.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;

/**
 * A small loading dialog: a spinner, or the image a page names.
 */
public class LoadingV2Dialog extends Dialog {

    private final ImageView imageView;
    private final ProgressBar progressBar;

    public LoadingV2Dialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LinearLayout root = new LinearLayout(activity);
        root.setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(activity);
        root.addView(progressBar);
        imageView = new ImageView(activity);
        imageView.setVisibility(View.GONE);
        root.addView(imageView);
        setContentView(root);
        setCancelable(false);
    }

    public void setImageUrl(String url) {
        boolean hasImage = !TextUtils.isEmpty(url);
        imageView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        progressBar.setVisibility(hasImage ? View.GONE : View.VISIBLE);
        if (hasImage) {
            Glide.with(getContext()).load(url).into(imageView);
        }
    }
}
