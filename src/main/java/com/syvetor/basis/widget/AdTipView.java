/*
 * Shows a short text tip over the activity's content area and removes it after three seconds or on
 * an explicit dismiss. bind stores the position id, text and close callback. show attaches the
 * view near the top centre only when the requested id matches, the activity is not finishing and
 * the tip is not already attached. dismiss detaches it and runs the close callback. For a non-null
 * id to match, bind must run first.
 */
package com.syvetor.basis.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;

public class AdTipView extends AppCompatTextView {

    /**
     * How long a shown tip stays before the delayed dismiss removes it.
     */
    private static final long SHOW_MILLIS = 3000L;

    private final Activity activity;
    private String positionId;
    private Runnable onClose;

    public AdTipView(Activity activity) {
        super(activity);
        this.activity = activity;
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        setGravity(Gravity.CENTER);
        // 12dp converted to pixels for the screen density; vertical padding is half of it and the
        // same value is the corner radius. At density 2 that gives 24px sides, 12px top and
        // bottom, and a 24px radius.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding);
        setBackground(background);
    }

    public void bind(String positionId, String tip, Runnable onClose) {
        this.positionId = positionId;
        this.onClose = onClose;
        setText(tip);
    }

    public void show(String positionId) {
        // A null id skips the match and shows; a non-null id must equal the one given to bind.
        if (positionId != null && !positionId.equals(this.positionId)) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        // A tip that is already attached is on screen, so a second call adds nothing and schedules
        // no second dismiss.
        if (getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64, getResources().getDisplayMetrics());
        // FrameLayout params let the gravity centre the tip horizontally, 64dp below the top of
        // the content frame.
        content.addView(this, params);
        postDelayed(this::dismiss, SHOW_MILLIS);
    }

    public void dismiss() {
        // The parent check means onClose runs only when this call actually removes the view, so a
        // timed dismiss after a manual one does nothing.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
            if (onClose != null) {
                onClose.run();
            }
        }
    }
}
