/*
 * A round countdown badge: a translucent dark disc with a fixed text label, plus a red ring arc
 * that shrinks from a full circle to nothing. startCountdown runs a ValueAnimator from 360 to 0
 * over the given time; each frame stores the value in sweepAngle and redraws. The animator's end
 * callback hides the view and calls the listener, unless the run was cancelled or released.
 * cancelCountdown and release set the cancelled flag before cancelling because
 * ValueAnimator.cancel also fires the end callback. Text and arc positions come from
 * onSizeChanged, so onDraw draws nothing until the view has a size.
 */
package com.syvetor.main.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.base.utils.DimenUtils;
import com.syvetor.vipgift.StringDecoder;

/**
 * 开屏计时视图.
 */
public class SplashCountTimeView extends View {
    private int viewWidth;
    private int viewHeight;
    private Paint circlePaint;
    private int strokeWidth; // 圆环线宽
    private TextPaint textPaint; // 用来绘制文字的画笔
    private float textBaseline; // 文本绘制的 baseline
    private float textX; // 文本绘制的出发点 x
    /**
     * Measured once in onSizeChanged. Because the label is fixed, the computed textX stays valid
     * for every draw.
     */
    private final String text = StringDecoder.decode(new byte[]{}, new byte[]{});
    private RectF arcRect; // 扇形所在的圆的矩形
    private float sweepAngle; // 扇形的角度
    private ValueAnimator animator;
    private CountdownFinishListener finishListener; // 倒数结束回调
    /**
     * Read only in the animator's end callback, where it tells a natural finish apart from a
     * cancel or release.
     */
    private boolean cancelled = false; // 默认无需被取消

    public SplashCountTimeView(Context context) {
        super(context);
        initPaints();
    }

    public SplashCountTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SplashCountTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        // The same width sets the ring inset in arcRect and is subtracted from the disc radius in
        // onDraw.
        strokeWidth = SizeUtils.dp2px(2f); // 圆形线宽为 2dp

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DimenUtils.sp2px(11f)); // 文字大小
        textPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // 1.计算文字绘制的位置参数
        textBaseline = (h / 2) - ((textPaint.descent() + textPaint.ascent()) / 2);
        // Centres the label horizontally. For a 60 px wide view and a 20 px wide label, textX = 30
        // - 10 = 20.
        textX = (viewWidth / 2) - (textPaint.measureText(text) / 2);
        // 2.圆弧的矩形
        arcRect = new RectF(strokeWidth / 2, strokeWidth / 2,
                viewWidth - strokeWidth / 2, viewHeight - strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Before the first layout the sizes are zero and arcRect is still null, so drawing is
        // skipped.
        if (viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        canvas.save();
        float cx = viewWidth / 2;
        float cy = viewHeight / 2;
        // The radius comes from the width alone. A non-square view gets a disc sized by its width,
        // while arcRect follows both width and height.
        int r = (viewWidth / 2) - (strokeWidth / 2);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setStrokeWidth(0);
        // ARGB literal for partly transparent black, used as the disc background behind the label.
        circlePaint.setColor(0x4C000000);
        canvas.drawCircle(cx, cy, r, circlePaint);
        canvas.drawText(text, textX, textBaseline, textPaint);
        circlePaint.setColor(0xFFFF0000);
        circlePaint.setStyle(Paint.Style.STROKE); // 空心圆
        circlePaint.setStrokeWidth(strokeWidth); // 圆环宽度为 2dp
        float degree = sweepAngle;
        // Rotating by -90-degree and sweeping degree from 0 makes the arc end at 12 o'clock.
        // Example: degree 90 rotates by -180, so the arc runs from 9 o'clock to 12 o'clock and
        // shrinks toward the top as degree falls.
        canvas.rotate(-90 - degree, cx, cy);
        canvas.drawArc(arcRect, 0, degree, false, circlePaint); // 从正上方开始逆时针绘制圆弧
        // Restores the canvas to its state before the rotation.
        canvas.restore();
    }

    /**
     * 提供给外部设置倒数时长
     *
     * @param millis 旋转的毫秒数
     */
    public void startCountdown(long millis, CountdownFinishListener listener) {
        // Reset so a new countdown can report its end even after an earlier cancel or release set
        // the flag.
        cancelled = false;
        finishListener = listener;
        animator = ValueAnimator.ofFloat(360F, 0F);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs for natural ends and for cancel() calls. The flag and the non-null
                // listener both have to hold before the view hides and reports completion.
                if (!cancelled && finishListener != null) {
                    SplashCountTimeView.this.setVisibility(INVISIBLE);
                    finishListener.onCountdownFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.addUpdateListener(SplashCountTimeView.this::updateProgress);
        animator.setDuration(millis);
        animator.start();
        setVisibility(VISIBLE);
    }

    /**
     * 角度变化过程
     */
    private void updateProgress(ValueAnimator valueAnimator) {
        // The animator was built with ofFloat, so the animated value is a Float in the range 360
        // down to 0.
        sweepAngle = (float) valueAnimator.getAnimatedValue();
        invalidate();
    }

    /**
     * 取消圆形旋转视图, 同时取消旋转结束后的回调
     */
    public void cancelCountdown() {
        // Set before animator.cancel() because cancel calls onAnimationEnd, which must see the
        // flag to skip the finish callback.
        cancelled = true;
        if (animator != null) {
            animator.cancel();
        }
        // Unlike release, this hides the view but keeps the listener, so a later startCountdown
        // could reuse it.
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    /**
     * 内存释放
     */
    public void release() {
        // Same ordering as cancelCountdown. Dropping the listener after the cancel stops the view
        // from holding on to its owner once detached.
        cancelled = true;
        if (animator != null) {
            animator.cancel();
        }
        finishListener = null;
    }

    /**
     * 圆环倒数结束的监听器
     */
    public interface CountdownFinishListener {
        void onCountdownFinish();
    }
}
