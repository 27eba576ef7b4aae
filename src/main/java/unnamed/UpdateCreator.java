package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

/**
 * Asks the user about a new version (createDialog); confirm hands the update to the UpdateHandler.
 */
public abstract class UpdateCreator {

    private UpdateHandler handler;

    public void setUpdateHandler(UpdateHandler handler) {
        this.handler = handler;
    }

    public abstract Dialog createDialog(Activity activity);

    public void onConfirm() {
        if (handler != null) {
            handler.update();
        }
    }

    public void onCancel() {
        Log.i("UpdateCreator", "update declined");
    }
}
