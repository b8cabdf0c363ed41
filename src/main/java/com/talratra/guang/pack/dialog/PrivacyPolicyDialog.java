/*
 * Blocking agree or disagree dialog built on the shared privacy layout: the constructor fills the
 * fixed texts, and show binds the two buttons to the caller's callbacks before displaying it.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.talratra.guang.R;

public class PrivacyPolicyDialog extends Dialog {

    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        super(activity, R.style.SSdkCustomDialog);
        this.activity = activity;
        setContentView(R.layout.yg_sdk_dialog_privacy_policy);
        // Neither back nor an outside tap can close it, so one of the two buttons is the only way
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.privacy_dialog_title)).setText(R.string.yg_sdk_privacy_title);
        ((TextView) findViewById(R.id.privacy_dialog_content)).setText(R.string.yg_sdk_privacy_content);
        ((TextView) findViewById(R.id.privacy_dialog_positive)).setText(R.string.yg_sdk_privacy_agree);
        ((TextView) findViewById(R.id.privacy_dialog_negative)).setText(R.string.yg_sdk_privacy_disagree);
    }

    public void show(Runnable onAgree, Runnable onDisagree) {
        findViewById(R.id.privacy_dialog_positive).setOnClickListener(v -> {
            // Dismissing before the callback runs lets the callback open another dialog or finish
            // the activity; a null callback is skipped.
            dismiss();
            if (onAgree != null) {
                onAgree.run();
            }
        });
        findViewById(R.id.privacy_dialog_negative).setOnClickListener(v -> {
            dismiss();
            if (onDisagree != null) {
                onDisagree.run();
            }
        });
        // The listeners are still bound when the activity is finishing, but showing a dialog on a
        // dying window is skipped.
        if (activity.isFinishing()) {
            return;
        }
        show();
    }
}
