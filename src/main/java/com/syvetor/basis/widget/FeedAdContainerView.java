/*
 * Hosts an ad container and moves it to given window coordinates by translation instead of
 * re-layout. attachAdContainer reparents the container into this frame; updateAdLayout then
 * positions it and sets its visibility and clickability. Containers not attached here first are
 * ignored.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class FeedAdContainerView extends FrameLayout {

    /**
     * Reused buffer for getLocationInWindow, so an update allocates nothing.
     */
    private final int[] selfLocation = new int[2];

    public FeedAdContainerView(Context context) {
        this(context, null);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A view can have only one parent, so the container is removed from any other parent first. A
     * width of zero or less means full width.
     */
    public void attachAdContainer(int widthPx, ViewGroup adContainer) {
        ViewParent parent = adContainer.getParent();
        if (parent != this) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(adContainer);
            }
            int width = widthPx <= 0 ? LayoutParams.MATCH_PARENT : widthPx;
            addView(adContainer, new LayoutParams(width, LayoutParams.WRAP_CONTENT));
        }
    }

    public void updateAdLayout(ViewGroup adContainer, int windowLeft, int windowTop, boolean visible, boolean forceInteractive) {
        if (adContainer.getParent() != this) {
            return;
        }
        // Translation is the target window position minus this view's window position: with this
        // view at (0, 200) and a target of (16, 500), the shift is (16, 300).
        getLocationInWindow(selfLocation);
        adContainer.setTranslationX(windowLeft - selfLocation[0]);
        adContainer.setTranslationY(windowTop - selfLocation[1]);
        setAdContainerVisible(adContainer, visible);
        adContainer.setClickable(forceInteractive || visible);
    }

    public void setAdContainerVisible(ViewGroup adContainer, boolean visible) {
        if (adContainer != null) {
            // INVISIBLE keeps the container's size and place, unlike GONE.
            adContainer.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }
}
