/*
 * Base listener whose player callbacks all have empty or forwarding defaults, so subclasses
 * override only the hooks they need. Page change forwards to onEpisodeChanged; play, pause,
 * continue and completion go to the matching play hooks; seek goes to onProgress; the ad call goes
 * to onAdReward and the block check to canUnlock. The request start, success, fail, close and
 * video-over callbacks do nothing by default. The extraInfo maps pass through unchanged, which
 * Kotlin allows because its read-only Map is covariant.
 */
package unnamed

abstract class DramaDetailListener2 {

    interface RewardCallback {
        fun onDramaRewardArrived()
    }

    open fun onDPRequestStart(extraInfo: Map<String, Any>?) {}

    open fun onDPRequestSuccess(infoList: List<Map<String, Any>>?) {}

    open fun onDPRequestFail(errorCode: Int, errorMsg: String?, infoList: Map<String, Any>?) {}

    open fun onDPClose() {}

    open fun onDPPageChange(position: Int, extraInfo: Map<String, Any>?) = onEpisodeChanged(position, extraInfo)

    open fun onDPVideoPlay(extraInfo: Map<String, Any>?) = onPlayStart(extraInfo)

    open fun onDPVideoPause(extraInfo: Map<String, Any>?) = onPlayPause(extraInfo)

    open fun onDPVideoContinue(extraInfo: Map<String, Any>?) = onResume(extraInfo)

    open fun onDPVideoCompletion(extraInfo: Map<String, Any>?) = onPlayFinish(extraInfo)

    open fun onDPVideoOver(extraInfo: Map<String, Any>?) {}

    open fun onDPSeekTo(position: Int, max: Long) = onProgress(position, max)

    /**
     * The default onAdReward ignores the callback, so onDramaRewardArrived is called only if an
     * override of onAdReward calls it.
     */
    open fun showAdIfNeeded(drama: DramaInfo?, callback: RewardCallback?, extraInfo: Map<String, Any>?) =
        onAdReward(drama, callback, extraInfo)

    /**
     * With no override, isNeedBlock returns canUnlock's default of false, so no episode is
     * blocked; overriding canUnlock alone is enough to block one.
     */
    open fun isNeedBlock(drama: DramaInfo?, index: Int, extraInfo: Map<String, Any>?): Boolean =
        canUnlock(drama, index, extraInfo)

    open fun onEpisodeChanged(index: Int, extraInfo: Map<String, Any?>?) {}

    open fun onProgress(progress: Int, timeStamp: Long) {}

    open fun canUnlock(dramaInfo: DramaInfo?, playIndex: Int, extraInfo: Map<String, Any?>?): Boolean = false

    open fun onAdReward(dramaInfo: DramaInfo?, callback: RewardCallback?, extraInfo: Map<String, Any?>?) {}

    open fun onPlayStart(extraInfo: Map<String, Any?>?) {}

    open fun onPlayFinish(extraInfo: Map<String, Any?>?) {}

    open fun onResume(extraInfo: Map<String, Any?>?) {}

    open fun onPlayPause(extraInfo: Map<String, Any?>?) {}
}
