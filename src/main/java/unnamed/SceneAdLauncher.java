package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.SceneAdSdk;

import java.util.Map;

/**
 * Opens the page a launch JSON names (as SenceAdLaunchActivity and LaunchBuilder write it): the type
 * is the page's route, the parameters go with it as string extras
 * (and "startFrom", where the pages were started from, when set).
 */
public class SceneAdLauncher {

    public static void launch(Context context, String launchJson) {
        JSONObject launch = JSON.parseObject(launchJson);
        if (launch == null) {
            return;
        }
        String type = launch.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(type)) {
            return;
        }
        Postcard postcard = ARouter.getInstance().build(type);
        Object param = launch.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (param instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) param).entrySet()) {
                postcard.withString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (SceneAdSdk.getStartFrom() != null) {
            postcard.withString("startFrom", SceneAdSdk.getStartFrom());
        }
        postcard.navigation(context);
    }
}
