package com.telmeno.core.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Makes rows whose button opens a dialog to type a value; the value is taken when onChangeValue accepts it.
 */
public class DebugModelItemEditFac {

    public static DebugModelItem createJumpTest(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEditFac().create(setting);
    }

    public DebugModelItem create(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem {

        private final ISettingEdit setting;

        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Context context) {
            LinearLayout row = newRow(context, setting.showTitle());
            TextView valueView = addValue(row, setting.defaultValue());
            Button button = new Button(context);
            button.setText(setting.rightButtonShow());
            View.OnClickListener edit = v -> showEditDialog(context, valueView);
            button.setOnClickListener(edit);
            row.setOnClickListener(edit);
            row.addView(button);
            return row;
        }

        private void showEditDialog(Context context, TextView valueView) {
            EditText editText = new EditText(context);
            editText.setText(setting.defaultValue());
            AlertDialog dialog = new AlertDialog.Builder(context)
                    .setTitle(setting.editDialogTitleShow())
                    .setView(editText)
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
            dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                String value = editText.getText().toString();
                if (setting.onChangeValue(context, value)) {
                    valueView.setText(value);
                    dialog.dismiss();
                }
            }));
            dialog.show();
        }

        public interface ISettingEdit {

            String defaultValue();

            String showTitle();

            String editDialogTitleShow();

            String rightButtonShow();

            /** @return true when the value is taken (the dialog closes) */
            boolean onChangeValue(Context context, String value);
        }

        /** An edit setting whose texts are given up front. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {

            private final String defaultValue;
            private final String showTitle;
            private final String editDialogTitle;
            private final String rightButton;

            public JumpTestISettingEdit(String defaultValue, String showTitle, String editDialogTitle, String rightButton) {
                this.defaultValue = defaultValue;
                this.showTitle = showTitle;
                this.editDialogTitle = editDialogTitle;
                this.rightButton = rightButton;
            }

            @Override
            public String defaultValue() {
                return defaultValue;
            }

            @Override
            public String showTitle() {
                return showTitle;
            }

            @Override
            public String editDialogTitleShow() {
                return editDialogTitle;
            }

            @Override
            public String rightButtonShow() {
                return rightButton;
            }
        }
    }
}
