package com.syvetor.business.scenead;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syvetor.vipgift.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SenceAdLaunchActivityTest {

    @Test
    public void launchJsonOfTheExtrasGoesToTheRouterAndThePageFinishes() {
        // type and param are read from, and written under, one hidden key: the param JSON stands for both
        String param = "{\"id\":\"7\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenceAdLaunchActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        SenceAdLaunchActivity activity = Robolectric.buildActivity(SenceAdLaunchActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        // SceneAdLauncher asked for the page named by the launch JSON's type: no route has that hidden name
        assertTrue(ShadowLog.getLogsForTag("ARouter").stream().anyMatch(l -> l.msg.contains(param)));
    }
}
