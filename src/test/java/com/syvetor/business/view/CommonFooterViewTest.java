package com.syvetor.business.view;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.business.view.refreshlayout.VipgiftRefreshRecyclerView;
import com.syvetor.business.view.refreshlayout.VipgiftRefreshRecyclerViewTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CommonFooterViewTest {

    @Test
    public void listFooterShowsLoadFailThenNoMoreData() {
        VipgiftRefreshRecyclerView list = VipgiftRefreshRecyclerViewTest.putListOnScreen();
        list.setOnVipgiftLoadMoreListener(layout -> { });
        list.setAdapter(new VipgiftRefreshRecyclerViewTest.TextAdapter(new ArrayList<>(Arrays.asList("a", "b"))));

        list.showLoadMoreFail("Network error");
        CommonFooterView footer = (CommonFooterView) list.getRecyclerView().getChildAt(2);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
        assertEquals("Network error", ((TextView) footer.findViewById(R.id.tv_fail_prompt)).getText().toString());

        list.showNoMoreData();
        footer = (CommonFooterView) list.getRecyclerView().getChildAt(2);
        TextView end = footer.findViewById(R.id.load_more_load_end_view);
        assertEquals(View.VISIBLE, end.getVisibility());
        assertEquals("No more", end.getText().toString());
    }
}
