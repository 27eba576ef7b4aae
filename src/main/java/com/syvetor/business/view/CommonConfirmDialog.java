package com.syvetor.business.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title, a message and confirm / cancel buttons.
 */
public class CommonConfirmDialog extends Dialog {
    private final TextView mTitleView;
    private final TextView mMessageView;
    private final TextView mCancelButton;
    private final TextView mConfirmButton;
    private ConfirmListener mConfirmListener;

    public CommonConfirmDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        mTitleView = new TextView(context);
        mTitleView.setTextSize(17);
        mTitleView.setGravity(Gravity.CENTER);
        root.addView(mTitleView);
        mMessageView = new TextView(context);
        mMessageView.setPadding(0, padding, 0, padding);
        root.addView(mMessageView);
        LinearLayout buttons = new LinearLayout(context);
        mCancelButton = new TextView(context);
        mCancelButton.setGravity(Gravity.CENTER);
        buttons.addView(mCancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mConfirmButton = new TextView(context);
        mConfirmButton.setGravity(Gravity.CENTER);
        buttons.addView(mConfirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        setContentView(root);
        mCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onCancel();
                } else {
                    dismiss();
                }
            }
        });
        mConfirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mConfirmListener != null) {
                    mConfirmListener.onConfirm();
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitleView.setText(title);
    }

    public void setMessage(String message) {
        mMessageView.setText(message);
    }

    public void setConfirmText(String text) {
        mConfirmButton.setText(text);
    }

    public void setCancelText(String text) {
        mCancelButton.setText(text);
    }

    public void setConfirmListener(ConfirmListener listener) {
        this.mConfirmListener = listener;
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
