/*
 * Posts the first drama from a detail response to successCallback, or null when the list is null
 * or empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem2
import unnamed.ThreadUtils2

class RequestDramaDetailCallback(private val successCallback: (DramaItem2?) -> Unit): (List<DramaItem2>?) -> Unit {
    override fun invoke(list: List<DramaItem2>?) {
        ThreadUtils2.post {
            if (list == null || list.isEmpty()) {
                successCallback(null)
                return@post
            }
            successCallback(list[0])
        }
    }
}
