package com.syvetor.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.syvetor.vipgift.StringDecoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonExternalWebViewActivityTest {

    @Test
    public void handsTheUrlToTheBrowserAndFinishes() {
        String url = "https://example.com/outside";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonExternalWebViewActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        CommonExternalWebViewActivity activity = Robolectric.buildActivity(CommonExternalWebViewActivity.class, intent).create().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(url), started.getData());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(activity.isFinishing());
    }
}
