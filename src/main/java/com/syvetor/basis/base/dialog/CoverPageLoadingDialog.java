/*
 * Loading dialog with the shared loading layout and style whose hint text showDesc can replace at
 * any time; the hint is shown only when non-empty.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syvetor.basis.R;

public class CoverPageLoadingDialog extends Dialog {

    /**
     * Kept apart from the view so text given before onCreate is applied once the view is bound.
     */
    private String desc;
    private TextView descView;

    public CoverPageLoadingDialog(Context context, String desc, boolean cancelable, boolean canceledOnTouchOutside) {
        super(context, R.style.BasisLoadingDialog);
        this.desc = desc;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basis_loading_v2_dialog);
        descView = findViewById(R.id.basis_loading_hint);
        applyDesc();
    }

    public void showDesc(String desc) {
        this.desc = desc;
        applyDesc();
    }

    private void applyDesc() {
        if (descView != null) {
            descView.setText(desc);
            // Null or empty text hides the hint entirely, taking no space.
            descView.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        }
    }
}
