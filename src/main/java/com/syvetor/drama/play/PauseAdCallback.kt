/*
 * Ad listener for the play screen. A refresh event posts DramaEvent(1) on the default EventBus,
 * and a presenter refresh preloads through the screen's presenter.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.AdListener4
import unnamed.DramaEvent

internal class PauseAdCallback(private val activity: DramaPlayActivity) : AdListener4() {
    override fun onRefreshEvent() {
        super.onRefreshEvent()
        EventBus.getDefault().post(DramaEvent(1))
    }

    override fun onPresenterRefresh() {
        super.onPresenterRefresh()

        // The cast throws if the activity's presenter is not a DramaPlayPresenter.
        val presenter = activity.presenter as DramaPlayPresenter
        presenter.preloadAOnPause(activity)
    }
}
