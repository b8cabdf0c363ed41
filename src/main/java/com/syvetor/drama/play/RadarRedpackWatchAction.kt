/*
 * Starts a rewarded red-envelope ad through the presenter for the bean's bizId and rewardType,
 * with loading shown meanwhile, then either shows a decoded message for one second or hands the
 * reward to onRewarded.
 */
package com.syvetor.drama.play

import org.greenrobot.eventbus.EventBus
import unnamed.DramaEvent
import unnamed.RadarRedpackBean
import unnamed.StringDecoder

internal class RadarRedpackWatchAction(
    private val activity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean
) : (Int, (String?) -> Unit) -> Unit {

    override fun invoke(rewardType: Int, onRewarded: (String?) -> Unit) {
        // The presenter must be a DramaPlayPresenter or the cast throws.
        activity.showLoadingWithAni()
        (activity.presenter as DramaPlayPresenter)
            .watchRedEnvelopeAd(
                radarRedpackBean.bizId,
                rewardType,
                RadarRedpackCallback4Hide(activity)
            ) { rewardBean ->
                if (rewardBean == null) {
                    activity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Clearing pending callbacks first keeps an earlier delayed hide from firing
                    // early, and the new hide runs after 1000 ms.
                    activity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                    activity.loadingV2DialogNoADHandler.postDelayed(
                        { activity.hideLoading() },
                        1000L
                    )
                } else {
                    activity.hideLoading()
                    onRewarded(rewardBean)
                }
                // Posted on both null and non-null results.
                EventBus.getDefault().post(DramaEvent(0))
            }
    }
}
