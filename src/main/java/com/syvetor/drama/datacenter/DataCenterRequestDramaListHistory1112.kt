/*
 * Copies viewing history onto loaded items on a background executor. Each record in
 * center.dramaList is matched by id through DataCenter.findItem, and the match gets the record's
 * progress, unlock and finish lists and view order. Matched items go to callback through
 * ThreadUtils2.post, and a null dramaList gives an empty list.
 */
package com.syvetor.drama.datacenter

import unnamed.AsyncExecutor
import unnamed.DramaItem2
import unnamed.ThreadUtils2

class DataCenterRequestDramaListHistory1112(
    val center: DataCenter,
    val callback: (List<DramaItem2>) -> Unit
) : (List<DramaItem2>) -> Unit {

    override fun invoke(result: List<DramaItem2>) {
        AsyncExecutor.getInstance().execute {
            val list = mutableListOf<DramaItem2>()
            val pages = center.dramaList
            if (pages != null) {
                for (it in pages) {
                    val item = DataCenter.findItem(center, it.id, result)
                    if (item != null) {
                        // Both progress and lastViewNo take the record's lastViewNo.
                        item.progress = it.lastViewNo
                        item.lastViewNo = it.lastViewNo
                        item.lastViewTime = it.lastViewTime
                        item.unLockEpisodes = it.unLockEpisodes
                        item.finishEpisodes = it.finishEpisodes
                        item.viewOrder = it.viewOrder
                        list.add(item)
                    }
                    // This is checked after every record, so at most 8 items are returned, and
                    // unmatched records don't count toward the limit.
                    if (list.size >= 8) {
                        break
                    }
                }
            }

            ThreadUtils2.post {
                callback.invoke(list)
            }
        }
    }
}
