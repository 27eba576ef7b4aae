package com.syvetor.business.view.refreshlayout;

public interface OnVipgiftRefreshListener {
    void onRefresh(VipgiftRefreshLayout refreshLayout);
}
