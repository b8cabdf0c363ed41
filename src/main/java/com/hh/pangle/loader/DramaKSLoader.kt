/*
 * Wraps the KS drama SDK. It loads lists of dramas page by page or by tube id, turns the SDK's
 * channel and content-item objects into DramaDetail and KsDrama, and opens playback content pages.
 * Each content page forwards its page and video events to listeners supplied by the caller.
 * ensureTubePage creates one KsTubePage lazily, and the list path, the id path and
 * openDramaContentPage all share it; createTubePage builds and keeps its own scene and tubeParam,
 * which openLoadedContentPage later reuses. The SDK callbacks read this object's listener fields
 * when an event fires, so the listeners passed last receive events, and clearListeners or destroy
 * stops delivery.
 */
package com.hh.pangle.loader

import android.content.Context
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DeviceInfoHelper2
import unnamed.DramaDetail
import unnamed.KsDrama
import unnamed.StringDecoder

class DramaKSLoader {

    /**
     * ensureTubePage caches this on first use, and every later request or openDramaContentPage
     * call reuses it until destroy sets it back to null.
     */
    private var tubePage: KsTubePage? = null
    /**
     * Only createTubePage sets this, together with scene, and only openLoadedContentPage reads it.
     * Both stay null until createTubePage has run, and again after destroy.
     */
    private var tubeParam: KSTubeParam? = null
    private var scene: KsScene? = null
    /**
     * Each open call overwrites these three fields, and the SDK callbacks read them when an event
     * fires. A page opened earlier therefore reports to whichever listeners were passed last.
     */
    private var pageListener: GZKsContentPage.PageListener? = null
    private var videoListener: GZKsContentPage.VideoListener? = null
    private var interactListener: GZKsContentPage.InteractListener? = null

    /** Loads every page of dramas, starting from page 1. */
    fun fetchAllDramas(context: Context, posId: Long, callBack: ((List<DramaDetail>) -> Unit)?) {
        // Paging starts at 1 with a new accumulating list, so separate calls never share results.
        requestAllKSDrama(context, posId, 1, mutableListOf(), callBack)
    }

    /**
     * 开始播放剧集详情
     */
    fun openDramaContentPage(
        context: Context,
        posId: Long,
        modelData: DramaDetail?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        // posId only matters when no tube page is cached yet; otherwise the page built with the
        // first posId is reused.
        val tubePage: KsTubePage? = ensureTubePage(context, posId)
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener
        var contentPage: KsContentPage? = null
        // detailParam holds the KSTubeChannelData that convertChannelData stored. If modelData is
        // null or detailParam has another type, the as? cast passes null to loadTubeContentPage.
        // If tubePage is null, contentPage stays null and no listeners are set.
        val loadTubeContentPage: KsContentPage? =
            tubePage?.loadTubeContentPage(modelData?.detailParam as? KSTubeChannelData)
        if (loadTubeContentPage != null) {
            contentPage = loadTubeContentPage
        }

        contentPage?.let {
            it.setPageListener(object : KsContentPage.PageListener {

                // Each SDK event is converted with convertContentItem before it is passed on. That
                // gives null when the item or its tubeData is null, and the listener receives that
                // null.
                override fun onPageEnter(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.pageListener?.onEnter(
                        convertContentItem(item)
                    )
                }

                override fun onPageLeave(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.pageListener?.onLeave(
                        convertContentItem(item)
                    )
                }

                override fun onPagePause(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.pageListener?.onPause(
                        convertContentItem(item)
                    )
                }

                override fun onPageResume(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.pageListener?.onResume(
                        convertContentItem(item)
                    )
                }

            })
        }

        contentPage?.let {
            it.setVideoListener(object : KsContentPage.VideoListener {

                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.videoListener?.onCompleted(
                        convertContentItem( item)
                    )
                }

                // what and extra are passed through from the SDK unchanged.
                override fun onVideoPlayError(item: KsContentPage.ContentItem?, what: Int, extra: Int) {
                    this@DramaKSLoader.videoListener?.onError(
                        convertContentItem( item), what, extra
                    )
                }

                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.videoListener?.onPaused(
                        convertContentItem( item)
                    )
                }

                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.videoListener?.onResumed(
                        convertContentItem( item)
                    )
                }

                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.videoListener?.onStarted(
                        convertContentItem( item)
                    )
                }

            })

        }
        // The wrapper is built even when contentPage is null, so the caller always receives a
        // non-null ContentPage object.
        return ContentPageWrapper(contentPage)
    }


    /**
     * Fetches one drama by reusing the batch id request with a one-element list. The callback gets
     * the first converted result, or null when the converted list is empty.
     */
    fun requestKSDrama(
        context: Context,
        posId: Long,
        tubeId: Long,
        callBack: ((dramaDetail: DramaDetail?) -> Unit)?
    ) {
        val ids = mutableListOf<Long>().apply {
            add(tubeId)
        }

        requestDramasByIds(context, posId, ids) {
            if (it.isNotEmpty()) {
                callBack?.invoke(it[0])
                return@requestDramasByIds
            }

            callBack?.invoke(null)
        }
    }


    /**
     * Wires the listeners the same way as openDramaContentPage, but loads a new tube page from the
     * scene and tubeParam stored by createTubePage instead of the page cached by ensureTubePage.
     * It therefore depends on createTubePage having run on this instance first.
     */
    fun openLoadedContentPage(
        modelData: DramaDetail?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.ContentPage {
        this.pageListener = pageListener
        this.videoListener = videoListener
        this.interactListener = interactListener
        var contentPage: KsContentPage? = null
        val loadManager: KsLoadManager = KsAdSDK.getLoadManager()
        // If any step of this chain gives null (no tube page loaded, or no content page for the
        // channel data), contentPage stays null and both listener blocks below are skipped.
        loadManager.loadTubePage(scene, tubeParam)?.loadTubeContentPage(modelData?.detailParam as? KSTubeChannelData)
            ?.let {
                contentPage = it
            }
        contentPage?.run {
            setPageListener(object : KsContentPage.PageListener {

                override fun onPageEnter(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.pageListener?.onEnter(
                        convertContentItem(item)
                    )
                }

                override fun onPageLeave(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.pageListener?.onLeave(
                        convertContentItem(item)
                    )
                }

                override fun onPagePause(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.pageListener?.onPause(
                        convertContentItem(item)
                    )
                }

                override fun onPageResume(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.pageListener?.onResume(
                        convertContentItem(item)
                    )
                }

            })
        }

        contentPage?.run {
            setVideoListener(object : KsContentPage.VideoListener {

                override fun onVideoPlayCompleted(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.videoListener?.onCompleted(
                        convertContentItem( item)
                    )
                }

                override fun onVideoPlayError(item: KsContentPage.ContentItem?, what: Int, extra: Int) {
                    this@DramaKSLoader.videoListener?.onError(
                        convertContentItem( item), what, extra
                    )
                }

                override fun onVideoPlayPaused(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.videoListener?.onPaused(
                        convertContentItem( item)
                    )
                }

                override fun onVideoPlayResume(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.videoListener?.onResumed(
                        convertContentItem( item)
                    )
                }

                override fun onVideoPlayStart(item: KsContentPage.ContentItem?) {
                    this@DramaKSLoader.videoListener?.onStarted(
                        convertContentItem( item)
                    )
                }

            })

        }
        return LoadedContentPageWrapper(contentPage)
    }

    /**
     * Builds the page once with these settings: free and unlock episode counts of 0, no title bar,
     * the cached device id as user id, the unlock tip dialog disabled and auto-opening of the play
     * page disabled. Later calls return the cached page whatever context or posId they pass. If
     * loadTubePage returns null, the field stays null and the next call tries again.
     */
    private fun ensureTubePage(context: Context, posId: Long): KsTubePage? {
        if (tubePage == null) {
            val scene = KsScene.Builder(posId).build()
            val loadManager: KsLoadManager = KsAdSDK.getLoadManager()
            tubePage = loadManager.loadTubePage(
                scene, KSTubeParam.obtain()
                    .setFreeEpisodeCount(0)
                    .setUnlockEpisodeCount(0)
                    .setShowTitleBar(false)
                    .setUserId(DeviceInfoHelper2.getCachedDeviceId(context))
                    .setUserName("")
                    .setDisableUnLockTipDialog(true)
                    .setDisableAutoOpenPlayPage(true)
            )
        }
        return tubePage
    }

    /**
     * Walks the pages recursively, 30 items per request. Each non-empty page is appended to
     * allGZdpDramas and the next page is requested; the first empty page ends the walk and hands
     * over everything collected. Example: pages 1 to 3 return 30, 30 and 7 items and page 4 is
     * empty, so 67 dramas are delivered. TubeListLoadListener reports an error as an empty list,
     * so a failed page also ends the walk with what was gathered up to that point.
     */
    private fun requestAllKSDrama(
        context: Context,
        posID: Long,
        page: Int,
        allGZdpDramas: MutableList<DramaDetail>,
        callBack: ((List<DramaDetail>) -> Unit)?
    ) {
        requestTubePage(context, posID, page, 30) { it ->
            if (it.isNotEmpty()) {
                allGZdpDramas.addAll(it)

                requestAllKSDrama(context, posID, page + 1, allGZdpDramas, callBack)
            } else {
                // the log message is built but never written
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                // The callback receives the same mutable list that was filled during the walk.
                callBack?.invoke(allGZdpDramas)
            }
        }
    }

    /**
     * If ensureTubePage returns null, no request is sent and callBack is not invoked.
     */
    fun requestTubePage(
        context: Context,
        posId: Long,
        pageNum: Int,
        pageSize: Int,
        callBack: ((List<DramaDetail>) -> Unit)?
    ) {
        val tubePage: KsTubePage? = ensureTubePage(context, posId)
        tubePage?.requestTube(pageNum, pageSize, TubeListLoadListener(callBack))
    }

    /**
     * Uses the same cached page as requestTubePage but asks for specific tube ids. Results arrive
     * through TubeChannelLoadListener, and nothing is sent when the page is null.
     */
    fun requestDramasByIds(
        context: Context,
        posId: Long,
        tubeIds: List<Long>,
        callBack: ((List<DramaDetail>) -> Unit)?
    ) {
        val tubePage: KsTubePage? = ensureTubePage(context, posId)
        tubePage?.requestTube(tubeIds, TubeChannelLoadListener(callBack))
    }

    /**
     * This and pausePlayer call the SDK's global player controls and use none of this loader's
     * state.
     */
    fun resumePlayer() {
        KsAdSDK.resumeCurrentPlayer()
    }

    fun pausePlayer() {
        KsAdSDK.pauseCurrentPlayer()
    }

    /**
     * Clears the listeners first, then drops the cached tube page, param and scene, so the next
     * ensureTubePage or createTubePage call rebuilds them.
     */
    fun destroy() {
        clearListeners()
        tubePage = null
        tubeParam = null
        scene = null
    }

    fun clearListeners() {
        pageListener = null
        videoListener = null
        interactListener = null
    }

    /**
     * tubeParam and scene are built only when null, so the episode counts, context and posId of
     * the first call stay in effect until destroy. Every call still loads a new tube page and does
     * not store it in tubePage. The interact listener is wrapped together with this loader and
     * attached only when a page was loaded, and the holder is returned either way.
     */
    fun createTubePage(
        context: Context?,
        posId: Long,
        freeEpisodeCount: Int,
        unlockEpisodeCount: Int,
        listener: GZKsContentPage.PageInteractListener
    ): GZKsContentPage.ContentPage {

        if (tubeParam == null) {
            tubeParam = KSTubeParam.obtain()
                .setFreeEpisodeCount(freeEpisodeCount)
                .setUnlockEpisodeCount(unlockEpisodeCount)
                .setShowTitleBar(false)
                .setUserId(DeviceInfoHelper2.getCachedDeviceId(context))
                .setUserName("")
                .setDisableUnLockTipDialog(true)
                .setDisableAutoOpenPlayPage(true)
        }

        if (scene == null) {
            scene = KsScene.Builder(posId).build()
        }

        val tubePageTemp =
            KsAdSDK.getLoadManager().loadTubePage(scene, tubeParam)
        tubePageTemp?.setPageInteractListener(TubePageInteractListener(listener,this))
        return TubePageHolder(tubePageTemp)
    }

    /**
     * Turns a paged list result into DramaDetail items. An error or a null tubeList yields an
     * empty list, which requestAllKSDrama takes as the end of the pages.
     */
    class TubeListLoadListener(
        private val callback: ((List<DramaDetail>) -> Unit)?,
    ) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            // the log message is built but never written
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callback?.invoke(mutableListOf())
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            // the log message is built but never written
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            // convertChannelData can return null for an entry, and those entries are dropped, so
            // the delivered list can be shorter than tubeList.
            tubeResult.tubeList?.let { list ->
                callback?.invoke(list.map {
                    Converter.convertChannelData(it)
                }.filterNotNull().toMutableList())
                // Leaves onSuccess early, so the empty-list fallback below runs only when tubeList
                // is null.
                return
            }
            callback?.invoke(mutableListOf())
        }
    }

    /**
     * The companion is named, so the nested listener classes call it as Converter, and its methods
     * need no loader instance.
     */
    companion object Converter {
        /**
         * Returns null when the item is null or has no tubeData. Otherwise it copies the item's
         * id, position and duration plus the episode fields into a KsDrama and keeps the original
         * item on it.
         */
        fun convertContentItem(contentItem: KsContentPage.ContentItem?): KsDrama? {
            if (contentItem != null) {
                contentItem.tubeData?.let { tubeData ->
                    return KsDrama().apply {
                        id = contentItem.id
                        position = contentItem.position
                        videoDuration = contentItem.videoDuration
                        episode = KsDrama.KsEpisode().apply {
                            authorId = tubeData.authorId
                            authorName = tubeData.authorName
                            tubeId = tubeData.tubeId
                            tubeName = tubeData.tubeName
                            episodeNumber = tubeData.episodeNumber
                            totalEpisodeCount = tubeData.totalEpisodeCount
                            playCount = tubeData.playCount
                            coverUrl = tubeData.coverUrl
                            finished = tubeData.isFinished
                            locked = tubeData.isLocked
                            freeEpisodeCount = tubeData.freeEpisodeCount
                            unlockEpisodeCount = tubeData.unlockEpisodeCount
                        }
                        this.contentItem = contentItem
                    }
                }
            }
            return null
        }

        /**
         * Copies list-level fields from a channel entry and returns null only for a null entry.
         * Unlike convertContentItem, it sets no episode number.
         */
        fun convertChannelData(channelData: KSTubeChannelData?): DramaDetail? {
            if (channelData != null) {
                return DramaDetail().apply {
                    authorId = channelData.authorId
                    authorName = channelData.authorName
                    tubeId = channelData.tubeId
                    tubeName = channelData.tubeName
                    totalEpisodeCount = channelData.totalEpisodeCount
                    playCount = channelData.playCount
                    coverUrl = channelData.coverUrl
                    finished = channelData.isFinished
                    freeEpisodeCount = channelData.freeEpisodeCount
                    unlockEpisodeCount = channelData.unlockEpisodeCount
                    // Keeping the raw channel data lets openDramaContentPage and
                    // openLoadedContentPage pass it back to loadTubeContentPage later.
                    detailParam = channelData
                }
            }
            return null
        }
    }


    /**
     * Serves id lookups. When tubeList is present, onSuccess reports the converted list with null
     * entries dropped, as TubeListLoadListener does.
     */
    class TubeChannelLoadListener(
        private val callback: ((List<DramaDetail>) -> Unit)?,
    ) : KSTubeLoadListener {
        override fun onError(code: Int, msg: String) {
            // the log message is built but never written
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
        }

        override fun onSuccess(tubeResult: KSTubeResult) {
            // the log message is built but never written
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val logMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tubeResult
            tubeResult.tubeList?.let { list ->
                callback?.invoke(list.map {
                    Converter.convertChannelData(it)
                }.filterNotNull().toMutableList())
            }
        }
    }
}
