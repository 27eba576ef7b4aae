// Stand-in for blankj utilcode's com.blankj.utilcode.util.PermissionUtils (utilcodex): the request builder.
// request() checks each permission; all granted -> onGranted. The real library then asks the user from its own
// transparent activity; this one does not ask: after the rationale (when the top activity should show one and
// a rationale listener is set), the callback hears onDenied with the permissions not granted.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionUtils {
    private final List<String> permissions;
    private OnRationaleListener rationaleListener;
    private FullCallback fullCallback;

    private PermissionUtils(String... permissions) {
        this.permissions = Arrays.asList(permissions);
    }

    public static PermissionUtils permission(String... permissions) {
        return new PermissionUtils(permissions);
    }

    public PermissionUtils rationale(OnRationaleListener listener) {
        rationaleListener = listener;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        fullCallback = callback;
        return this;
    }

    /** Styles the library's own request activity, which this stand-in does not open: not called. */
    public PermissionUtils theme(ThemeCallback callback) {
        return this;
    }

    public void request() {
        Context context = Utils.getApp();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            if (fullCallback != null) {
                fullCallback.onGranted(granted);
            }
            return;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (rationaleListener != null && top != null) {
            for (String permission : denied) {
                if (top.shouldShowRequestPermissionRationale(permission)) {
                    rationaleListener.rationale(top, again -> deny(denied));
                    return;
                }
            }
        }
        deny(denied);
    }

    private void deny(List<String> denied) {
        if (fullCallback != null) {
            fullCallback.onDenied(new ArrayList<>(), denied);
        }
    }

    public interface OnRationaleListener {

        void rationale(Activity activity, ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    public interface FullCallback {

        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface ThemeCallback {

        void onActivityCreate(Activity activity);
    }
}
