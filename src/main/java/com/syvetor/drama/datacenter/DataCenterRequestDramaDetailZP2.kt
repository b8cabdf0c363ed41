/*
 * Passes the first item of a list result to a single-item callback, or null when the list is
 * empty.
 */
package com.syvetor.drama.datacenter

import unnamed.DramaItem2

class DataCenterRequestDramaDetailZP2(val successCallback: (DramaItem2?) -> Unit) :
    (List<DramaItem2>) -> Unit {
    override fun invoke(result: List<DramaItem2>) {
        if (result.isEmpty()) {
            successCallback.invoke(null)
        } else {
            successCallback.invoke(result[0])
        }
    }
}
