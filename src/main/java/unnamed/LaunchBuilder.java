package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvetor.vipgift.StringDecoder;

/**
 * Builds the launch JSON that SceneAdLauncher opens: the page type and its parameters, under the
 * same (hidden) keys that SenceAdLaunchActivity writes.
 */
public class LaunchBuilder {

    public static String build(String type, String paramJson) {
        JSONObject launch = new JSONObject();
        launch.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
        if (paramJson != null && !paramJson.isEmpty()) {
            launch.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.parseObject(paramJson));
        }
        return launch.toString();
    }
}
