/*
 * Takes an optional balance string and asks the activity's presenter to unlock one episode of a
 * drama. The request carries the drama's current progress and the splash ad source type, and
 * passes a loading callback bound to the same activity.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import unnamed.DramaItem2
import unnamed.StringDecoder

class KpUnlockCallback(
    private val activity: DramaPlayActivity,
    private val dramaItem: DramaItem2,
    private val unLockEpisode: DramaItem2.Episode,
) : Function1<String?, Unit> {
    override fun invoke(addBalance: String?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val dictKey: ByteArray = byteArrayOf()
        val advarArray17 = byteArrayOf()
        // Built but never used; the presenter receives the raw value
        val message = StringDecoder.decode(dictKey, advarArray17) + addBalance
        // A null balance reaches the presenter as an empty string through orEmpty. Progress is
        // read from the drama item when the callback runs, not when it is built.
        activity.presenter
            .addMovieTicket5(
                dramaItem,
                dramaItem.getProgress(),
                unLockEpisode.episodeIndex,
                addBalance.orEmpty(),
                AInfoAdSourceType.SPLASH.getType(),
                UnlockDramaLoadingCallback1(activity)
            )
    }
}
