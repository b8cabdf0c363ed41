/*
 * Centred vertical error panel built in code: a fixed load-error message above a retry button
 * whose click handling comes from setRefrshBtClickListner.
 */
package com.talratra.guang.pack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talratra.guang.R;

public class CommonErrorView extends LinearLayout {

    private final TextView refreshButton;

    public CommonErrorView(Context context) {
        this(context, null);
    }

    public CommonErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TextView message = new TextView(context);
        message.setText(R.string.yg_sdk_load_error);
        message.setTextColor(0xFF666666);
        addView(message);
        // One 10 dp unit drives all spacing: the button gets 30 dp side padding and 10 dp top and
        // bottom, and sits 20 dp below the message.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        refreshButton = new TextView(context);
        refreshButton.setText(R.string.yg_sdk_retry);
        refreshButton.setTextColor(0xFFFFFFFF);
        refreshButton.setBackgroundResource(R.drawable.yg_sdk_privacy_dialog_btn_positive);
        refreshButton.setPadding(padding * 3, padding, padding * 3, padding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = padding * 2;
        addView(refreshButton, params);
    }

    /**
     * Replaces any earlier listener; until one is set, tapping the retry button does nothing.
     */
    public void setRefrshBtClickListner(View.OnClickListener listener) {
        refreshButton.setOnClickListener(listener);
    }
}
