/*
 * Base dialog that inflates getLayoutResource, calls init, animates the layout root in on every
 * start and out on dismiss. The animation hooks default to a 200 ms scale from 0.8 around the
 * centre plus a fade; a subclass returning null skips that animation. dismiss sets the dismissing
 * flag while the out animation runs so repeated calls are ignored, and callDismiss clears it and
 * performs the real dismissal; dismissNoAnimation goes straight there.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;

import androidx.annotation.Nullable;

public abstract class AnimationDialog extends Dialog {

    private boolean dismissing;

    public AnimationDialog(Context context) {
        this(context, 0);
    }

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected abstract int getLayoutResource();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        View content = contentView();
        AnimationSet in = getInAnimation();
        if (content != null && in != null) {
            content.startAnimation(in);
        }
    }

    @Nullable
    protected AnimationSet getInAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(200);
        return set;
    }

    @Nullable
    protected AnimationSet getOutAnimation() {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(200);
        return set;
    }

    @Override
    public void dismiss() {
        if (dismissing) {
            return;
        }
        View content = contentView();
        AnimationSet out = getOutAnimation();
        // A hidden dialog, a missing layout root or no out animation dismisses at once without
        // setting the flag.
        if (!isShowing() || content == null || out == null) {
            callDismiss();
            return;
        }
        dismissing = true;
        out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posted to the view so the window removal happens after the animation callback
                // has returned, not inside it.
                content.post(AnimationDialog.this::callDismiss);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        content.startAnimation(out);
    }

    public void dismissNoAnimation() {
        callDismiss();
    }

    /**
     * The only place the flag is reset; an override must call through or later dismiss calls stay
     * ignored.
     */
    protected void callDismiss() {
        dismissing = false;
        super.dismiss();
    }

    /**
     * Root of the inflated layout, or null before setContentView.
     */
    @Nullable
    private View contentView() {
        ViewGroup root = findViewById(android.R.id.content);
        return root != null && root.getChildCount() > 0 ? root.getChildAt(0) : null;
    }
}
