package com.syvetor.main;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void appResourcesComeFromTheApk() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("VipGift", context.getString(R.string.app_name));
        assertEquals(R.string.app_name, com.telmeno.core.R.string.app_name);
    }
}
