package com.syvetor.business.permission;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Requests MustCheckPermissionActivity's permissions and calls back the activity's handlers,
 * in the shape of a PermissionsDispatcher-generated dispatcher.
 */
final class PermissionDispatcher {

    private static final int REQUEST_STORAGE_AND_PHONE_STATE = 0;
    private static final int REQUEST_STORAGE_NOT_PHONE_STATE = 1;

    private static final String[] PERMISSION_STORAGE_AND_PHONE_STATE = new String[]{};
    private static final String[] PERMISSION_STORAGE_NOT_PHONE_STATE = new String[]{};

    private PermissionDispatcher() {
    }

    static void requestStoragePermissionAndPhoneState(MustCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STORAGE_AND_PHONE_STATE)) {
            target.checkStorageNeedPermission();
        } else if (shouldShowRationale(target, PERMISSION_STORAGE_AND_PHONE_STATE)) {
            target.onStorageShowRationale(new Request(target, PERMISSION_STORAGE_AND_PHONE_STATE,
                    REQUEST_STORAGE_AND_PHONE_STATE, target::onStorageDenied));
        } else {
            target.requestPermissions(PERMISSION_STORAGE_AND_PHONE_STATE, REQUEST_STORAGE_AND_PHONE_STATE);
        }
    }

    static void requestStorageNotPhoneState(MustCheckPermissionActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STORAGE_NOT_PHONE_STATE)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (shouldShowRationale(target, PERMISSION_STORAGE_NOT_PHONE_STATE)) {
            target.onStorageNotPhoneStateShowRationale(new Request(target, PERMISSION_STORAGE_NOT_PHONE_STATE,
                    REQUEST_STORAGE_NOT_PHONE_STATE, target::onStorageNotPhoneStateDenied));
        } else {
            target.requestPermissions(PERMISSION_STORAGE_NOT_PHONE_STATE, REQUEST_STORAGE_NOT_PHONE_STATE);
        }
    }

    static void onRequestPermissionsResult(MustCheckPermissionActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_AND_PHONE_STATE:
                if (granted(grantResults)) {
                    target.checkStorageNeedPermission();
                } else if (!shouldShowRationale(target, PERMISSION_STORAGE_AND_PHONE_STATE)) {
                    target.onStorageNeverAskAgain();
                } else {
                    target.onStorageDenied();
                }
                break;
            case REQUEST_STORAGE_NOT_PHONE_STATE:
                if (granted(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else if (!shouldShowRationale(target, PERMISSION_STORAGE_NOT_PHONE_STATE)) {
                    target.onStorageNotPhoneStateNeverAskAgain();
                } else {
                    target.onStorageNotPhoneStateDenied();
                }
                break;
            default:
                break;
        }
    }

    private static boolean granted(int[] grantResults) {
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean shouldShowRationale(MustCheckPermissionActivity target, String[] permissions) {
        for (String permission : permissions) {
            if (target.shouldShowRequestPermissionRationale(permission)) {
                return true;
            }
        }
        return false;
    }

    private static final class Request implements PermissionRequest {
        private final MustCheckPermissionActivity target;
        private final String[] permissions;
        private final int requestCode;
        private final Runnable onCancel;

        Request(MustCheckPermissionActivity target, String[] permissions, int requestCode, Runnable onCancel) {
            this.target = target;
            this.permissions = permissions;
            this.requestCode = requestCode;
            this.onCancel = onCancel;
        }

        @Override
        public void proceed() {
            target.requestPermissions(permissions, requestCode);
        }

        @Override
        public void cancel() {
            onCancel.run();
        }
    }
}
