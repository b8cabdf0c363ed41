/*
 * Keeps the items of each received list whose videoUrl contains dramaName, appending them to the
 * given mutable list. It then passes that list to the callback on the UI thread. Matches
 * accumulate across invocations.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem2
import unnamed.ThreadUtils2

class SearchDramaCallback(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaItem2>,
    private val callback: (List<DramaItem2>) -> Unit
) : (List<DramaItem2>) -> Unit {
    override fun invoke(list: List<DramaItem2>) {
        for (ii in list) {
            if (ii.videoUrl.contains(dramaName)) {
                dramaItemResult.add(ii)
            }
        }
        ThreadUtils2.runOnUiThread { callback(dramaItemResult) }
    }
}
