/*
 * View contract that receives a drama detail result, which may be null.
 */
package unnamed

interface DramaDetailView {
    fun requestDramaDetailResult(dramaItem: DramaItem2?)
}
