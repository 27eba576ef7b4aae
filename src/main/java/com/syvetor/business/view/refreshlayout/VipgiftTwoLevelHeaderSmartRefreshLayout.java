package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * 带二楼的刷新控件，头部为 VipgiftRefreshStyleTwoLevelHeaderView；状态变化由 VipgiftTwoLevelHeaderSmartRefreshLayout$1 处理。
 * 不要在这个类里写匿名内部类：它的类名会和 VipgiftTwoLevelHeaderSmartRefreshLayout$1 冲突。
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
        setOnMultiPurposeListener(new VipgiftTwoLevelHeaderSmartRefreshLayout$1(this));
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
}
