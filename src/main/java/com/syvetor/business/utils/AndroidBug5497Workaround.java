package com.syvetor.business.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes the content view to the visible frame while the soft keyboard shows (adjustResize does not work
 * with a full-screen window).
 */
public class AndroidBug5497Workaround {
    private final View childOfContent;
    private final ViewTreeObserver.OnGlobalLayoutListener listener;
    private int usableHeightPrevious;

    public static AndroidBug5497Workaround assistActivity(Activity activity) {
        return new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        listener = this::possiblyResizeChildOfContent;
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = childOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            if (heightDifference > usableHeightSansKeyboard / 4) {
                childOfContent.getLayoutParams().height = usableHeightSansKeyboard - heightDifference;
            } else {
                childOfContent.getLayoutParams().height = usableHeightSansKeyboard;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        return r.bottom - r.top;
    }

    public void release() {
        childOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
