/*
 * Provides a pull-to-refresh header for the SmartRefresh layout that ties a Lottie animation to
 * the drag distance and shows a status label for each refresh state. While the pull stays below
 * the trigger point, onMoving scrubs the animation to the drag fraction. Once the fraction reaches
 * 1, onMoving loads an animation and plays it. The animating flag is shared by onMoving and
 * onFinish, so the swap happens once for each crossing of the threshold. onFinish clears the
 * label, the animation and the flag, so the next pull starts in the scrubbing mode again.
 */
package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieListener;
import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class CommonSmartRefreshHeaderView extends InternalAbstract implements RefreshHeader {

    private LottieAnimationView lottieView;
    private TextView statusTextView;
    /**
     * True from the moment a pull reaches the full trigger fraction until it drops back below it
     * or the refresh finishes. onMoving uses it to detect a crossing in either direction.
     */
    private boolean animating = false;

    public CommonSmartRefreshHeaderView(Context context) {
        this(context, null);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSmartRefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.bussiness_swipe_to_refresh_heard_layout, this);
        lottieView = findViewById(R.id.bussiness_swipe_to_refresh_heard_animator);
        statusTextView = findViewById(R.id.tv_status);
        // Errors raised while loading an animation for this view arrive here and are only printed.
        lottieView.setFailureListener(new LottieListener<Throwable>() {

            @Override
            public void onResult(Throwable result) {
                handleError(result);
            }

            public void handleError(Throwable result) {
                result.printStackTrace();
            }
        });
    }


    @Override
    public void onMoving(boolean viewRenderingWhenReleased, float percent, int offset, int backgroundHeight, int contentHeight) {
        super.onMoving(viewRenderingWhenReleased, percent, offset, backgroundHeight, contentHeight);
        // The fraction maps straight onto animation progress, so a pull at 0.4 of the trigger
        // height shows the frame at 40% of the animation.
        if (percent < 1) {
            // After playback, coming back below the threshold stops the animation and sets it
            // again, so scrubbing works on a freshly loaded animation instead of the one that was
            // playing.
            if (animating) {
                lottieView.cancelAnimation();
                lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            animating = false;
            lottieView.setProgress(percent);
        } else {
            // Only the first call at or above 1 starts playback. Later calls while the pull is
            // still past the threshold leave it running rather than restarting it.
            if (!animating) {
                lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
                lottieView.playAnimation();
            }
            animating = true;
        }
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        super.onReleased(refreshLayout, height, maxDragHeight);

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        // Resets every piece of header state before the superclass result is returned unchanged.
        statusTextView.setText("");
        lottieView.cancelAnimation();
        lottieView.setAnimation(StringDecoder.decode(new byte[]{}, new byte[]{}));
        animating = false;
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        super.onStateChanged(layout, oldState, newState);
        // Only these three states change the label. Any other state keeps the last text until
        // onFinish clears it.
        switch (newState) {
            case PullDownToRefresh:
                statusTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case ReleaseToRefresh:
                statusTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
            case Refreshing:
                statusTextView.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                break;
        }
    }
}
