/*
 * Item decoration that gives every grid column the same width. It splits the total horizontal
 * spacing (two outer edges plus the inner gaps) evenly across columns and adds the vertical space
 * under every item.
 */
package com.syvetor.basis.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int edgeSpace;
    private final int verticalSpace;
    private final int horizontalSpace;

    public SpaceItemDecoration(int edgeSpace, int verticalSpace, int horizontalSpace) {
        this.edgeSpace = edgeSpace;
        this.verticalSpace = verticalSpace;
        this.horizontalSpace = horizontalSpace;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // A layout manager that is not a GridLayoutManager counts as one column, giving edgeSpace
        // on both sides.
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        int column = position % spanCount;
        int totalHorizontal = edgeSpace * 2 + horizontalSpace * (spanCount - 1);
        int perItem = totalHorizontal / spanCount;
        // With edge 16, gap 8 and three columns, the total is 48 and perItem is 16. Columns 0, 1
        // and 2 get left/right of 16/0, 8/8 and 0/16, so neighbours sit 8 apart. Assumes every
        // item takes one span.
        outRect.left = edgeSpace + column * horizontalSpace - column * perItem;
        outRect.right = perItem - outRect.left;
        outRect.bottom = verticalSpace;
    }
}
