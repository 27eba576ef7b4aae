package com.syvetor.business.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.base.utils.DimenUtils;
import com.syvetor.business.R;
import com.syvetor.business.utils.AppContextHolder;
import com.syvetor.business.utils.NetworkUtils2;
import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

public class CommonCoveredActionBar extends FrameLayout {

    private RelativeLayout contentLayout;
    private ImageView backgroundImage;
    private View statusBarView;
    private TextView titleView;
    private ImageView backButton;
    private LinearLayout menuContainer;
    private int scrollRange;
    private int actionBarHeight;
    private float scrollProgress;
    private boolean adjustStatusBar;
    private boolean darkStyle;
    private ActionBarCallback callback;

    public CommonCoveredActionBar(Context context) {
        this(context, null);
    }

    public CommonCoveredActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCoveredActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.business_common_covered_actionbar_layout, this);
        initViews();
    }

    private void initViews() {
        this.contentLayout = findViewById(R.id.rl_content);
        this.backgroundImage = findViewById(R.id.iv_bg);
        this.statusBarView = findViewById(R.id.view_status_bar);
        this.titleView = findViewById(R.id.tv_title);
        this.backButton = findViewById(R.id.iv_back);
        this.menuContainer = findViewById(R.id.ll_menu_container);
        NetworkUtils2.setStatusBarViewHeight(AppContextHolder.getContext(), statusBarView);
        setAlpha(0);
        this.scrollRange = 200;
        this.actionBarHeight = NetworkUtils2.getStatusBarHeight(getContext())
                + getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height);
    }

    public LinearLayout getMenuContainer() {
        return menuContainer;
    }

    private void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private void setTitleColor(final int color) {
        titleView.setTextColor(color);
    }

    public void setBackClickListener(OnClickListener listener) {
        if (backButton != null) {
            backButton.setOnClickListener(listener);
        }
    }

    public void showBackButton() {
        ViewAnimUtils.showView(backButton);
    }

    private void hideBackButton() {
        ViewAnimUtils.hideView(backButton);
    }

    private void setBarBackgroundColor(final int color) {
        contentLayout.setBackgroundColor(color);
    }

    private void loadBackgroundImage(String url) {
        backgroundImage.getLayoutParams().height = actionBarHeight;
        Glide.with(getContext()).load(url).into(backgroundImage);
        backgroundImage.setVisibility(VISIBLE);
    }

    public void setTitleWithListener(String title, ActionBarCallback callback) {
        setTitle(title);
        this.callback = callback;
    }

    public void bindConfig(JSONObject data) {
        int showType = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String title = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int titleColor = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        int bgColor = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), Color.WHITE);
        String imageUrl = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int barStyle = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        int fullHeight = DimenUtils.dpToPx(data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
        if (fullHeight - actionBarHeight > 0) {
            this.scrollRange = fullHeight - actionBarHeight;
        }
        switch (showType) {
            case 1:
                callback.onBarVisibilityChange(View.GONE);
                setVisibility(VISIBLE);
                applyStyleMode(barStyle);
                break;
            case 2:
                callback.onBarBackgroundChange(Color.TRANSPARENT);
                setVisibility(GONE);
                break;
            default:
                setVisibility(GONE);
                break;
        }
        setTitle(title);
        if (titleColor != 0) {
            setTitleColor(titleColor);
        }
        if (TextUtils.isEmpty(imageUrl)) {
            setBarBackgroundColor(bgColor);
        } else {
            loadBackgroundImage(imageUrl);
        }
    }

    private void applyStyleMode(int mode) {
        boolean lightMode = false;
        switch (mode) {
            case 2:
                darkStyle = false;
                adjustStatusBar = false;
                lightMode = true;
                break;
            case 3:
                darkStyle = true;
                adjustStatusBar = true;
                lightMode = true;
                break;
            case 4:
                darkStyle = true;
                adjustStatusBar = false;
                break;
            default:
                darkStyle = false;
                adjustStatusBar = true;
                break;
        }
        callback.onLightStatusBar(!darkStyle);
        setTitleColor(lightMode ? Color.WHITE : getResources().getColor(R.color.color_222222));
        if (backButton.getVisibility() == VISIBLE) {
            backButton.setImageResource(lightMode ? R.drawable.business_common_action_bar_back
                    : R.drawable.business_common_back_icon);
        }
    }

    public void updateScrollOffset(int offset) {
        scrollProgress = offset / (float) scrollRange;
        setAlpha(scrollProgress);
        notifyStatusBarStyle(scrollProgress);
    }

    private void notifyStatusBarStyle(final float alpha) {
        if (adjustStatusBar) {
            if (darkStyle) {
                if (alpha > 0.6F) {
                    callback.onLightStatusBar(true);
                } else {
                    callback.onLightStatusBar(false);
                }
            } else {
                if (alpha > 0.6F) {
                    callback.onLightStatusBar(false);
                } else {
                    callback.onLightStatusBar(true);
                }
            }
        }
    }

    public void refreshStyle() {
        notifyStatusBarStyle(scrollProgress);
    }

    public interface ActionBarCallback {

        void onBarVisibilityChange(int state);

        void onLightStatusBar(boolean lightMode);

        void onBarBackgroundChange(int color);
    }
}
