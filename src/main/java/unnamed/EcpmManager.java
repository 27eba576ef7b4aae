package unnamed;

import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.utils.AppContextHolder;
import com.telmeno.core.adcore.core.AdCore;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Uploads the device value the ECPM step waits for and reports how that step went.
 */
public class EcpmManager {

    private static final EcpmManager INSTANCE = new EcpmManager();

    public static EcpmManager getInstance() {
        return INSTANCE;
    }

    public void markEcpmHandled(boolean uploaded) {
        AdCore.track("ecpm_handled", state("uploaded", uploaded));
    }

    public void uploadEcpm(String value) {
        JSONObject body = new JSONObject();
        try {
            body.put("ecpm", value);
        } catch (JSONException ignored) {
        }
        HttpHeaders.post(AppContextHolder.getContext(), "/api/ecpm/upload", body, response -> {
            markEcpmHandled(true);
            EventBus.getDefault().post(new EcpmUploadedEvent());
        }, error -> reportEcpmState(true, false));
    }

    public void reportEcpmMissing() {
        AdCore.track("ecpm_missing", null);
    }

    public void reportEcpmState(boolean hasValue, boolean uploaded) {
        JSONObject properties = state("hasValue", hasValue);
        try {
            properties.put("uploaded", uploaded);
        } catch (JSONException ignored) {
        }
        AdCore.track("ecpm_state", properties);
    }

    private static JSONObject state(String key, boolean value) {
        JSONObject object = new JSONObject();
        try {
            object.put(key, value);
        } catch (JSONException ignored) {
        }
        return object;
    }
}
