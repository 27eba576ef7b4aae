package com.syvetor.business.share;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.syvetor.business.R;
import com.syvetor.testing.AppTestSupport;
import com.syvetor.vipgift.StringDecoder;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Test
    public void weixinButtonSharesAndTapOutsideCloses() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addPackage("com.tencent.mm");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        "{\"title\":\"Gift\",\"content\":\"Free gift\",\"webUrl\":\"http%3A%2F%2Fpage\"}");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();

        activity.findViewById(R.id.wechatLayout).performClick();
        assertTrue(AppTestSupport.idleUntil(() -> ShadowToast.shownToastCount() > 0));
        ShareAction shared = UMShareAPI.get(activity).getLastShareAction();
        assertEquals(SHARE_MEDIA.WEIXIN, shared.getPlatform());
        assertTrue(shared.getActivity() == activity);
        assertNull(shared.getShareContent().mMedia); // URLDecoder's charset is hidden: loadContent stops

        activity.findViewById(R.id.shareBgLayout).performClick();
        assertTrue(activity.isFinishing());
    }
}
