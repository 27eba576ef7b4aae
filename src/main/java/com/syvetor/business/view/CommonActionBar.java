package com.syvetor.business.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.business.R;

/**
 * Title bar of the web pages: back button, title, and a container for the page's menu buttons.
 */
public class CommonActionBar extends LinearLayout {
    private final ImageView mBackButton;
    private final TextView mTitleView;
    private final LinearLayout mMenuContainer;

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height));
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(R.drawable.business_common_back_icon);
        int size = getResources().getDimensionPixelSize(R.dimen.business_common_actionbar_height);
        addView(mBackButton, new LayoutParams(size, size));
        mTitleView = new TextView(context);
        mTitleView.setTextColor(getResources().getColor(R.color.color_222222));
        mTitleView.setTextSize(17);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(mTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mMenuContainer = new LinearLayout(context);
        mMenuContainer.setOrientation(HORIZONTAL);
        addView(mMenuContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setBackClickListener(OnClickListener listener) {
        mBackButton.setOnClickListener(listener);
    }

    public LinearLayout getMenuContainer() {
        return mMenuContainer;
    }
}
