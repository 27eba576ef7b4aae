package com.syvetor.business.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * A dialog with the layout getLayoutResource(), set up by init(), that shows and dismisses with a short
 * scale and fade.
 */
public abstract class AnimationDialog extends Dialog {

    private static final long DURATION_MS = 150;
    private boolean dismissing;

    public AnimationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutResource());
        init();
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    public void show() {
        super.show();
        View content = getWindow() == null ? null : getWindow().getDecorView();
        if (content != null) {
            content.setAlpha(0f);
            content.setScaleX(0.9f);
            content.setScaleY(0.9f);
            content.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(DURATION_MS).start();
        }
    }

    @Override
    public void dismiss() {
        View content = getWindow() == null ? null : getWindow().getDecorView();
        if (content == null || !isShowing() || !content.isAttachedToWindow()) {
            super.dismiss();
            return;
        }
        if (dismissing) {
            return;
        }
        dismissing = true;
        content.animate().alpha(0f).scaleX(0.9f).scaleY(0.9f).setDuration(DURATION_MS).withEndAction(() -> {
            dismissing = false;
            AnimationDialog.super.dismiss();
        }).start();
    }
}
