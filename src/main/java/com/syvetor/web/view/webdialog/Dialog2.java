/*
 * Tip dialog that shows a text over the owning activity, closes on its close button, and can close
 * itself after a set time.
 */
package com.syvetor.web.view.webdialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import com.syvetor.basis.R;

public class Dialog2 extends Dialog {

    public static class Config {
        /**
         * Text shown in the tip; duration is the auto-close delay in milliseconds, and 0 or less
         * keeps it open until closed.
         */
        public String tip;
        public long duration;
    }

    private final Activity activity;

    public Dialog2(Activity activity) {
        super(activity, R.style.BasisLoadingDialog);
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basis_web_tip_dialog);
        findViewById(R.id.basis_web_tip_close).setOnClickListener(v -> dismiss());
    }

    public void show(Config config) {
        if (config == null || activity.isFinishing()) {
            return;
        }
        // show runs first because the content view is only set in onCreate, which the first show
        // triggers; before that the text view cannot be found.
        show();
        TextView tipView = findViewById(R.id.basis_web_tip_text);
        tipView.setText(config.tip);
        if (config.duration > 0) {
            tipView.postDelayed(() -> {
                // The user may already have closed it by then.
                if (isShowing()) {
                    dismiss();
                }
            }, config.duration);
        }
    }
}
