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
            report(new JSONObject().put("event", "app_installed").put("packageName", packageName));
        } catch (JSONException e) {
            Log.w(TAG, "install report failed", e);
        }
    }

    /** Uploads an install event to the statistics backend. */
    public void report(JSONObject event) {
        StatisticsUploader.getInstance().upload(event,
                response -> Log.d(TAG, "install reported: " + response),
                error -> Log.w(TAG, "install report failed", error));
    }
}
