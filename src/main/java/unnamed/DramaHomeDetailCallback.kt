/*
 * Callback that receives a list of DramaItem groups through its single method.
 */
package unnamed

interface DramaHomeDetailCallback {
    fun allDramaListByHeatTypeCallback(dramaList: List<DramaItem>)
}
