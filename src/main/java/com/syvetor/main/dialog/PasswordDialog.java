/*
 * A modal password prompt. On confirm, the entered text is lowercased, wrapped between a fixed
 * prefix and suffix, MD5-hashed, and compared with a stored hash string. On a match, and only when
 * a listener was supplied, it calls the listener and closes. An empty field or a mismatch shows a
 * toast and leaves the dialog open.
 */
package com.syvetor.main.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.syvetor.base.utils.Md5Utils;
import com.syvetor.base.utils.ToastUtils;
import com.syvetor.business.dialog.AnimationDialog;
import com.syvetor.main.R;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

public class PasswordDialog extends AnimationDialog {

    private CheckCorrectListener onBtnClickListener;

    public PasswordDialog(Context context, CheckCorrectListener onBtnClickListener) {
        super(context);
        // With both flags off, the back key and touches outside do not close the dialog. It closes
        // only through the cancel button or a successful check.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.onBtnClickListener = onBtnClickListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.layout_password_dialog;
    }

    @Override
    protected void init() {
        EditText editText = findViewById(R.id.password_et);

        findViewById(R.id.confirm_btn).setOnClickListener(view -> {
            // Empty input is rejected before hashing. The click is still recorded for analytics
            // before the early return.
            if (TextUtils.isEmpty(editText.getText())) {
                ToastUtils.show(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            String encrypt = getEncrypt(editText.getText().toString());
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(encrypt)) {
                // With a null listener, a correct password leaves the dialog open because dismiss
                // sits inside this check.
                if (onBtnClickListener != null) {
                    onBtnClickListener.onCheckCorrect();
                    dismiss();
                }
            } else {
                ToastUtils.show(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        findViewById(R.id.cancel_btn).setOnClickListener(view -> {
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }

    private String getEncrypt(String password) {
        // Lowercasing first makes the check case-insensitive: "Abc" and "ABC" produce the same
        // salted string and the same hash.
        String saltedPassword = StringDecoder.decode(new byte[]{}, new byte[]{}) + password.toLowerCase() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The digest is lowercased so the string comparison does not depend on the hex letter case
        // Md5Utils returns.
        return Md5Utils.md5(saltedPassword).toLowerCase();
    }

    public interface CheckCorrectListener {
        void onCheckCorrect();
    }
}
