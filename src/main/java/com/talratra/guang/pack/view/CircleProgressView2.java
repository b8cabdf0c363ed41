/*
 * Draws a progress ring whose sweep follows process, a value held between 0 and 1. An optional
 * animator from the caller is started and cancelled with the view's attachment; the view never
 * reads its values, so the animator's own listener must call updateProcess.
 */
package com.talratra.guang.pack.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView2 extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float process;
    private ValueAnimator animator;

    public CircleProgressView2(Context context) {
        this(context, null);
    }

    public CircleProgressView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFFFFFFFF);
        // This stroke width is in raw pixels, not scaled by density.
        paint.setStrokeWidth(4f);
    }

    public void setProcessColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setProcessWidth(float width) {
        paint.setStrokeWidth(width);
        invalidate();
    }

    public void updateProcess(float process) {
        // Clamped to the ring's range: 1.5 becomes 1 and -0.2 becomes 0.
        this.process = Math.max(0f, Math.min(1f, process));
        invalidate();
    }

    public void setAnimator(ValueAnimator animator) {
        if (this.animator != null) {
            this.animator.cancel();
        }
        this.animator = animator;
        // When the view is not attached, starting waits for onAttachedToWindow.
        if (animator != null && isAttachedToWindow()) {
            animator.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // After a detach the animator is cancelled but kept, so a reattach starts it again from
        // the beginning.
        if (animator != null && !animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = paint.getStrokeWidth() / 2f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        // Starts at -90 degrees, the top, and sweeps clockwise: process 0.25 draws a 90 degree arc
        // from the top to the right side.
        canvas.drawArc(bounds, -90f, 360f * process, false, paint);
    }
}
