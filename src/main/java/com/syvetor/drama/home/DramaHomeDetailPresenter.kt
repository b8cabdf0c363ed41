/*
 * Requests the full drama list from DataCenter and passes the result to the callback. destroy
 * clears the callback, so results that arrive later are dropped.
 */
package com.syvetor.drama.home

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaHomeDetailCallback

class DramaHomeDetailPresenter : BasePresenter {

    var callback: DramaHomeDetailCallback? = null


    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        callback = null
    }

    fun requestAllDramaListByHeatType() {
        DataCenter.getInstance().requestAllDramaListByHeatType(Long.MAX_VALUE) {
           callback?.allDramaListByHeatTypeCallback(it)
        }
    }

}
