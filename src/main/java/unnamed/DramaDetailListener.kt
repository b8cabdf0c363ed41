/*
 * Receives drama detail results as a DramaItem2 or a DpWidgetDramaItem, and creates a
 * DramaDetailListener2 for a given item.
 */
package unnamed

interface DramaDetailListener {
    fun requestDramaDetailResult(dramaItem: DramaItem2?)

    fun requestDramaDetailOnIGZDPDramaListener(item: DramaItem2): DramaDetailListener2

    fun requestDramaDetailResultDpWidget(gzDPWidget: DpWidgetDramaItem)
}
