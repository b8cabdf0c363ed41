/*
 * Base dialog with a fixed 200 ms fade: onCreate inflates getLayoutId then calls setNavBarColor,
 * bindViews and initViews in that order; onStart fades the layout root in and, on a later loop
 * turn, calls reset then applyTicketState. dismiss runs onDismissing, fades out and only then
 * calls finishDismiss, which dismisses the window and then calls onDismiss.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public abstract class AnimationDialog2 extends Dialog {

    private boolean dismissing;

    public AnimationDialog2(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        setNavBarColor();
        bindViews();
        initViews();
    }

    protected void setNavBarColor() {
    }

    protected void bindViews() {
    }

    protected void initViews() {
    }

    @Override
    protected void onStart() {
        super.onStart();
        View content = contentView();
        if (content == null) {
            return;
        }
        AlphaAnimation in = new AlphaAnimation(0f, 1f);
        in.setDuration(200);
        content.startAnimation(in);
        // Deferred to a later message-loop turn, after onStart has returned; reset always precedes
        // applyTicketState.
        content.post(() -> {
            reset();
            applyTicketState();
        });
    }

    protected void reset() {
    }

    protected void applyTicketState() {
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        // Set before either path, so onDismissing runs once per dismissal and calls during the
        // fade are dropped until finishDismiss clears it.
        dismissing = true;
        onDismissing();
        View content = contentView();
        // Without a showing window or a layout root the dialog closes immediately, still after
        // onDismissing.
        if (!isShowing() || content == null) {
            finishDismiss();
            return;
        }
        AlphaAnimation out = new AlphaAnimation(1f, 0f);
        out.setDuration(200);
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                content.post(AnimationDialog2.this::finishDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }

    protected void onDismissing() {
    }

    protected void onDismiss() {
    }

    private void finishDismiss() {
        dismissing = false;
        super.dismiss();
        // Runs after super.dismiss, when the dialog is no longer showing.
        onDismiss();
    }

    private View contentView() {
        ViewGroup root = findViewById(android.R.id.content);
        return root != null && root.getChildCount() > 0 ? root.getChildAt(0) : null;
    }
}
