/*
 * Passes drama-detail requests to the shared DataCenter and hands each result to the attached view
 * until destroy clears it.
 */
package com.syvetor.drama.play.inner

import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DramaDetailView

class InnerDramaPlayPresenter(var view: DramaDetailView?) : BasePresenter {

    fun requestDramaDetail(dramaId: String) {
        DataCenter.fetchInstance().requestDramaDetailZP(dramaId) {
            // A result that arrives after destroy has cleared the view is dropped.
            view?.requestDramaDetailResult(it)
        }
    }

    override fun resume() {
    }

    override fun pause() {
    }

    override fun destroy() {
        view = null
    }

}
