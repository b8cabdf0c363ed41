/*
 * Loading dialog that reuses the loading layout and style, colours its window background with an
 * ARGB int (transparent by default) and shows an optional hint.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.syvetor.basis.R;

public class LoadingV2Dialog extends Dialog {

    private final int backgroundColor;
    /**
     * Never null: setHint maps null to an empty string, so getHint needs no null check.
     */
    private String hint = "";
    private TextView hintView;

    public LoadingV2Dialog(Context context) {
        this(context, Color.TRANSPARENT);
    }

    public LoadingV2Dialog(Context context, int backgroundColor) {
        super(context, R.style.BasisLoadingDialog);
        this.backgroundColor = backgroundColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.basis_loading_v2_dialog);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(backgroundColor));
        }
        // Until this binding, setHint only stores the value; it reaches the view here.
        hintView = findViewById(R.id.basis_loading_hint);
        applyHint();
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint == null ? "" : hint;
        applyHint();
    }

    private void applyHint() {
        if (hintView != null) {
            hintView.setText(hint);
            // An empty hint hides the view with GONE so it leaves no gap.
            hintView.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        }
    }
}
