/*
 * Frame layout that reports the screen position of each finger-down touch to
 * ActivityLifecycleTracker, then dispatches the event normally to its children.
 */
package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import unnamed.ActivityLifecycleTracker;

public class ProxyAdFrameLayout extends FrameLayout {

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is recorded, so the moves and the lift of a gesture never overwrite its
        // starting point.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ActivityLifecycleTracker.getInstance().recordTouch(ev.getRawX(), ev.getRawY());
        }
        return super.dispatchTouchEvent(ev);
    }
}
