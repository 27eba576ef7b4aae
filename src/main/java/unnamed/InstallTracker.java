package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports every package install the app sees to the statistics backend.
 */
public class InstallTracker {

    private static final String TAG = "InstallTracker";
    private static final InstallTracker INSTANCE = new InstallTracker();

    public static InstallTracker getInstance() {
        return INSTANCE;
    }

    public void onAppInstalled(String packageName) {
        try {
            JSONObject event = new JSONObject().put("event", "app_installed").put("packageName", packageName);
            StatisticsUploader.getInstance().upload(event,
                    response -> Log.d(TAG, "install reported: " + response),
                    error -> Log.w(TAG, "install report failed", error));
        } catch (JSONException e) {
            Log.w(TAG, "install report failed", e);
        }
    }
}
