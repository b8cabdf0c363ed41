/*
 * Template for activities with a colourable window: onCreate calls initBeforeContentView, paints
 * the decor view, inflates layoutResID, tints the inflated root and finally calls initView, so
 * subclasses fill in hooks instead of overriding onCreate.
 */
package com.syvetor.basis.base.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

public abstract class BaseTransparentActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, while window features can still be requested.
        initBeforeContentView();
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, activityBackgroundColor()));
        setContentView(layoutResID());
        ViewGroup content = findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setBackgroundColor(ContextCompat.getColor(this, backgroundColor()));
        }
        initView();
    }

    protected abstract int layoutResID();

    /**
     * Both colour hooks return colour resource IDs, which ContextCompat.getColor resolves, not
     * ARGB values.
     */
    protected int activityBackgroundColor() {
        return android.R.color.transparent;
    }

    protected int backgroundColor() {
        return android.R.color.transparent;
    }

    protected void initBeforeContentView() {
    }

    protected abstract void initView();
}
