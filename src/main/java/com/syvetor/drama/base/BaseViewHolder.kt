/*
 * Base RecyclerView holder that reports a one-time "item shown" tracking event once its bound item
 * is fully on screen. onBind, onScrollStop and onResume all funnel into trackModuleShow, which
 * defers the check until after layout and then asks checkViewFullVisible, which first requires
 * checkViewInListVisible. The owner must assign recyclerView, and normally moduleName and
 * moduleOrder, before a report can happen.
 */
package com.syvetor.drama.base

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import unnamed.DramaItem2
import unnamed.DramaTracker
import unnamed.StringDecoder

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    var dramaItem: DramaItem2? = null
    /**
     * One-shot gate: cleared after the first fully visible check and never set back to true here,
     * so a rebound holder does not report again.
     */
    private var callOnBindTrackModuleShow = true
    var moduleName: String? = null
    var moduleOrder: Int = 0
    /**
     * When null, checkViewInListVisible returns false and nothing is ever reported.
     */
    var recyclerView: RecyclerView? = null

    open fun onBind(dramaItem: DramaItem2, index: Int) {
        this.dramaItem = dramaItem
        trackModuleShow()
    }

    fun onScrollStop() {
        trackModuleShow()
    }

    open fun onResume() {
        trackModuleShow()
    }

    /**
     * Reports the module as shown once, after layout, when the item is fully visible.
     */
    fun trackModuleShow() {
        // Posting runs the check after the pending layout pass, so layoutPosition and measured
        // sizes reflect the new binding.
        itemView.post(Runnable {
            if (!callOnBindTrackModuleShow) {
                return@Runnable
            }
            if (dramaItem == null) {
                return@Runnable
            }
            if (checkViewFullVisible()) {
                if (checkViewFullVisible()) {
                    DramaTracker.trackItemShow1(dramaItem, moduleName, moduleOrder)
                }
                // Cleared only inside the visible branch, so a partly shown item keeps retrying on
                // later scroll stops and resumes.
                callOnBindTrackModuleShow = false
            }
        })
    }

    fun checkViewFullVisible(): Boolean {
        if (!checkViewInListVisible()) {
            return false
        }
        val rect = Rect()
        val localVisibleRect = itemView.getLocalVisibleRect(rect)
        val visibleText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + localVisibleRect
        if (localVisibleRect) {
            val height = rect.height()
            val bottomText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + rect.bottom
            val measuredHeight: Int = itemView.measuredHeight
            val measuredHeightText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            // Only the bottom edge is compared: with measured height 300, a visible bottom of 300
            // passes, while 200 means the lower part is clipped.
            if (measuredHeight > 0 && rect.bottom >= measuredHeight) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                return true
            }
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        return false
    }

    fun checkViewInListVisible(): Boolean {
        if (recyclerView == null) {
            return false
        }
        val manager = recyclerView!!.layoutManager
        if (manager is LinearLayoutManager) {
            val findFirstVisibleItemPosition = manager.findFirstVisibleItemPosition()
            val findLastVisibleItemPosition = manager.findLastVisibleItemPosition()
            val layoutPosition: Int = this.layoutPosition
            val firstText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + findFirstVisibleItemPosition
            val lastText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + findLastVisibleItemPosition
            val positionText = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + layoutPosition
            // RecyclerView.NO_POSITION, meaning the holder has no laid-out position yet.
            if (layoutPosition == -1) {
                return false
            }
            // Every position below the last visible one passes without checking the first, e.g.
            // last=7 accepts 5 and also 1.
            if (findLastVisibleItemPosition > layoutPosition) {
                return true
            }

            return (layoutPosition in findFirstVisibleItemPosition..findLastVisibleItemPosition)
        }
        // Layout managers that are not LinearLayoutManager or a subclass never count as visible.
        return false
    }
}
