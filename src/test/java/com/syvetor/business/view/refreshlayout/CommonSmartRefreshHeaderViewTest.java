package com.syvetor.business.view.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.syvetor.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonSmartRefreshHeaderViewTest {

    @Test
    public void pullDrivesTheProgressAndFinishingResetsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VipgiftRefreshLayout layout = new VipgiftRefreshLayout(activity);
        layout.setRefreshContent(new TextView(activity));
        activity.setContentView(layout);
        CommonSmartRefreshHeaderView header = (CommonSmartRefreshHeaderView) layout.getChildAt(0);
        LottieAnimationView lottie = header.findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        int[] refreshes = {0};
        layout.setOnVipgiftRefreshListener(l -> refreshes[0]++);

        // What SmartRefreshLayout tells its header while the user drags (the stand-in has no drag handling).
        header.onMoving(true, 0.4f, 40, 100, 250);
        assertEquals(0.4f, lottie.getProgress(), 0.001f);

        // Fully open, the header would loop the refreshing animation: its asset name is hidden
        // (CommonSmartRefreshHeaderView.java:67), so the failure listener gets the error and nothing plays.
        assertTrue(layout.autoRefresh());
        assertEquals(RefreshState.Refreshing, layout.getState());
        assertEquals(1, refreshes[0]);

        layout.finishRefresh();
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(0f, lottie.getProgress(), 0.001f);
    }
}
