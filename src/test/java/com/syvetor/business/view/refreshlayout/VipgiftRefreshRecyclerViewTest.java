package com.syvetor.business.view.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.util.AttributeSet;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.syvetor.business.R;
import com.syvetor.testing.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VipgiftRefreshRecyclerViewTest {

    public static class TextAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public TextAdapter(List<String> data) {
            super(android.R.layout.simple_list_item_1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ((TextView) helper.getView(android.R.id.text1)).setText(item);
        }
    }

    /** Puts the list on a screen as a layout would: its attributes, then onFinishInflate, then the window. */
    public static VipgiftRefreshRecyclerView putListOnScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.layout_manager, "linear")
                .addAttribute(R.attr.common_no_more_hint, "No more")
                .build();
        VipgiftRefreshRecyclerView list = new VipgiftRefreshRecyclerView(activity, attrs);
        list.onFinishInflate();
        activity.setContentView(list);
        return list;
    }

    @Test
    public void refreshFillsTheListAndNearingItsEndAsksForMore() {
        VipgiftRefreshRecyclerView list = putListOnScreen();
        List<String> items = new ArrayList<>();
        TextAdapter adapter = new TextAdapter(items);
        int[] loadMoreAsked = {0};
        list.setOnVipgiftLoadMoreListener(layout -> loadMoreAsked[0]++);
        list.setOnVipgiftRefreshListener(layout -> {
            for (int i = 0; i < 5; i++) {
                items.add("item " + i);
            }
            adapter.notifyDataSetChanged();
            list.finishRefresh();
        });
        list.setAdapter(adapter);
        assertTrue(list.getRecyclerView().getChildAt(0) instanceof SimpleEmptyAutoColorView);

        assertTrue(list.autoRefresh());

        assertEquals(RefreshState.None, list.getState());
        assertEquals(6, list.getRecyclerView().getChildCount());
        assertTrue(AppTestSupport.idleUntil(() -> loadMoreAsked[0] == 1));
    }
}
