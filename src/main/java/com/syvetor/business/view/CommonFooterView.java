package com.syvetor.business.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvetor.business.R;
import com.syvetor.vipgift.StringDecoder;

public class CommonFooterView extends FrameLayout {

    public static final int STATE_FAILED = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_END = 2;
    public static final int STATE_FAILED_ALT = 3;
    private View loadingView;
    private View failView;
    private View endView;
    private TextView failPromptText;

    public CommonFooterView(Context context) {
        super(context);
    }

    public CommonFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonFooterView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.loadingView = findViewById(R.id.load_more_loading_view);
        this.failView = findViewById(R.id.load_more_load_fail_view);
        this.failPromptText = findViewById(R.id.tv_fail_prompt);
        this.endView = findViewById(R.id.load_more_load_end_view);
    }

    /**
     * 状态切换
     *
     * @param state 状态
     */
    public void setState(int state) {
        this.loadingView.setVisibility(View.GONE);
        this.failView.setVisibility(View.GONE);
        this.endView.setVisibility(View.GONE);
        switch (state) {
            case STATE_LOADING:
                this.loadingView.setVisibility(View.VISIBLE);
                break;
            case STATE_END:
                this.endView.setVisibility(View.VISIBLE);
                break;
            case STATE_FAILED:
                this.failPromptText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.failView.setVisibility(View.VISIBLE);
                break;
            case STATE_FAILED_ALT:
                this.failPromptText.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.failView.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void setFooterBackgroundColor(final int color) {
        setBackgroundColor(color);
    }
}
