package com.syvetor.main.dialog;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Shown when the device could not be activated; Retry relaunches the app.
 */
public class LaunchAppFailDialog extends AlertDialog {

    public LaunchAppFailDialog(Activity activity, Runnable retry) {
        super(activity);
        setTitle("Launch failed");
        setMessage("The app could not start. Please check the network and retry.");
        setCancelable(false);
        setButton(BUTTON_POSITIVE, "Retry", (dialog, which) -> retry.run());
    }
}
