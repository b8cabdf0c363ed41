/*
 * Full-size dimming overlay with a clear hole over one target view. bindDramaHolder records the
 * target's rectangle in this view's coordinates, and show makes the overlay visible and redraws
 * it. When a touch lifts, the listener learns whether it landed in the hole. The view starts GONE.
 */
package com.syvetor.drama.guide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.DramaHolderEvent;

public class GuideView extends View {

    public interface OnGuideClickListener {
        void onGuideClick(boolean lookMore);
    }

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect target = new Rect();
    private OnGuideClickListener onGuideClickListener;

    public GuideView(Context context) {
        this(context, null);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#B3000000"));
        setVisibility(GONE);
    }

    public void setOnGuideClickListener(OnGuideClickListener listener) {
        this.onGuideClickListener = listener;
    }

    public void bindDramaHolder(DramaHolderEvent event) {
        View targetView = event.targetView;
        target.setEmpty();
        if (targetView == null) {
            return;
        }
        int[] onScreen = new int[2];
        int[] mine = new int[2];
        targetView.getLocationOnScreen(onScreen);
        getLocationOnScreen(mine);
        // The two screen positions cancel out: a target at screen (100, 600) with this view at (0,
        // 80) gives a hole at (100, 520). Both views must be laid out, and nothing redraws until
        // show or another invalidate.
        int left = onScreen[0] - mine[0];
        int top = onScreen[1] - mine[1];
        target.set(left, top, left + targetView.getWidth(), top + targetView.getHeight());
    }

    public void show() {
        setVisibility(VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path mask = new Path();
        // EVEN_ODD leaves the overlap of the two rectangles unpainted, which cuts the hole; an
        // empty target dims everything.
        mask.setFillType(Path.FillType.EVEN_ODD);
        mask.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (!target.isEmpty()) {
            mask.addRect(target.left, target.top, target.right, target.bottom, Path.Direction.CW);
        }
        canvas.drawPath(mask, maskPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && onGuideClickListener != null) {
            onGuideClickListener.onGuideClick(target.contains((int) event.getX(), (int) event.getY()));
        }
        // Consuming every event keeps touches from views underneath; with an empty target the
        // listener always gets false.
        return true;
    }
}
