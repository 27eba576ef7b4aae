package com.syvetor.business.cocos.bridge_interface;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.business.cocos.bridge.CocosBridgeHandle;
import com.syvetor.business.fragment.CocosGameFragment;
import com.syvetor.business.fragment.CocosGameFragmentTest;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CocosInterfaceImplTest {

    @Test
    public void backToggleFromTheGameReachesThePage() throws Exception {
        CocosGameFragment page = CocosGameFragmentTest.openGamePage();
        assertFalse(page.onBackPressed());

        String args = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), true).toString();
        CocosBridgeHandle.call("enableOnBackpressed", args, null);

        assertTrue(AppTestSupport.idleUntil(page::onBackPressed));
    }
}
