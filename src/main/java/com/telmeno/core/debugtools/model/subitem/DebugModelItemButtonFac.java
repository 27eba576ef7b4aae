package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.telmeno.core.debugtools.DebugModelActivity;
import com.telmeno.core.debugtools.model.DebugModel;

/**
 * Makes rows that are one button.
 */
public class DebugModelItemButtonFac {

    public DebugModelItem create(MISettingButton setting) {
        return new DebugModelItem() {
            @Override
            public View createView(Context context) {
                Button button = new Button(context);
                button.setText(setting.title);
                button.setOnClickListener(v -> setting.onClick(context));
                return button;
            }
        };
    }

    public abstract static class MISettingButton {

        final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public abstract void onClick(Context context);
    }

    /** A button opening another debug page. */
    public static class MISettingButton2 extends MISettingButton {

        private final DebugModel model;

        public MISettingButton2(String title, DebugModel model) {
            super(title);
            this.model = model;
        }

        @Override
        public void onClick(Context context) {
            DebugModelActivity.show(context, model);
        }
    }
}
