/*
 * Notice shown when the privacy policy changes, created only through the static show, which does
 * nothing for a null or finishing activity.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talratra.guang.R;
import com.talratra.guang.pack.activity.YGSdkWebActivity;

public class PrivacyPolicyVChangeDialog extends Dialog {

    private PrivacyPolicyVChangeDialog(Activity activity, String privacyUrl) {
        super(activity, R.style.SSdkCustomDialog);
        setContentView(R.layout.yg_sdk_dialog_privacy_policy);
        // Back cannot close it; only a button press dismisses it.
        setCancelable(false);
        ((TextView) findViewById(R.id.privacy_dialog_title)).setText(R.string.yg_sdk_privacy_change_title);
        ((TextView) findViewById(R.id.privacy_dialog_content)).setText(R.string.yg_sdk_privacy_change_content);
        TextView read = findViewById(R.id.privacy_dialog_positive);
        TextView ok = findViewById(R.id.privacy_dialog_negative);
        // With no URL there is nothing to read, so the positive button becomes a lone OK that just
        // dismisses and the negative one is hidden.
        if (TextUtils.isEmpty(privacyUrl)) {
            read.setText(R.string.yg_sdk_privacy_change_ok);
            read.setOnClickListener(v -> dismiss());
            ok.setVisibility(View.GONE);
            return;
        }
        read.setText(R.string.yg_sdk_privacy_change_read);
        // The read button dismisses first, then opens YGSdkWebActivity with the URL under KEY_URL,
        // started from the same activity that owns the dialog.
        read.setOnClickListener(v -> {
            dismiss();
            Intent intent = new Intent(activity, YGSdkWebActivity.class);
            intent.putExtra(YGSdkWebActivity.KEY_URL, privacyUrl);
            activity.startActivity(intent);
        });
        ok.setText(R.string.yg_sdk_privacy_change_ok);
        ok.setOnClickListener(v -> dismiss());
    }

    public static void show(Activity activity, String privacyUrl) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new PrivacyPolicyVChangeDialog(activity, privacyUrl).show();
    }
}
