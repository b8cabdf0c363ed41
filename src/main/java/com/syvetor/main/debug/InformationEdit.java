/*
 * Provides a debug row that shows and edits one stored string titled "Reward value", kept in a
 * private SharedPreferences file. The row's default text is read from storage each time it is
 * asked for, and an accepted edit writes the new text back; other code reads the same value
 * through getEditedValue.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

public final class InformationEdit {

    private static final String PREFS_NAME = "basis_debug_edit";
    private static final String KEY_VALUE = "edited_value";

    private InformationEdit() {
    }

    public static DebugModelItem createEditItem(Activity activity) {
        return new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // Reads through the application context, so it sees the value onChangeValue saved.
                return getEditedValue();
            }

            @Override
            public String editDialogTitleShow() {
                return "Reward value";
            }

            @Override
            public boolean onChangeValue(Context context, String changeTo) {
                // apply updates memory at once and writes to disk in the background; returning
                // true accepts every input.
                prefs(context).edit().putString(KEY_VALUE, changeTo).apply();
                return true;
            }

            @Override
            public String rightButtonShow() {
                return "Edit";
            }

            @Override
            public String showTitle() {
                return "Reward value";
            }
        });
    }

    public static String getEditedValue() {
        // Before anything has been saved this yields the default given here.
        return prefs(Utils.getApp()).getString(KEY_VALUE, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
