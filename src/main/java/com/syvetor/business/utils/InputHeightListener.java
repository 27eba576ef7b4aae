package com.syvetor.business.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Tells the height of the soft keyboard (px, 0 when hidden) of a window each time it changes.
 */
public class InputHeightListener {
    private static final Map<Window, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public interface OnInputHeightListener {
        void onInputHeight(int height);
    }

    public static void register(Activity activity, OnInputHeightListener listener) {
        Window window = activity.getWindow();
        unregister(window);
        int[] last = {getInputHeight(window)};
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = () -> {
            int height = getInputHeight(window);
            if (height != last[0]) {
                last[0] = height;
                listener.onInputHeight(height);
            }
        };
        LISTENERS.put(window, layoutListener);
        window.getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public static void unregister(Window window) {
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = LISTENERS.remove(window);
        if (layoutListener != null) {
            window.getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
    }

    /**
     * The part of the window hidden below its visible frame (the keyboard), in px.
     */
    public static int getInputHeight(Window window) {
        View decor = window.getDecorView();
        Rect r = new Rect();
        decor.getWindowVisibleDisplayFrame(r);
        int hidden = decor.getRootView().getHeight() - r.bottom;
        return Math.max(hidden, 0);
    }
}
