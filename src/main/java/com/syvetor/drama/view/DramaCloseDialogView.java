/*
 * Shows a full-width bar pinned to the top of the top activity's content view. Its close control
 * finishes that activity, runs the caller's callback and reports the click to Sensors Analytics.
 * setCloseListener is the entry point: it schedules the attach and wires the click, while hide
 * detaches the bar. Style 1 runs a three-second countdown during which the close control is not
 * clickable; other styles pick other layouts and have no countdown. The handler carries the
 * countdown steps and is cleared each time the bar leaves its parent.
 */
package com.syvetor.drama.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.StringDecoder;
import unnamed.DismissibleActivity;

public class DramaCloseDialogView extends FrameLayout {
    private View closeView;
    private TextView titleView;
    private View arrowView;
    private int style;
    /**
     * Bound to the looper of the thread that builds the view, so countdown steps run on that
     * thread.
     */
    private Handler handler = new Handler();

    public DramaCloseDialogView(@NonNull Context context, int style) {
        super(context);
        this.style = style;
        switch (style) {
            case 1:
                View.inflate(context, R.layout.drama_close_dialog_view_1, this);
                break;
            case 2:
                View.inflate(context, R.layout.drama_close_dialog_view_2, this);
                break;
            default:
                View.inflate(context, R.layout.drama_close_dialog_view, this);
                break;
        }
        closeView = findViewById(R.id.iv_close);
        titleView = findViewById(R.id.tv_title);
        arrowView = findViewById(R.id.iv_arrow);
    }

    private void removeFromParent() {
        // Clearing pending countdown steps first stops a detached bar from updating its text a
        // second later.
        handler.removeCallbacksAndMessages(null);
        ViewParent parent = getParent();
        if (parent != null && parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
    }

    private void finishTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null) {
            // A BaseActivity is finished only if it also implements DismissibleActivity; any other
            // activity is finished. An exception thrown while finishing is swallowed.
            if (activity instanceof BaseActivity) {
                if (activity instanceof DismissibleActivity) {
                    try {
                        activity.finish();
                    } catch (Exception exception) {
                        // ignore
                    }
                }
            } else {
                try {
                    activity.finish();
                } catch (Exception exception) {
                    // ignore
                }
            }
        }
    }

    @SensorsDataInstrumented
    private void onCloseClick(Runnable closeRunnable, View closeView) {
        // The activity is finished before the callback runs, and the click is reported last.
        finishTopActivity();
        closeRunnable.run();
        SensorsDataAutoTrackHelper.trackViewOnClick(closeView);
    }

    @SuppressLint("")
    private void showCountdown(int second) {
        titleView.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}) + second + StringDecoder.decode(new byte[]{}, new byte[]{}));
        arrowView.setVisibility(View.INVISIBLE);
        // Trace for showCountdown(3): 3 is shown at once, 2 after one second and 1 after two. At
        // three seconds, updateCountdown(1) sets the final title, shows the arrow and makes close
        // clickable.
        handler.postDelayed(() -> updateCountdown(second), 1000);
    }

    private void updateCountdown(int second) {
        if (second == 1) {
            titleView.setText(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            arrowView.setVisibility(View.VISIBLE);
            closeView.setClickable(true);
        } else {
            showCountdown(second - 1);
        }
    }

    private void attachToView(View container, String tag) {
        ViewGroup group = (ViewGroup) container;
        setTag(tag);
        // Detaches the bar from any earlier parent first, because a view can belong to only one
        // ViewGroup; this also cancels a running countdown so it starts over.
        removeFromParent();
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP;
        group.addView(this, params);
        bringToFront();
        if (style == 1) {
            startCountdown();
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // This runs from the posted attach, after setCloseListener's setOnClickListener has
        // already marked the view clickable, so the countdown lock takes effect.
        closeView.setClickable(false);
        showCountdown(3);
    }

    private void attachToTopActivity() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Screens built on BaseActivity get no bar at all.
        if (activity instanceof BaseActivity) {
            return;
        }
        View container = activity.findViewById(android.R.id.content);
        String tag = this.getClass().getName();
        if (container instanceof ViewGroup) {
            // Posting defers the add until the container's queue runs it, so the click listener in
            // setCloseListener is wired first.
            container.post(() -> attachToView(container, tag));
        }
    }

    public void setCloseListener(Runnable closeRunnable) {
        attachToTopActivity();
        closeView.setOnClickListener((v) -> {
            onCloseClick(closeRunnable, v);
        });
    }

    public void hide() {
        setVisibility(GONE);
        removeFromParent();
    }
}
