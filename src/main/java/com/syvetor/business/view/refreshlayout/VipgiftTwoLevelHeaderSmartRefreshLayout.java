package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.syvetor.business.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

/**
 * 带二楼的刷新控件，头部为 VipgiftRefreshStyleTwoLevelHeaderView；状态变化由 TwoLevelStateListener 处理。
 */
public class VipgiftTwoLevelHeaderSmartRefreshLayout extends SmartRefreshLayout {

    boolean isPreviewSecondFloor;
    TwoLevelHeaderContent twoLevelHeaderContent = () -> false;
    OnTwoLevelMultiPurposeListener onTwoLevelMultiPurposeListener;
    private final VipgiftRefreshStyleTwoLevelHeaderView headerView;

    public VipgiftTwoLevelHeaderSmartRefreshLayout(Context context) {
        this(context, null);
    }

    public VipgiftTwoLevelHeaderSmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftTwoLevelHeaderSmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headerView = new VipgiftRefreshStyleTwoLevelHeaderView(context);
        setRefreshHeader(headerView);
        setOnMultiPurposeListener(new TwoLevelStateListener(this));
    }

    public void setOnTwoLevelMultiPurposeListener(OnTwoLevelMultiPurposeListener listener) {
        this.onTwoLevelMultiPurposeListener = listener;
    }

    public void setPreviewSecondFloor(boolean previewSecondFloor) {
        isPreviewSecondFloor = previewSecondFloor;
        headerView.setSecondFloorOpen(previewSecondFloor);
    }

    /**
     * 打开二楼
     */
    public void openTwoLevel() {
        if (mState != RefreshState.None) {
            return;
        }
        notifyStateChanged(RefreshState.ReleaseToTwoLevel);
        notifyStateChanged(RefreshState.TwoLevelReleased);
        moveSpinner(getHeight(), false);
        notifyStateChanged(RefreshState.TwoLevel);
    }

    /**
     * 关闭二楼
     */
    public void finishTwoLevel() {
        if (mState != RefreshState.TwoLevel) {
            return;
        }
        notifyStateChanged(RefreshState.TwoLevelFinish);
        moveSpinner(0, false);
        notifyStateChanged(RefreshState.None);
    }

    /**
     * 二楼的内容：可用时下拉才能进入二楼
     */
    public interface TwoLevelHeaderContent {
        boolean isActive();
    }

    public interface OnTwoLevelMultiPurposeListener {
        void onOffsetChanged(int offset);

        void onTwoLevelOpened();
    }

    static class TwoLevelStateListener extends SimpleMultiPurposeListener {
        final VipgiftTwoLevelHeaderSmartRefreshLayout layout;

        TwoLevelStateListener(VipgiftTwoLevelHeaderSmartRefreshLayout layout) {
            this.layout = layout;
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
}
