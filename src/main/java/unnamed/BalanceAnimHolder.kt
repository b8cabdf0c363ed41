/*
 * Gives a view's bounds relative to a parent view, widened by a four-entry padding array in left,
 * top, right, bottom order.
 */
package unnamed

import android.graphics.Rect
import android.view.View

class BalanceAnimHolder(val view: View, private val padding: IntArray) {

    fun getBoundsIn(parent: View): Rect? {
        // A view not yet laid out has zero size, so null tells the caller there is no usable
        // rectangle yet.
        if (view.width <= 0 || view.height <= 0) return null
        val target = IntArray(2)
        val mine = IntArray(2)
        view.getLocationInWindow(target)
        parent.getLocationInWindow(mine)
        // View at window x 300 and parent at 100 give left 200; padding[0] of 8 moves the edge to
        // 192.
        val left = target[0] - mine[0]
        val top = target[1] - mine[1]
        return Rect(
            left - padding[0], top - padding[1],
            left + view.width + padding[2], top + view.height + padding[3]
        )
    }
}
