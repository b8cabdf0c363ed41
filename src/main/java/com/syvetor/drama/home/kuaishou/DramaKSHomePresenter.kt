/*
 * Fetches the balance from DataCenter and forwards it to the attached view; pause and resume do
 * nothing.
 */
package com.syvetor.drama.home.kuaishou

import com.syvetor.drama.datacenter.DataCenter

import unnamed.BasePresenter
import unnamed.DramaKSHomeView

class DramaKSHomePresenter : BasePresenter {
    var view: DramaKSHomeView? = null

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
        // A fetch completing after this finds view null and updates nothing.
        view = null
    }


     fun requestBalanceInfo(){
        DataCenter.getInstance().fetchBalanceInfo {
            view?.balanceInfoCallback(it)
        }
    }
}
