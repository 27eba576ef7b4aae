/*
 * Provides a SmartRefresh header with two presentations: a refresh container holding a status
 * label with an arrow or a progress indicator, and a preview view for a second floor.
 * onStateChanged hides the preview first, then picks for the new state which of these views to
 * show and what label to set. Two flags set from outside, arrow mode and second-floor-open, steer
 * that choice. While the second floor is marked open, the pull and release states show the preview
 * in place of the refresh container. The refreshing, released and loading states always show the
 * container.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class VipgiftRefreshStyleTwoLevelHeaderView extends InternalAbstract implements RefreshHeader {

    private View refreshContainer;
    private View secondFloorPreview;
    private View arrowView;
    private View progressView;
    private TextView statusTextView;

    /**
     * Chooses the arrow over the progress indicator in the release states. It is false by default
     * and takes effect at the next state change.
     */
    private boolean isArrowMode;
    /**
     * While true, the None, pull and release states show the preview instead of the refresh
     * container.
     */
    private boolean isSecondFloorOpen;


    public VipgiftRefreshStyleTwoLevelHeaderView(Context context) {
        this(context, null);
    }

    public VipgiftRefreshStyleTwoLevelHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VipgiftRefreshStyleTwoLevelHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.bussiness_swipe_to_two_level_refresh_heard_layout, this);
        refreshContainer = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        secondFloorPreview =  findViewById(R.id.preview_second_floor);
        arrowView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator_arrow);
        progressView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator_progress);
        statusTextView = findViewById(R.id.tv_status);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // Hidden on every call, so the preview stays visible only where a branch below shows it
        // again. A state with no case keeps it hidden and leaves the other views as they were.
        secondFloorPreview.setVisibility(View.GONE);
        switch (newState) {
            case None:
                if (isSecondFloorOpen) {
                    refreshContainer.setVisibility(View.GONE);
                    secondFloorPreview.setVisibility(View.VISIBLE);
                } else {
                    // With the second floor closed, None hides the container and leaves the
                    // preview hidden, so the header shows neither view.
                    refreshContainer.setVisibility(View.GONE);
                }
                break;
            case PullDownToRefresh:
                if (isSecondFloorOpen) {
                    refreshContainer.setVisibility(View.GONE);
                    secondFloorPreview.setVisibility(View.VISIBLE);
                } else {
                    // The pull phase always shows progress, whatever the arrow mode.
                    statusTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // 显示进度条
                    arrowView.setVisibility(View.GONE);
                    progressView.setVisibility(View.VISIBLE);
                    refreshContainer.setVisibility(View.VISIBLE);
                }
                break;
            case Refreshing:
            // These states ignore the second-floor flag, so the container is shown even while the
            // floor is open.
            case RefreshReleased:
                statusTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 显示进度条
                arrowView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                refreshContainer.setVisibility(View.VISIBLE);
                break;
            case ReleaseToRefresh:
                if (isSecondFloorOpen) {
                    refreshContainer.setVisibility(View.GONE);
                    secondFloorPreview.setVisibility(View.VISIBLE);
                } else {
                    // In arrow mode the arrow replaces the progress indicator at this step.
                    // Otherwise progress stays visible with its own label.
                    if (isArrowMode) {
                        statusTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 显示下拉箭头
                        arrowView.setVisibility(View.VISIBLE);
                        progressView.setVisibility(View.GONE);
                    } else {
                        statusTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 显示进度条
                        arrowView.setVisibility(View.GONE);
                        progressView.setVisibility(View.VISIBLE);
                    }
                    refreshContainer.setVisibility(View.VISIBLE);
                }
                break;
            case ReleaseToTwoLevel:
                if (isSecondFloorOpen) {
                    refreshContainer.setVisibility(View.GONE);
                    secondFloorPreview.setVisibility(View.VISIBLE);
                } else {
                    // In arrow mode both indicators are hidden, leaving only the label. Without
                    // arrow mode, the label and indicators keep whatever the previous state set.
                    if (isArrowMode) {
                        statusTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        arrowView.setVisibility(View.GONE);
                        progressView.setVisibility(View.GONE);
                    }
                    refreshContainer.setVisibility(View.VISIBLE);
                }
                break;
            case Loading:
                // Loading shows the progress indicator inside the container, like refreshing, but
                // leaves the label unchanged.
                arrowView.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                refreshContainer.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setArrowMode(boolean useArrow) {
        isArrowMode = useArrow;
    }

    public void setSecondFloorOpen(boolean isSecondFloorOpen) {
        // Opening updates the views right away. Closing only clears the flag, and the container
        // comes back at the next state change.
        if (isSecondFloorOpen) {
            refreshContainer.setVisibility(View.GONE);
            secondFloorPreview.setVisibility(View.VISIBLE);
        }
        this.isSecondFloorOpen = isSecondFloorOpen;
    }
}
