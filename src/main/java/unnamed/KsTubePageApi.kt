/*
 * Builds a KsAdSDK tube page and keeps the click callback. createContentPage stores onDramaClick
 * but never invokes it, so outside code reads and calls it.
 */
package unnamed

import android.content.Context
import com.hh.pangle.loader.TubePageHolder
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeParam
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

class KsTubePageApi {

    var onDramaClick: ((KsDrama?) -> Unit)? = null
        private set

    fun createContentPage(
        context: Context?,
        userId: String?,
        unlockEpisodeCount: Int,
        freeEpisodeCount: Int,
        onDramaClick: (KsDrama?) -> Unit
    ): GZKsContentPage.Page {
        this.onDramaClick = onDramaClick
        // A decoded position id that does not parse as a long becomes 0.
        val posId = StringDecoder.decode(byteArrayOf(), byteArrayOf()).toLongOrNull() ?: 0L
        // When userId is null, the cached device id is used instead, or null if context is also
        // null. If the load manager or the loaded page is null, TubePageHolder wraps null.
        val page: KsTubePage? = KsAdSDK.getLoadManager()?.loadTubePage(
            KsScene.Builder(posId).build(),
            KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(userId ?: context?.let { DeviceInfoHelper2.getCachedDeviceId(it) })
                .setUserName("")
        )
        return TubePageHolder(page)
    }
}
