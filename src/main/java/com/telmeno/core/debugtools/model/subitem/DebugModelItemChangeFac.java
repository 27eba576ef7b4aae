package com.telmeno.core.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Makes rows whose tap offers a list of choices; the chosen one is handed to onChangeValue.
 */
public class DebugModelItemChangeFac {

    public <T> DebugModelItem create(DebugModelItemChange.ISettingChange<T> setting) {
        return new DebugModelItemChange<>(setting);
    }

    public static class DebugModelItemChange<T> extends DebugModelItem {

        private final ISettingChange<T> setting;

        DebugModelItemChange(ISettingChange<T> setting) {
            this.setting = setting;
        }

        @Override
        public View createView(Context context) {
            LinearLayout row = newRow(context, setting.showTitle());
            T current = setting.defaultChange();
            TextView valueView = addValue(row, current == null ? "" : String.valueOf(current));
            row.setOnClickListener(v -> {
                List<ExpandItem<T>> items = setting.defaultValue();
                String[] titles = new String[items.size()];
                for (int i = 0; i < titles.length; i++) {
                    titles[i] = titleOf(items.get(i));
                }
                new AlertDialog.Builder(context)
                        .setTitle(setting.changePageTitle())
                        .setItems(titles, (dialog, which) -> {
                            valueView.setText(titles[which]);
                            setting.onChangeValue(context, items.get(which));
                        })
                        .show();
            });
            return row;
        }

        private static String titleOf(ExpandItem<?> item) {
            String title = item.showTitle();
            return title != null ? title : String.valueOf(item.data());
        }

        public interface ISettingChange<T> {

            String showTitle();

            /** The value shown before anything is chosen. */
            T defaultChange();

            /** The choices. */
            List<ExpandItem<T>> defaultValue();

            /** Title of the list of choices. */
            default String changePageTitle() {
                return showTitle();
            }

            void onChangeValue(Context context, ExpandItem<T> expandItem);
        }
    }
}
