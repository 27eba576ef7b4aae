package com.syvetor.business.view.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.syvetor.business.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class VipgiftTwoLevelHeaderSmartRefreshLayoutTest {

    @Test
    public void previewThenOpenTheSecondFloorWhichStaysOpenUntilFinished() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VipgiftTwoLevelHeaderSmartRefreshLayout layout = new VipgiftTwoLevelHeaderSmartRefreshLayout(activity);
        layout.setRefreshContent(new TextView(activity));
        activity.setContentView(layout);
        View preview = layout.findViewById(R.id.preview_second_floor);
        int[] opened = {0};
        int[] lastOffset = {-1};
        layout.setOnTwoLevelMultiPurposeListener(new VipgiftTwoLevelHeaderSmartRefreshLayout.OnTwoLevelMultiPurposeListener() {
            @Override
            public void onOffsetChanged(int offset) {
                lastOffset[0] = offset;
            }

            @Override
            public void onTwoLevelOpened() {
                opened[0]++;
            }
        });

        layout.setPreviewSecondFloor(true);
        assertEquals(View.VISIBLE, preview.getVisibility());

        layout.openTwoLevel();
        assertEquals(RefreshState.TwoLevel, layout.getState());
        assertEquals(1, opened[0]);
        assertEquals(layout.getHeight(), lastOffset[0]);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(RefreshState.TwoLevel, layout.getState());

        layout.finishTwoLevel();
        assertEquals(RefreshState.None, layout.getState());
        assertEquals(0, lastOffset[0]);
        assertEquals(View.GONE, preview.getVisibility());
    }
}
