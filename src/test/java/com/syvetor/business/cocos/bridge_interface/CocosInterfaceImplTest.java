package com.syvetor.business.cocos.bridge_interface;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.syvetor.business.cocos.bridge.CocosBridgeHandle;
import com.syvetor.business.fragment.CocosGameActivity;
import com.syvetor.business.fragment.CocosGameFragmentTest;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CocosInterfaceImplTest {

    private static void gameTakesOverBack(CocosGameActivity game, boolean enable) throws Exception {
        String args = new JSONObject().put(StringDecoder.decode(new byte[]{}, new byte[]{}), enable).toString();
        CocosBridgeHandle.call("enableOnBackpressed", args, null);
        assertTrue(AppTestSupport.idleUntil(() -> CocosGameFragmentTest.gameOf(game).onBackPressed() == enable));
    }

    @Test
    public void backStaysInTheGamePageWhileTheGameTakesItOver() throws Exception {
        CocosGameActivity game = CocosGameFragmentTest.openGamePage();

        gameTakesOverBack(game, true);
        game.onBackPressed();
        assertFalse(game.isFinishing());

        gameTakesOverBack(game, false);
        game.onBackPressed();
        assertTrue(game.isFinishing());
    }
}
