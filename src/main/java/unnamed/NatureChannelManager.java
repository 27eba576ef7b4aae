package unnamed;

import com.syvetor.business.net.HttpHeaders;
import com.syvetor.business.utils.AppContextHolder;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.deviceActivate.DeviceActivateManager;

import org.json.JSONObject;

/**
 * Asks the server whether this install counts as a natural channel, and reports natural installs.
 */
public class NatureChannelManager {

    private static final NatureChannelManager INSTANCE = new NatureChannelManager();

    public static NatureChannelManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        HttpHeaders.post(AppContextHolder.getContext(), "/api/channel/nature", new JSONObject(),
                response -> DeviceActivateManager.getInstance().setNatureChannel(response.optBoolean("nature")),
                error -> AdCore.track("nature_channel_failed", null));
    }

    public void reportNatureChannel() {
        AdCore.track("nature_channel", null);
    }
}
