/*
 * Runs a purchase flow for an episode unlock: run() subscribes this object to EventBus and
 * navigates via ARouter to a decoded route, and the DramaBuyDoneEvent that follows dismisses the
 * unlock dialog, unsubscribes, and branches on the new-user flag to call the reward-arrived or
 * reward-failed path.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaBuyDoneEvent
import unnamed.DramaEvent
import unnamed.DramaItem2
import unnamed.StringDecoder

internal class UnlockBuyDoneListener(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem2.Episode
) : Runnable {

    @Subscribe
    fun eventInnerBuyDone(i: DramaBuyDoneEvent) {
        activity.unlockDramaDialog.dismissNoAnimation()
        // Unregistering here makes the listener handle one buy-done event per run() call.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DataCenter.fetchInstance().fetchNewUserFlag { isNewUser ->
            if (isNewUser) {
                activity.dramaRewardArrived(unLockEpisode, null)
            } else {
                // Only the non-new-user branch posts DramaEvent(1) before reporting failure.
                EventBus.getDefault().post(DramaEvent(1))
                activity.dramaRewardArrivedFail(unLockEpisode)
            }
            // Scanning resumes after either branch.
            activity.resumeScanRedPacked()
        }
    }

    override fun run() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .navigation(activity)
    }
}
