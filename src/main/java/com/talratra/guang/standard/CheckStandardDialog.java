/*
 * One-button notice on the shared privacy layout: show puts the caller's description under a fixed
 * title, hides the negative button, and displays the dialog unless the activity is finishing.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.talratra.guang.R;

public class CheckStandardDialog extends Dialog {

    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        super(activity, R.style.SSdkCustomDialog);
        this.activity = activity;
        setContentView(R.layout.yg_sdk_dialog_privacy_policy);
    }

    public void show(String description) {
        ((TextView) findViewById(R.id.privacy_dialog_title)).setText(R.string.yg_sdk_check_standard_title);
        ((TextView) findViewById(R.id.privacy_dialog_content)).setText(description);
        TextView ok = findViewById(R.id.privacy_dialog_positive);
        ok.setText(R.string.yg_sdk_privacy_change_ok);
        // The button only dismisses; cancelable stays at its default, so back also closes the
        // dialog.
        ok.setOnClickListener(v -> dismiss());
        findViewById(R.id.privacy_dialog_negative).setVisibility(View.GONE);
        if (!activity.isFinishing()) {
            show();
        }
    }
}
