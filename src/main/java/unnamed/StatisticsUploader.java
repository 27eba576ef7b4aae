package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.blankj.utilcode.util.Utils;
import com.syvetor.business.net.HttpHeaders;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads statistics events to the backend (/api/statistics/upload).
 */
public class StatisticsUploader {

    private static final String TAG = "StatisticsUploader";
    private static final StatisticsUploader INSTANCE = new StatisticsUploader();

    public static StatisticsUploader getInstance() {
        return INSTANCE;
    }

    /** Posts {"properties": properties}; the reply or the error comes on the main thread. */
    public void upload(JSONObject properties, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put("properties", properties);
        } catch (JSONException e) {
            Log.w(TAG, "upload", e);
        }
        HttpHeaders.post(Utils.getApp(), "/api/statistics/upload", body, listener, errorListener);
    }
}
