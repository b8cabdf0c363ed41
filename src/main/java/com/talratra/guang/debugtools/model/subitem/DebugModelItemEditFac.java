/*
 * Debug item factory for editable text rows; buildItem ignores its config, so the setting must be
 * set on the item before createView. The row shows the title and current value beside a button.
 * The button opens a dialog prefilled with defaultValue, and the typed text goes to onChangeValue.
 * The row label updates only when that call returns true.
 */
package com.talratra.guang.debugtools.model.subitem;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;

import unnamed.DebugItemFactory;

public class DebugModelItemEditFac extends DebugItemFactory<DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit> {

    @Override
    public DebugModelItem<DebugModelItemEdit.ISettingEdit> buildItem(DebugModelItemEdit.ISettingEdit config) {
        return new DebugModelItemEdit();
    }

    public static class DebugModelItemEdit extends DebugModelItem<DebugModelItemEdit.ISettingEdit> {

        public interface ISettingEdit extends IDebugModelItemSetting {
            String defaultValue();

            String editDialogTitleShow();

            boolean onChangeValue(Context context, String changeTo);

            String rightButtonShow();
        }

        @Override
        public View createView(Context context) {
            LinearLayout row = new LinearLayout(context);
            TextView value = new TextView(context);
            value.setText(setting.showTitle() + ": " + setting.defaultValue());
            // A width of 0 with weight 1 lets the label take all the space left beside the button.
            row.addView(value, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            Button edit = new Button(context);
            edit.setText(setting.rightButtonShow());
            edit.setOnClickListener(v -> {
                // A new EditText is built on each click because a view can belong to only one
                // parent dialog.
                EditText input = new EditText(context);
                // Prefilled from defaultValue on every open, not from the last accepted text,
                // unless the setting itself returns the updated value.
                input.setText(setting.defaultValue());
                new AlertDialog.Builder(context)
                        .setTitle(setting.editDialogTitleShow())
                        .setView(input)
                        .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                            String changeTo = input.getText().toString();
                            if (setting.onChangeValue(context, changeTo)) {
                                // Shows changeTo directly instead of asking defaultValue again, so
                                // the label reflects the accepted input.
                                value.setText(setting.showTitle() + ": " + changeTo);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, null)
                        .show();
            });
            row.addView(edit);
            return row;
        }
    }
}
