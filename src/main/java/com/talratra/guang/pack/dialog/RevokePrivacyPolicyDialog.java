/*
 * Confirmation dialog for revoking privacy consent, created only through the static show, which
 * does nothing for a null or finishing activity; each button dismisses and then runs its own
 * callback, skipping null ones.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.talratra.guang.R;

public class RevokePrivacyPolicyDialog extends Dialog {

    private RevokePrivacyPolicyDialog(Activity activity, Runnable onCancel, Runnable onRevoke) {
        super(activity, R.style.SSdkCustomDialog);
        // Cancelable is left at its default, so the back key closes the dialog without running
        // either callback.
        setContentView(R.layout.yg_sdk_dialog_privacy_policy);
        ((TextView) findViewById(R.id.privacy_dialog_title)).setText(R.string.yg_sdk_privacy_revoke_title);
        ((TextView) findViewById(R.id.privacy_dialog_content)).setText(R.string.yg_sdk_privacy_revoke_content);
        // Revoke sits in the layout's positive slot and cancel in the negative one.
        TextView revoke = findViewById(R.id.privacy_dialog_positive);
        TextView cancel = findViewById(R.id.privacy_dialog_negative);
        revoke.setText(R.string.yg_sdk_privacy_revoke_confirm);
        cancel.setText(R.string.yg_sdk_privacy_revoke_cancel);
        revoke.setOnClickListener(v -> {
            dismiss();
            if (onRevoke != null) {
                onRevoke.run();
            }
        });
        cancel.setOnClickListener(v -> {
            dismiss();
            if (onCancel != null) {
                onCancel.run();
            }
        });
    }

    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new RevokePrivacyPolicyDialog(activity, onCancel, onRevoke).show();
    }
}
