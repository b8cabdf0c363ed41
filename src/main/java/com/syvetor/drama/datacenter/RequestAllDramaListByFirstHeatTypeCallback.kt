/*
 * Turns a fetched list of DramaItem2 into at most one DramaItem group, built from the first drama
 * type config in the center's member info. Filtering runs on AsyncExecutor, and the finished list
 * is posted back to callback through ThreadUtils2. The start time passed in feeds only the
 * elapsed-time values.
 */
package com.syvetor.drama.datacenter

import android.os.SystemClock
import unnamed.AsyncExecutor
import unnamed.DramaItem
import unnamed.DramaItem2
import unnamed.StringDecoder
import unnamed.ThreadUtils2

class RequestAllDramaListByFirstHeatTypeCallback(
    private val startElapsedRealtime: Long,
    private val center: DataCenter,
    private val cacheTime: Long,
    private val callback: (List<DramaItem>) -> Unit,
): (List<DramaItem2>) -> Unit {
    override fun invoke(list: List<DramaItem2>) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // elapsed-time message, built but not emitted
        val requestCost = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
        AsyncExecutor.getInstance().execute {
            val dramaItems = mutableListOf<DramaItem>()
            // With no member info or an empty config list, dramaItems stays empty and callback
            // still receives that empty list.
            center.memberInfo?.let {
                it.dramaTypeConfigs?.takeIf { it.isNotEmpty() }?.let { configs ->
                    configs[0].let {
                        dramaItems.add(DramaItem().apply {
                            type = it.type
                            typeName = it.typeName
                            // The whole incoming list is filtered with this config's excluded ids
                            // and special index settings, together with cacheTime.
                            items = center.buildFilteredList(cacheTime, it.excludeIds, it.type, it.typeName, it.specialIdxConfigs, list)
                        })
                    }
                }
            }
            ThreadUtils2.post {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // elapsed-time message, built but not emitted
                val totalCost = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (SystemClock.elapsedRealtime() - startElapsedRealtime)
                callback(dramaItems)
            }
        }
    }

}
