package com.syvetor.business.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.syvetor.business.R;
import com.syvetor.business.bean.AdDialogBean;
import com.syvetor.business.utils.AppConfig;
import com.syvetor.business.utils.ImageLoader;
import com.syvetor.business.utils.Logger;
import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.HashMap;

public class AdDialogView extends FrameLayout {

    private final int type = 1;

    private final Context context;
    private FrameLayout shadowView;
    private RelativeLayout dialogLayout;
    private ImageView bgImage;
    private RelativeLayout contentLayout;
    private TextView titleView;
    private TextView subtitleView;
    private ImageView titleLogoView;
    private LinearLayout addBeanLayout;
    private TextView addBeanView;
    private LinearLayout beanCashLayout;
    private TextView beanCashView;
    private TextView buttonView;
    private TextView tagView;
    private TextView subButtonView;
    private View closeView;
    private TextView countdownView;
    private FrameLayout bannerContainer;

    private OnActionListener listener;
    private AdDialogBean bean;
    private boolean canClose = false;
    private boolean adLoaded = false;
    private String loadedScene = "";
    private boolean loadingAd = false;
    private HashMap<String, AdWorker> adWorkers = new HashMap<>();

    public void setBannerScene(String scene) {
        loadBannerAd(scene);
    }

    public interface OnActionListener {
        void onAction(String actionType);
    }

    public AdDialogView(Context context) {
        this(context, null);
    }

    public AdDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        inflate(context, R.layout.layout_ad_dialog, this);
        bindViews();
        bindListeners();
        setVisibility(View.GONE);
    }

    private void bindViews() {
        bannerContainer = findViewById(R.id.fl_banner_container);
        shadowView = findViewById(R.id.bg_shadow);
        dialogLayout = findViewById(R.id.layout_dialog);
        bgImage = findViewById(R.id.iv_img_bg);
        contentLayout = findViewById(R.id.rl_content);
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        beanCashLayout = findViewById(R.id.ll_bean_and_cash);
        beanCashView = findViewById(R.id.tv_bean_and_cash);
        buttonView = findViewById(R.id.tv_btn);
        tagView = findViewById(R.id.tv_tag);
        subButtonView = findViewById(R.id.tv_subbtn);
        titleLogoView = findViewById(R.id.iv_title_logo);
        countdownView = findViewById(R.id.tv_countdown);
        closeView = findViewById(R.id.view_close);
        addBeanLayout = findViewById(R.id.ll_add_bean);
        addBeanView = findViewById(R.id.tv_add_bean);
    }

    private void bindListeners() {
        // Consumes clicks so they do not reach the views below the dialog
        setOnClickListener(v-> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        closeView.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onAction(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        buttonView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(buttonView.getText().toString());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        subButtonView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAction(subButtonView.getText().toString());
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    private void show() {
        this.setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        adLoaded = false;
        loadedScene = "";
        this.setVisibility(View.GONE);
        cancelAnimations();
        countdownHandler.removeMessages(1);
    }

    private int countdownSeconds = 0;
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                countdownSeconds--;
                if (countdownSeconds <= 0) {
                    countdownHandler.removeMessages(1);
                    countdownView.setVisibility(View.GONE);
                    closeView.setVisibility(View.VISIBLE);
                    canClose = true;
                }
                countdownView.setText(countdownSeconds + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (countdownSeconds > 0) {
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            super.handleMessage(msg);
        }
    };

    private void startCountdown(int delay) {
        countdownSeconds = delay;
        closeView.setVisibility(View.GONE);
        countdownView.setVisibility(View.VISIBLE);
        countdownHandler.sendEmptyMessageDelayed(1, 1000);
        countdownView.setText(countdownSeconds + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public boolean handleBackPress() {
        if (getVisibility() == VISIBLE) {
            if (canClose) {
                dismiss();
            }
            return true;
        }
        return false;
    }

    private void cancelAnimations() {
        if (bgRotateAnim != null && bgRotateAnim.hasStarted()) {
            bgRotateAnim.cancel();
        }
        if (pulseAnim != null && pulseAnim.isRunning()) {
            pulseAnim.cancel();
        }
    }

    public void attachTo(Activity activity) {
        final View view = activity.findViewById(android.R.id.content);
        final String tag = this.getClass().getName();
        if (view instanceof ViewGroup) {
            view.post(() -> addToParent(view, tag));
        }
    }

    private void addToParent(View parent, String tag) {
        ViewGroup content = (ViewGroup) parent;
        AdDialogView floatView = content.findViewWithTag(tag);
        if (floatView != null) {
            if (floatView == this) {
                return;
            } else {
                content.removeView(floatView);
            }
        }
        setTag(tag);
        content.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        bringToFront();
    }

    public void bindData(AdDialogBean bean, OnActionListener listener) {
        this.bean = bean;
        this.listener = listener;

        setTitleLogo(bean.getTitleLogo());
        setBgImageMode(bean.getTitleLogoAnim());
        setTitle(bean.getTitle());
        setSubtitle(bean.getSubTitle());
        setAddBean(bean.getAddGold());
        setBeanCash(bean.getCurrentGold(), bean.getCurrentGoldToMoney());
        setButtonText(bean.getBtnTopText());
        setButtonColor(bean.getBtnTopColor());
        setTagText(bean.getBtnTopTagText());
        setSubButtonText(bean.getBtnBottomText());
        loadBannerAd(bean.getAdPosition());
        setCloseButton(bean.getCanClose(), bean.getDelayCloseSecond());
        show();
    }

    private void setTitleLogo(String titleLogo) {
        if (!TextUtils.isEmpty(titleLogo)) {
            ImageLoader.load(context, titleLogoView, titleLogo);
            titleLogoView.setVisibility(View.VISIBLE);
        } else {
            titleLogoView.setVisibility(View.GONE);
        }
    }

    private void setBgImageMode(int titleLogoAnim) {
        if (titleLogoAnim == 1) {
            bgImage.setVisibility(View.VISIBLE);
            startBgRotate(bgImage);
        } else {
            cancelAnimations();
            if (bgRotateAnim != null) {
                bgImage.clearAnimation();
                bgRotateAnim = null;
            }
            bgImage.setVisibility(View.GONE);
        }
    }

    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    private void setSubtitle(String subTitle) {
        if (!TextUtils.isEmpty(subTitle)) {
            subtitleView.setText(subTitle);
            subtitleView.setVisibility(View.VISIBLE);
        } else {
            subtitleView.setVisibility(View.GONE);
        }
    }

    private void setAddBean(int addBean) {
        if (addBean > 0) {
            addBeanView.setText(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + addBean);
            addBeanLayout.setVisibility(View.VISIBLE);
        } else {
            addBeanLayout.setVisibility(View.GONE);
        }
    }

    private void setBeanCash(int cashValue, String cashUnit) {
        if (cashValue > 0) {
            String cash = cashUnit + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});
            String wholeText = cashValue + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + cash;

            SpannableString spannableString = new SpannableString(wholeText);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(0xFFFFEF00);
            int startIndex = wholeText.length() - cash.length();
            int endIndex = wholeText.length();
            spannableString.setSpan(colorSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            beanCashView.setText(spannableString);
            beanCashLayout.setVisibility(View.VISIBLE);
        } else {
            beanCashLayout.setVisibility(View.GONE);
        }
    }

    private void setButtonText(String btnText) {
        if (!TextUtils.isEmpty(btnText)) {
            buttonView.setText(btnText);
            buttonView.setVisibility(View.VISIBLE);
        } else {
            buttonView.setVisibility(View.GONE);
        }
    }

    private void setTagText(String tagText) {
        if (!TextUtils.isEmpty(tagText)) {
            tagView.setText(tagText);
            tagView.setVisibility(View.VISIBLE);
            startPulse(tagView);
        } else {
            tagView.setVisibility(View.GONE);
        }
    }

    private void setButtonColor(String btnColor) {
        if (TextUtils.isEmpty(btnColor)) {
            return;
        }
        if (btnColor.contains(com.syvetor.vipgift.StringDecoder.decode(new byte[]{5}, new byte[]{}))) {
            String[] colorStrings = btnColor.split(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            int[] colors = new int[colorStrings.length];
            for (int i = 0; i < colorStrings.length; i++) {
                colors[i] = Color.parseColor(colorStrings[i]);
            }
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setCornerRadius(SizeUtils.dp2px(21));
            buttonView.setBackground(gradientDrawable);
        } else {
            int color = Color.parseColor(btnColor);
            buttonView.setBackgroundColor(color);
        }
    }

    private void setSubButtonText(String subBtnText) {
        if (!TextUtils.isEmpty(subBtnText)) {
            subButtonView.setText(subBtnText);
            subButtonView.setVisibility(View.VISIBLE);
        } else {
            subButtonView.setVisibility(View.GONE);
        }
    }

    private void setCloseButton(int canClose, int delayCloseSecond) {
        this.canClose = canClose == 1;
        if (this.canClose && delayCloseSecond > 0) {
            this.canClose = false;
            startCountdown(delayCloseSecond);
        }

        if (this.canClose) {
            closeView.setVisibility(View.VISIBLE);
        } else {
            closeView.setVisibility(View.GONE);
        }
    }

    private void loadBannerAd(String adPosition) {
        if (AppConfig.getInstance().isAdDisabled()) {
            return;
        }
        if (adLoaded && loadedScene.equals(adPosition) || loadingAd) {
            return;
        }
        if (TextUtils.isEmpty(adPosition)) {
            bannerContainer.setVisibility(GONE);
            return;
        }
        bannerContainer.removeAllViewsInLayout();
        ViewGroup.LayoutParams layoutParams = bannerContainer.getLayoutParams();
        layoutParams.height = 0;
        AdWorker adWorker = adWorkers.get(adPosition);
        if (adWorker == null) {
            AdWorkerParams adWorkerParams = new AdWorkerParams();
            adWorkerParams.setBannerContainer(bannerContainer);
            adWorker = new AdWorker((Activity) context, new SceneAdRequest(adPosition),
                    adWorkerParams, new IAdListener() {
                @Override
                public void onAdLoaded() {
                    if (adWorkers != null && adWorkers.get(adPosition) != null) {
                        adWorkers.get(adPosition).show((Activity) context);
                        adLoaded = true;
                        loadedScene = adPosition;
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        loadingAd = false;
                    }

                    Logger.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdFailed(String msg) {
                    loadingAd = false;
                    Logger.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                }

                @Override
                public void onAdClicked() {
                    Logger.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShowed() {
                    loadingAd = false;
                    Logger.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShowFailed() {
                    loadingAd = false;
                    Logger.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClosed() {
                    Logger.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onSkippedVideo() {
                    Logger.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoFinish() {
                    Logger.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onStimulateSuccess() {
                    Logger.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onRewardFinish() {
                    Logger.log(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            if (adWorkers != null) {
                adWorkers.put(adPosition, adWorker);
            }
        }
        adWorker.load();
        loadingAd = true;
    }

    private RotateAnimation bgRotateAnim;
    private void startBgRotate(View view) {
        if (bgRotateAnim == null) {
            bgRotateAnim = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            bgRotateAnim.setInterpolator(new LinearInterpolator());
            bgRotateAnim.setDuration(2000);
            bgRotateAnim.setRepeatCount(Animation.INFINITE);
            bgRotateAnim.setFillAfter(true);
            bgRotateAnim.setStartOffset(10);
            view.setAnimation(bgRotateAnim);
        }

        if (!bgRotateAnim.hasStarted() || bgRotateAnim.hasEnded()) {
            bgRotateAnim.start();
        }
    }

    private ObjectAnimator pulseAnim;

    private void startPulse(View view) {
        if (pulseAnim == null) {
            pulseAnim = createPulseAnimator(view);
            pulseAnim.setRepeatCount(ObjectAnimator.INFINITE);
            pulseAnim.setStartDelay(100);
        }
        if (!pulseAnim.isStarted() || !pulseAnim.isRunning()) {
            pulseAnim.start();
        }
    }

    private ObjectAnimator createPulseAnimator(View view) {
        Keyframe kf0 = Keyframe.ofFloat(0f, 1f);
        Keyframe kf1 = Keyframe.ofFloat(0.3f, 1f);
        kf1.setInterpolator(new LinearInterpolator());
        Keyframe kf2 = Keyframe.ofFloat(0.7f, 1.15f);
        kf2.setInterpolator(new LinearInterpolator());
        Keyframe kf3 = Keyframe.ofFloat(1f, 1f);

        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, kf0, kf1, kf2, kf3);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, kf0, kf1, kf2, kf3);

        PropertyValuesHolder rotation = PropertyValuesHolder.ofKeyframe(View.ROTATION, Keyframe.ofFloat(0f, 0),
                        Keyframe.ofFloat(1f, 0f));

        view.setPivotX(0);
        view.setPivotY(SizeUtils.dp2px(20));
        return ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY, rotation)
                .setDuration(1000);
    }
}
