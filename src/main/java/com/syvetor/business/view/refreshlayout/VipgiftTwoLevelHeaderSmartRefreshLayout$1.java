package com.syvetor.business.view.refreshlayout;

import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

class VipgiftTwoLevelHeaderSmartRefreshLayout$1 extends SimpleMultiPurposeListener {
    final VipgiftTwoLevelHeaderSmartRefreshLayout layout;

    VipgiftTwoLevelHeaderSmartRefreshLayout$1(VipgiftTwoLevelHeaderSmartRefreshLayout this$0) {
        this.layout = this$0;
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
        super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight);
        if (this.layout.onTwoLevelMultiPurposeListener != null) {
            this.layout.onTwoLevelMultiPurposeListener.onOffsetChanged(offset);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(refreshLayout, oldState, newState);
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + newState);
        switch (newState) {
            case PullDownToRefresh:
                if (this.layout.isPreviewSecondFloor || !this.layout.twoLevelHeaderContent.isActive()) {
                    return;
                }
                oldState = RefreshState.None;
                newState = RefreshState.ReleaseToRefresh;
                return;
            case ReleaseToRefresh:
                if (this.layout.isPreviewSecondFloor) {
                    return;
                }
                this.layout.twoLevelHeaderContent.isActive();
                return;
            case RefreshReleased:
                if (this.layout.twoLevelHeaderContent.isActive()) {
                    newState = RefreshState.ReleaseToRefresh;
                }
                this.layout.setPreviewSecondFloor(false);
                return;
            case PullDownCanceled:
                if (this.layout.isPreviewSecondFloor) {
                    this.layout.setPreviewSecondFloor(false);
                    return;
                } else if (this.layout.twoLevelHeaderContent.isActive()) {
                    newState = RefreshState.ReleaseToRefresh;
                    return;
                } else {
                    return;
                }
            case ReleaseToTwoLevel:
                boolean previewing = this.layout.isPreviewSecondFloor;
                return;
            case TwoLevel:
                if (this.layout.twoLevelHeaderContent.isActive()) {
                    newState = RefreshState.TwoLevelReleased;
                }
                if (this.layout.onTwoLevelMultiPurposeListener != null) {
                    this.layout.onTwoLevelMultiPurposeListener.onTwoLevelOpened();
                }
                return;
            case TwoLevelFinish:
                this.layout.setPreviewSecondFloor(false);
                return;
            default:
                return;
        }
    }
}
