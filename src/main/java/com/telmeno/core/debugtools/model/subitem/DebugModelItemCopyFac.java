package com.telmeno.core.debugtools.model.subitem;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Makes rows showing a value that a tap copies to the clipboard.
 */
public class DebugModelItemCopyFac {

    public DebugModelItem create(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {

        private final ISettingCopy setting;
        private UpdateListener updateListener;

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        /** Shows the current value again; null until the row is on screen. */
        public UpdateListener getUpdateListener() {
            return updateListener;
        }

        @Override
        public View createView(Context context) {
            LinearLayout row = newRow(context, setting.showTitle());
            TextView valueView = addValue(row, setting.defaultValue());
            updateListener = () -> valueView.setText(setting.defaultValue());
            row.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(setting.showTitle(), setting.defaultValue()));
                Toast.makeText(context, "Copied", Toast.LENGTH_SHORT).show();
            });
            return row;
        }

        public interface ISettingCopy {

            String defaultValue();

            String showTitle();
        }

        public interface UpdateListener {

            void update();
        }
    }
}
