/*
 * Checks when HomeNestedScrollView and HomeNestedScrollViewB take a vertical swipe from their
 * children. The helper builds a vertical layout with a 500 px header above a 1000 px view carrying
 * the list id, and lays it all out at 1080 x 1920. intercepts sends single events at x 100 and a
 * given y straight to onInterceptTouchEvent. Each test checks that a swipe starting above the list
 * is taken after an earlier gesture has ended. For one view that gesture was intercepted; for the
 * other it was cancelled over the list.
 */
package com.syvetor.drama.view;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.syvetor.drama.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeNestedScrollViewTest {

    /** A header 500 px high above the list layout, laid out in a 1080 x 1920 screen. */
    private static <T extends ScrollView> T withHeaderAndList(T scroll) {
        Context context = scroll.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        // The header spans y 0 to 500 and the list 500 to 1500, so y 100 is over the header and y
        // 700 over the list.
        content.addView(new View(context), ViewGroup.LayoutParams.MATCH_PARENT, 500);
        View list = new View(context);
        list.setId(R.id.drama_total_list_ll);
        content.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, 1000);
        scroll.addView(content);
        // onFinishInflate runs only after XML inflation, so views built in code need it called by
        // hand.
        if (scroll instanceof HomeNestedScrollView) {
            ((HomeNestedScrollView) scroll).onFinishInflate();
        } else {
            ((HomeNestedScrollViewB) scroll).onFinishInflate();
        }
        scroll.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 1080, 1920);
        return scroll;
    }

    private static boolean intercepts(ScrollView scroll, int action, int y) {
        // Down time and event time are both now, and the last argument is meta state 0.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 100, y, 0);
        try {
            // Calling onInterceptTouchEvent directly tests the interception choice alone, with no
            // dispatch to children.
            return scroll.onInterceptTouchEvent(event);
        } finally {
            event.recycle();
        }
    }

    @Test
    public void swipeAboveTheListIsInterceptedAgainAfterAnInterceptedGesture() {
        HomeNestedScrollView scroll = withHeaderAndList(new HomeNestedScrollView(RuntimeEnvironment.getApplication()));

        // A down at y 100 over the header is not taken; the move 100 px down to y 200 is.
        assertFalse(intercepts(scroll, MotionEvent.ACTION_DOWN, 100));
        assertTrue(intercepts(scroll, MotionEvent.ACTION_MOVE, 200));
        // the view now handles the gesture itself: its up event goes to onTouchEvent only

        assertFalse(intercepts(scroll, MotionEvent.ACTION_DOWN, 100));
        assertTrue(intercepts(scroll, MotionEvent.ACTION_MOVE, 200));
    }

    @Test
    public void swipeAboveTheListIsInterceptedAfterACancelledGestureB() {
        HomeNestedScrollViewB scroll = withHeaderAndList(new HomeNestedScrollViewB(RuntimeEnvironment.getApplication()));

        // A gesture starting at y 700 over the list stays with the list throughout, its cancel
        // included; the header swipe after it must still be taken.
        assertFalse(intercepts(scroll, MotionEvent.ACTION_DOWN, 700));
        assertFalse(intercepts(scroll, MotionEvent.ACTION_MOVE, 800));
        assertFalse(intercepts(scroll, MotionEvent.ACTION_CANCEL, 800));

        assertFalse(intercepts(scroll, MotionEvent.ACTION_DOWN, 100));
        assertTrue(intercepts(scroll, MotionEvent.ACTION_MOVE, 200));
    }
}
