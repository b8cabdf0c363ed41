/*
 * Two-button permission tip on the shared privacy layout: show sets the caller's title and tip,
 * binds a settings button to onConfirm and a cancel button to onCancel, and displays the dialog
 * unless the activity is finishing.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.talratra.guang.R;

public class PermissionTipDialog extends Dialog {

    private final Activity activity;

    public PermissionTipDialog(Activity activity) {
        super(activity, R.style.SSdkCustomDialog);
        this.activity = activity;
        setContentView(R.layout.yg_sdk_dialog_privacy_policy);
    }

    public void show(String title, String tip, Runnable onConfirm, Runnable onCancel) {
        ((TextView) findViewById(R.id.privacy_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.privacy_dialog_content)).setText(tip);
        TextView confirm = findViewById(R.id.privacy_dialog_positive);
        TextView cancel = findViewById(R.id.privacy_dialog_negative);
        confirm.setText(R.string.yg_sdk_permission_settings);
        cancel.setText(R.string.yg_sdk_privacy_revoke_cancel);
        confirm.setOnClickListener(v -> {
            // Each button dismisses before its callback runs and a null callback is skipped; back
            // closes the dialog without calling either.
            dismiss();
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            if (onCancel != null) {
                onCancel.run();
            }
        });
        if (!activity.isFinishing()) {
            show();
        }
    }
}
