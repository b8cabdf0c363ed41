/*
 * When the result is true, waits for the main service, shows a loading view and starts a new-user
 * inner-screen ad request together with a timer. Finish, failure and timer callbacks each reopen
 * the red pocket dialog, unless the finish callback is told to go straight to the next step.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import unnamed.DramaPopupReporter
import unnamed.StringDecoder

class RedPocketLoadCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : (Boolean, Int) -> Unit {
    override fun invoke(result: Boolean, code: Int) {
        if (result) {
            ComponentManager.getInstance().getMainService().runWhenReady {
                presenter.view?.showNewUserRedPocketLoadingView()
                // The start time is written to the presenter just before the request, so the
                // stored time marks when this ad load began.
                presenter.adRequestStartTime = System.currentTimeMillis()
                presenter.loadAndShowNewUserInnerScreenAd(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                    { directlyShowNext ->
                        if (directlyShowNext) {
                            presenter.view?.dismissNewUserRedPocketLoadingView()
                        } else {
                            presenter.view?.dismissNewUserRedPocketLoadingView()
                            presenter.view?.showNewUserRedPocketDialog(true)
                        }
                    },
                    {
                        // The failure path shows the dialog without closing the loading view,
                        // unlike the other two paths.
                        presenter.view?.showNewUserRedPocketDialog(true)
                    })
                // The timer starts after the request is made, and its callback reports a session
                // event before falling back to the dialog.
                presenter.startNewUserInnerScreenAdTimber {
                    DramaPopupReporter.reportSessionEvent()
                    presenter.view?.dismissNewUserRedPocketLoadingView()
                    presenter.view?.showNewUserRedPocketDialog(true)
                }
            }
        }
    }

}
