package com.syvetor.business.view.refreshlayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 默认的空页面：加载中显示进度，失败时显示可点击重新加载的提示，加载完成后显示无数据提示
 */
public class SimpleEmptyAutoColorView extends EmptyView {

    private final ProgressBar loadingView;
    private final TextView errorView;
    private final TextView emptyView;

    public SimpleEmptyAutoColorView(Context context) {
        super(context);
        loadingView = new ProgressBar(context);
        errorView = createText(context, "Loading failed, tap to reload");
        emptyView = createText(context, "No data");
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        finishLoading();
    }

    private TextView createText(Context context, String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return textView;
    }

    public void setOnReloadClickListener(OnClickListener listener) {
        errorView.setOnClickListener(listener);
    }

    private void show(View view) {
        loadingView.setVisibility(view == loadingView ? VISIBLE : GONE);
        errorView.setVisibility(view == errorView ? VISIBLE : GONE);
        emptyView.setVisibility(view == emptyView ? VISIBLE : GONE);
    }

    @Override
    public void showLoading() {
        show(loadingView);
    }

    @Override
    public void showError() {
        show(errorView);
    }

    @Override
    public void finishLoading() {
        show(emptyView);
    }
}
