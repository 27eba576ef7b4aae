package com.syvetor.business.utils;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;

import java.util.Locale;

public class NetworkUtils2 {
    public static final int DEVICE_OTHER = 0;
    public static final int DEVICE_HUAWEI = 1;
    public static final int DEVICE_XIAOMI = 2;
    public static final int DEVICE_OPPO = 3;
    public static final int DEVICE_VIVO = 4;
    public static final int DEVICE_MEIZU = 5;

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }

    /**
     * Pads the view's top by the status bar height.
     */
    public static void applyStatusBarPadding(Context context, View view) {
        if (view != null) {
            view.setPadding(view.getPaddingLeft(), getStatusBarHeight(context), view.getPaddingRight(), view.getPaddingBottom());
        }
    }

    /**
     * Makes the view as high as the status bar.
     */
    public static void setStatusBarViewHeight(Context context, View view) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            }
            params.height = getStatusBarHeight(context);
            view.setLayoutParams(params);
        }
    }

    /**
     * The maker of the device, one of the DEVICE_ constants.
     */
    public static int getDeviceType() {
        String maker = String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.US);
        if (maker.contains("huawei") || maker.contains("honor")) {
            return DEVICE_HUAWEI;
        } else if (maker.contains("xiaomi")) {
            return DEVICE_XIAOMI;
        } else if (maker.contains("oppo")) {
            return DEVICE_OPPO;
        } else if (maker.contains("vivo")) {
            return DEVICE_VIVO;
        } else if (maker.contains("meizu")) {
            return DEVICE_MEIZU;
        }
        return DEVICE_OTHER;
    }

    /**
     * Whether the system shows small notification icons in colour (Xiaomi) rather than as a white mask.
     */
    public static boolean useColorIcon() {
        return getDeviceType() == DEVICE_XIAOMI;
    }
}
