/*
 * Draws a rounded-rectangle outline whose stroke is painted with a rotating sweep gradient. While
 * the view is attached, an endless 2000 ms linear animator drives fraction from 0 to 1, and onDraw
 * turns it into the gradient's rotation, one full turn per cycle. In style 3 with multi colours
 * set, currentColors also blends each start colour toward its end colour and back over the same
 * cycle.
 */
package com.talratra.guang.pack.view;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class AdMarqueeView extends View {

    /**
     * Fades from fully transparent to opaque white around the sweep.
     */
    private static final int[] DEFAULT_COLORS = {0x00FFFFFF, 0xFFFFFFFF};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private final Matrix matrix = new Matrix();
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int style = 1;
    private int[] colors = DEFAULT_COLORS;
    private int[] startColors;
    private int[] endColors;
    private float rotation;
    private float fraction;
    private ValueAnimator animator;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp, converted to pixels with the screen density.
        paint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        // SweepGradient needs at least two colours, so a null or shorter array is ignored and the
        // previous colours stay.
        if (colors != null && colors.length >= 2) {
            this.colors = colors;
            invalidate();
        }
    }

    public void setMultiColors(int[] startColors, int[] endColors) {
        // Equal lengths are required because currentColors indexes endColors with every index of
        // startColors; these arrays are used only while style is 3.
        if (startColors != null && endColors != null && startColors.length == endColors.length && startColors.length >= 2) {
            this.startColors = startColors;
            this.endColors = endColors;
            invalidate();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is built on every attach, because detach cancels the old one and drops
        // it.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(2000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            fraction = (float) animation.getAnimatedValue();
            rotation = 360f * fraction;
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    private int[] currentColors() {
        if (style == 3 && startColors != null) {
            int[] mixed = new int[startColors.length];
            // Triangle wave: fraction 0.25 gives t 0.5, 0.5 gives 1 (full end colours) and 0.75
            // gives 0.5 again, so the colours go out and back once per cycle.
            float t = fraction < 0.5f ? fraction * 2f : (1f - fraction) * 2f;
            for (int i = 0; i < mixed.length; i++) {
                mixed[i] = (int) evaluator.evaluate(t, startColors[i], endColors[i]);
            }
            return mixed;
        }
        return colors;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting by half the stroke keeps the outline inside the view; a 3 px stroke on a 100
        // px view gives bounds from 1.5 to 98.5.
        float half = paint.getStrokeWidth() / 2f;
        bounds.set(half, half, getWidth() - half, getHeight() - half);
        SweepGradient shader = new SweepGradient(getWidth() / 2f, getHeight() / 2f, currentColors(), null);
        matrix.setRotate(rotation, getWidth() / 2f, getHeight() / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float radius = 8f * getResources().getDisplayMetrics().density;
        canvas.drawRoundRect(bounds, radius, radius, paint);
    }
}
