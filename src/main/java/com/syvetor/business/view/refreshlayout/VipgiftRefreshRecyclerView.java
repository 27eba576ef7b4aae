/*
 * Wraps a RecyclerView inside the refresh layout: pull-down refresh goes through the outer layout,
 * while paging is done by a BaseQuickAdapter footer at the bottom of the list. The constructor
 * reads XML attributes to build a default no-more view, an empty/error view and a linear layout
 * manager. onFinishInflate then creates the RecyclerView, attaches a scroll listener that reports
 * reading position, and adds the list as a child. Settings such as the empty view, the load-more
 * view and the flags are kept in fields, so they can be set before or after setAdapter, which
 * applies all the stored ones. The outer layout's own load-more is switched off at construction
 * and is reached only through the Outside methods.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syvetor.base.utils.DimenUtils;
import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

/**
 * RecyclerView的刷新控件
 */
public class VipgiftRefreshRecyclerView extends VipgiftRefreshLayout {

    /**
     * Values of the layout_manager attribute. Only the linear value creates a manager here, so any
     * other value leaves mLayoutManager null until setLayoutManager is called.
     */
    private static final int LINEAR_LAYOUT_MANAGER = 0;
    private static final int GRID_LAYOUT_MANAGER = 1;


    private RecyclerView recyclerView;
    /**
     * Held so that onFinishInflate, which runs after the constructor, can hand it to the list it
     * creates.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    private BaseQuickAdapter adapter;
    private EmptyView emptyView;
    private boolean isFootAndEmptyEnable;
    private boolean isHeadAndEmptyEnable;
    private boolean isEnableRefresh = true;
    /**
     * Governs the adapter's footer paging, not the outer layout. It defaults to on and is applied
     * whenever an adapter is set.
     */
    private boolean isEnableLoadMore = true;
    private VipgiftLoadMoreView loadMoreDataView;
    /**
     * Receives reading-position updates from the scroll listener. It is null by default, and while
     * it is null no scroll reporting happens.
     */
    private UpdateFlowNumCallback updateFlowNumCallback;

    public VipgiftRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public VipgiftRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);

    }

    private void initAttrs(AttributeSet attrs) {
        // Calls super to bypass the override below, which only touches the adapter. This keeps the
        // outer layout's load-more off so paging comes solely from the adapter footer.
        super.setEnableLoadMore(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // When the view is built from code without attributes, no empty view, no-more view or
        // layout manager is created, and the list has no layout manager until setLayoutManager
        // runs.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.VipgiftRefreshRecyclerView);
            int layoutManagerType = ta.getInt(R.styleable.VipgiftRefreshRecyclerView_layout_manager, LINEAR_LAYOUT_MANAGER);
            boolean isCommonNoMore = ta.getBoolean(R.styleable.VipgiftRefreshRecyclerView_no_more_data_view, true);
            boolean isCommonEmpty = ta.getBoolean(R.styleable.VipgiftRefreshRecyclerView_empty_view, true);
            isHeadAndEmptyEnable = ta.getBoolean(R.styleable.VipgiftRefreshRecyclerView_is_head_and_empty, false);
            isFootAndEmptyEnable = ta.getBoolean(R.styleable.VipgiftRefreshRecyclerView_is_foot_and_empty, false);
            // Every value is read before recycle, because the TypedArray must not be used after it
            // is recycled.
            String finalText = ta.getString(R.styleable.VipgiftRefreshRecyclerView_common_no_more_hint);
            ta.recycle();

            if (isCommonNoMore) {
                // A missing or empty hint attribute falls back to the built-in no-more text.
                if (TextUtils.isEmpty(finalText)) {
                    finalText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                loadMoreDataView = new VipgiftLoadMoreView();
                loadMoreDataView.setNoMoreDataText(finalText);
            }
            if (isCommonEmpty) {
                emptyView = new SimpleEmptyAutoColorView(getContext());
                ((SimpleEmptyAutoColorView) emptyView).setOnReloadClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingRefresh();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
            }
            if (layoutManagerType == LINEAR_LAYOUT_MANAGER) {
                mLayoutManager = new LinearLayoutManager(getContext());
            }
        }
    }

    @Override
    public void onFinishInflate() {
        // The list is created here, not in the constructor. Methods that dereference recyclerView,
        // such as getLayoutManager, setAdapter and closeDefaultAnimator, therefore need inflation
        // to have finished first.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (updateFlowNumCallback != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    // Position reporting needs findFirstVisibleItemPosition, so any manager that
                    // is not linear silently disables it.
                    if (!(layoutManager instanceof LinearLayoutManager)) {
                        return;
                    }
                    //第一个可见item position on top
                    int firstVisibleItemPosition = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    //如果firstVisibleItemPosition=0，那么可能已经在顶部了，可能还只滚动了一部分
                    if (firstVisibleItemPosition == 0) {
                        View topView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                        //向下滚动的时候，topView.getTop()是负值，其绝对值代表滚动的值
                        if (topView == null || Math.abs(topView.getTop()) >= DimenUtils.getScreenHeight() / 3) {
                            notifyScrollPosition(dy, updateFlowNumCallback);
                        } else {
                            //第一个item滚出不足屏幕高度的三分之一时，视为在顶部
                            updateFlowNumCallback.onTop();
                        }
                    } else {
                        notifyScrollPosition(dy, updateFlowNumCallback);
                    }
                }
            }


            private void notifyScrollPosition(int dy, UpdateFlowNumCallback updateFlowNumCallback) {
                //dy为负表示向上滚动
                if (dy < 0) {
                    // Scrolling up reports only the direction, with no position.
                    updateFlowNumCallback.onScrollUp();
                } else {
                    int dataSize = adapter.getData().size();
                    if (dataSize > 0) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        if (layoutManager instanceof LinearLayoutManager) {
                            // For example, if the first visible position is 4 and there are 20
                            // data items, the index becomes 5, giving onPositionChanged(5, 20).
                            // The min clamps positions that land on header or footer rows past the
                            // data. An empty list yields -1, which becomes 0 and is skipped by the
                            // check below.
                            int index = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                            index += 1;//从0开始
                            index = Math.min(index, dataSize);
                            if (index > 0) {
                                updateFlowNumCallback.onPositionChanged(index, dataSize);
                            }
                        }
                    } else {
                        // With no data, a downward scroll is still reported as being at the top.
                        updateFlowNumCallback.onTop();
                    }
                }
            }
        });
        // Added before super.onFinishInflate, so the refresh layout finds the list among its
        // children when it sets up its content.
        addView(recyclerView);
        super.onFinishInflate();
        // The footer is installed only after the superclass inflation step has run.
        super.setRefreshFooter(new VipgiftEmptyClassicsFoot(getContext()));
    }

    public void setUpdateFlowNumCallback(UpdateFlowNumCallback updateFlowNumCallback) {
        this.updateFlowNumCallback = updateFlowNumCallback;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    /**
     * Before inflation this only stores the manager for onFinishInflate. Afterwards it swaps the
     * manager on the live list and rebinds the adapter to the list.
     */
    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        if (recyclerView != null) {
            recyclerView.setLayoutManager(layoutManager);
            if (adapter != null) {
                adapter.bindToRecyclerView(getRecyclerView());
            }
        }
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void setOnVipgiftLoadMoreListener(OnVipgiftLoadMoreListener onLoadMoreListener) {
        this.onVipgiftLoadMoreListener = onLoadMoreListener;
        if (adapter != null) {
            setOnLoadMoreListener(this.onVipgiftLoadMoreListener);
        }
    }

    @Override
    public void setOnVipgiftRefreshListener(OnVipgiftRefreshListener onRefreshListener) {
        // Wraps the caller's listener so that every refresh first puts the empty view into its
        // loading state.
        super.setOnVipgiftRefreshListener(new OnVipgiftRefreshListener() {

            @Override
            public void onRefresh(VipgiftRefreshLayout refreshLayout) {
                showLoading();
                onRefreshListener.onRefresh(refreshLayout);
            }
        });
    }

    /**
     * A null listener returns early, so any listener already on the adapter stays in place.
     */
    private void setOnLoadMoreListener(final OnVipgiftLoadMoreListener onLoadMoreListener) {
        if (onLoadMoreListener == null) {
            return;
        }
        if (adapter != null) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

                @Override
                public void onLoadMoreRequested() {
                    onLoadMoreListener.onLoadMore(VipgiftRefreshRecyclerView.this);
                }
            }, recyclerView);
        }
    }

    @Override
    public boolean autoRefresh() {
        // Shows the loading page before the outer layout starts its refresh animation.
        showLoading();
        return super.autoRefresh();
    }

    @Override
    public VipgiftRefreshLayout finishRefresh() {
        super.finishRefresh();
        if (emptyView != null) {
            emptyView.finishLoading();
        }
        return this;
    }

    @Override
    public VipgiftRefreshRecyclerView finishLoadMore() {
        adapter.loadMoreComplete();
        if (emptyView != null) {
            emptyView.finishLoading();
        }
        return this;
    }

    /**
     * 可以单独设置adapter
     */
    public void setAdapter(BaseQuickAdapter adapter) {
        // Applies every stored setting to the new adapter. The list must already exist, which
        // means this must come after onFinishInflate.
        this.adapter = adapter;
        adapter.setEnableLoadMore(isEnableLoadMore);
        // Both stored flags are pushed together, so values set before the adapter existed still
        // take effect.
        adapter.setHeaderFooterEmpty(isHeadAndEmptyEnable, isFootAndEmptyEnable);
        if (onVipgiftLoadMoreListener != null) {
            setOnVipgiftLoadMoreListener(onVipgiftLoadMoreListener);
        }
        if (emptyView != null) {
            setEmptyView(emptyView);
        }
        if (loadMoreDataView != null) {
            this.adapter.setLoadMoreView(loadMoreDataView);
        }
        //提前3个item开始加载
        this.adapter.setPreLoadNumber(3);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stored for a later adapter and, if an adapter is present, applied to it now.
     */
    public void setHeaderAndEmptyEnable(boolean headerAndEmptyEnable) {
        isHeadAndEmptyEnable = headerAndEmptyEnable;
        if (adapter != null) {
            adapter.setHeaderAndEmpty(headerAndEmptyEnable);
        }
    }

    public void setFootAndEmptyEnable(boolean footAndEmptyEnable) {
        // Passes the current header flag along with the new footer flag, because the adapter call
        // takes both at once.
        isFootAndEmptyEnable = footAndEmptyEnable;
        if (adapter != null) {
            adapter.setHeaderFooterEmpty(isHeadAndEmptyEnable, footAndEmptyEnable);
        }
    }

    /**
     * 设置没有更多数据等底部view显示的内容
     * 可以自定义等
     */
    public void setLoadMoreView(VipgiftLoadMoreView loadMoreView) {
        this.loadMoreDataView = loadMoreView;
        if (adapter != null) {
            this.adapter.setLoadMoreView(loadMoreView);
        }
    }

    public void setEmptyView(EmptyView emptyView) {
        this.emptyView = emptyView;
        if (adapter != null) {
            adapter.setEmptyView(emptyView);
        }
    }

    public void showNoMoreData() {
        if (adapter != null) {
            adapter.loadMoreEnd();
        }
    }

    public void showLoadMoreFail(String message) {
        // The message goes into the footer view before the failure state is shown, so the footer
        // displays it.
        if (loadMoreDataView != null) {
            loadMoreDataView.setLoadFailText(message);
        }
        showLoadMoreFail();
    }

    public void showLoadMoreFail() {
        if (adapter != null) {
            adapter.loadMoreFail();
        }
    }

    @Override
    public VipgiftRefreshRecyclerView setEnableRefresh(boolean enableRefresh) {
        isEnableRefresh = enableRefresh;
        super.setEnableRefresh(isEnableRefresh);
        return this;
    }

    @Override
    public VipgiftRefreshRecyclerView setEnableLoadMore(boolean enableLoadMore) {
        // Changes only the adapter footer paging. The outer layout keeps whatever
        // setOutsideEnableLoadMore last set.
        isEnableLoadMore = enableLoadMore;
        if (adapter != null) {
            adapter.setEnableLoadMore(enableLoadMore);
        }
        return this;
    }

    public VipgiftRefreshRecyclerView setOutsideEnableLoadMore(boolean enableLoadMore) {
        super.setEnableLoadMore(enableLoadMore);
        return this;
    }

    public VipgiftRefreshRecyclerView finishOutsideLoadMore() {
        super.finishLoadMore();
        return this;
    }

    public void showLoading() {
        if (emptyView != null) {
            emptyView.showLoading();
        }
    }

    public void showLoadingRefresh() {
        // Calls the refresh listener directly, without the outer layout's pull animation. When
        // that listener came from setOnVipgiftRefreshListener, its wrapper calls showLoading once
        // more.
        showLoading();
        if (onVipgiftRefreshListener != null) {
            onVipgiftRefreshListener.onRefresh(this);
        }
    }

    public void showErrorPage(String message) {
        if (emptyView != null) {
            emptyView.showError();
        }
    }

    public void openDefaultAnimator() {
        getRecyclerView().setItemAnimator(new DefaultItemAnimator());
    }

    public void closeDefaultAnimator() {
        // Sets every duration to 0 and turns off change animations, so item updates apply without
        // movement or cross-fade.
        RecyclerView.ItemAnimator itemAnimator = getRecyclerView().getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
    }

    /**
     * onScrollUp reports an upward scroll. onPositionChanged gives the one-based first visible
     * item and the data size. onTop means the list counts as at the top, or it is empty.
     */
    public interface UpdateFlowNumCallback {
        void onScrollUp();

        void onPositionChanged(int index, int total);

        void onTop();
    }

}
