/*
 * FrameLayout whose getContentView returns its first child, or the layout itself when it is empty,
 * so callers always get a non-null view.
 */
package com.talratra.guang.pack.view.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MediaViewLayout extends FrameLayout {

    public MediaViewLayout(Context context) {
        super(context);
    }

    public MediaViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getContentView() {
        return getChildCount() > 0 ? getChildAt(0) : this;
    }
}
