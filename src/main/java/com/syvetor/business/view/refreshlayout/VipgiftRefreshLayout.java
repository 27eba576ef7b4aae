package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 刷新控件：SmartRefreshLayout 加上 CommonSmartRefreshHeaderView 头部和 Vipgift 的刷新/加载更多监听
 */
public class VipgiftRefreshLayout extends SmartRefreshLayout {

    protected OnVipgiftRefreshListener onVipgiftRefreshListener;
    protected OnVipgiftLoadMoreListener onVipgiftLoadMoreListener;

    public VipgiftRefreshLayout(Context context) {
        this(context, null);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setRefreshHeader(new CommonSmartRefreshHeaderView(context));
    }

    public void setOnVipgiftRefreshListener(OnVipgiftRefreshListener onRefreshListener) {
        this.onVipgiftRefreshListener = onRefreshListener;
        setOnRefreshListener(refreshLayout -> onRefreshListener.onRefresh(this));
    }

    public void setOnVipgiftLoadMoreListener(OnVipgiftLoadMoreListener onLoadMoreListener) {
        this.onVipgiftLoadMoreListener = onLoadMoreListener;
    }
}
