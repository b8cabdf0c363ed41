/*
 * Grid decoration with equal column widths, separate start and end margins, and a row gap above
 * every row but the first.
 */
package com.syvetor.drama.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpaceItemDecoration(
    private val spanCount: Int,
    private val columnSpace: Int,
    private val rowSpace: Int,
    private val startSpace: Int,
    private val endSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position < 0) return
        val column = position % spanCount
        val perItem = (startSpace + endSpace + columnSpace * (spanCount - 1)) / spanCount
        // Each item gives up perItem in total. With span 2, gap 10 and start and end of 20,
        // perItem is 25: column 0 gets 20/5, column 1 gets 5/20, leaving a gap of 10.
        outRect.left = startSpace + column * (columnSpace - perItem)
        outRect.right = perItem - outRect.left
        outRect.top = if (position >= spanCount) rowSpace else 0
    }
}
