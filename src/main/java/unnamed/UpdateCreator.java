package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

/**
 * Asks the user about a new version (createDialog) and takes the answer.
 */
public abstract class UpdateCreator {

    public abstract Dialog createDialog(Activity activity);

    public void onConfirm() {
        Log.i("UpdateCreator", "update accepted");
    }

    public void onCancel() {
        Log.i("UpdateCreator", "update declined");
    }
}
