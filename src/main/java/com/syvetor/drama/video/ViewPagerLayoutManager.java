/*
 * Lays out a RecyclerView as one-item-at-a-time pages. A PagerSnapHelper snaps each fling to a
 * single child, and the scroll overrides store the last scroll delta in mDrift. When scrolling
 * stops, onScrollStateChanged reads that delta and reports the settled page to the
 * OnViewPagerListener. onAttachedToWindow has to run before any child or idle callback, because it
 * stores the RecyclerView those callbacks query and registers this object as the child-attach and
 * recycle listener.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.OnViewPagerListener;
import unnamed.DisplayUtils2;
import unnamed.StringDecoder;

public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener,
        RecyclerView.RecyclerListener {

    private PagerSnapHelper mPagerSnapHelper;
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * Holds the dx or dy last passed to a scroll method; zero or a positive value is reported as
     * forward movement and a negative value as backward.
     */
    private int mDrift;//位移，用来判断移动方向

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        // Created here but bound to a RecyclerView only in onAttachedToWindow.
        mPagerSnapHelper = new PagerSnapHelper();
    }

    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Asks the layout to keep 200 pixels of extra children laid out before the visible area,
        // and after it the value returned by DisplayUtils2.getRealHeight(), so the next page is
        // laid out before it scrolls in.
        int space = 200;
        extraLayoutSpace[0] = space;
        extraLayoutSpace[1] = DisplayUtils2.getRealHeight();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
        // setRecyclerListener replaces any recycle listener already set on the view, so one set
        // earlier by other code is dropped.
        view.setRecyclerListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
        // Fires whenever an attach leaves exactly one child laid out, which is the case when the
        // first page appears.
        if (null != mOnViewPagerListener && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            case RecyclerView.SCROLL_STATE_IDLE:
                //滚动停止
                View view = mPagerSnapHelper.findSnapView(this);
                if (view == null) {
                    return;
                }
                int[] ints = mPagerSnapHelper.calculateDistanceToFinalSnap(this, view);
                // Only the second component, the vertical distance left to the snap position, is
                // checked; the page counts as selected once that distance is zero.
                if (ints != null && ints[1] == 0) {
                    int position = mRecyclerView.getChildAdapterPosition(view);
                    if (null != mOnViewPagerListener && position != -1) {
                        // The third argument is true for the last three positions: with 10 items
                        // the test position >= 7 holds for 7, 8 and 9.
                        mOnViewPagerListener.onPageSelected(mDrift >= 0, position,
                                position >= getItemCount() - 1 - 2);
                    }
                }
                break;
            case RecyclerView.SCROLL_STATE_DRAGGING:
                //拖拽中
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                //惯性滑动
                break;
            default: break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + holder.getAdapterPosition();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before delegating, so the next idle state sees the direction of the latest
        // scroll step.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        mOnViewPagerListener = onViewPagerListener;
    }

}
