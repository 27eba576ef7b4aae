package com.syvetor.business.web.actionbarbutton.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.syvetor.business.view.BaseWebView;
import com.syvetor.business.web.WebUtils;
import com.syvetor.business.web.actionbarbutton.data.ActionBarButtonList;

/**
 * Puts the page's action bar buttons in a menu container; a click runs the button's action in the page.
 */
public class ActionBarMenuController {
    private final Context mContext;
    private LinearLayout mContainer;

    public ActionBarMenuController(Context context) {
        this.mContext = context;
    }

    public void setButtons(ActionBarButtonList buttonList, LinearLayout container, final BaseWebView webView) {
        if (container == null) {
            return;
        }
        mContainer = container;
        container.removeAllViews();
        if (buttonList == null || buttonList.buttons == null) {
            return;
        }
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                mContext.getResources().getDisplayMetrics());
        for (final ActionBarButtonList.ActionBarButton button : buttonList.buttons) {
            if (button == null) {
                continue;
            }
            View item;
            if (!TextUtils.isEmpty(button.icon)) {
                ImageView imageView = new ImageView(mContext);
                Glide.with(mContext).load(button.icon).into(imageView);
                item = imageView;
            } else {
                TextView textView = new TextView(mContext);
                textView.setText(button.text);
                textView.setGravity(Gravity.CENTER);
                item = textView;
            }
            item.setPadding(padding, 0, padding, 0);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebUtils.callJs(webView, button.action);
                }
            });
            container.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void release() {
        if (mContainer != null) {
            mContainer.removeAllViews();
            mContainer = null;
        }
    }
}
