/*
 * Declares a content SDK provider for ARouter. The top-level methods report SDK identity,
 * initialize the SDK, and fetch, attach or show drama content. Nested interfaces group news feeds,
 * draw widgets, Ks drama pages and bulk drama queries. Results arrive through Kotlin callbacks,
 * except for the Ks page builders, which return GZKsContentPage.Page directly.
 */
package com.syvetor.basis.componentprovider.thridggsdk

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import unnamed.ChannelRequest
import unnamed.ContentParam
import unnamed.DpWidgetDramaItem
import unnamed.DramaDetail
import unnamed.DramaDetailListener2
import unnamed.DramaInfo
import unnamed.DrawAdProvider

interface IThirdGGSdkService : IProvider {

    fun getSdkName(): String

    fun getVersionCode(): Int

    fun getSdkVersionName(): String

    fun initSdk(context: Context?)

    fun registerProvider()

    fun preloadDrama(context: Context?, dramaId: Long)

    /**
     * The callback type is non-null, so an implementation cannot report absence through it;
     * loadChannels, by contrast, accepts a null list.
     */
    fun fetchSingleDrama(context: Context, dramaId: Long, callback: (DramaInfo) -> Unit)

    /**
     * The interface fixes neither the base for page numbers nor any limit on pageSize.
     */
    fun fetchDramaPage(context: Context, page: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit)

    fun attachDrama(fragment: Fragment, immersive: Boolean, mode: Int)

    /**
     * The DramaDetailListener2 is required, while the prompt click listener is nullable. The
     * widget item is handed to callback rather than returned.
     */
    fun showDramaDetail(context: Context, drama: DramaInfo, bottomOffset: Int, scriptTipsTopMargin: Int, promptListener: View.OnClickListener?, dramaDetailListener: DramaDetailListener2, callback: (DpWidgetDramaItem) -> Unit)

    interface NewsService {
        fun buildNewsTabs(context: Context?, contentParam: ContentParam?, callback: ((Fragment) -> Unit)?)

        fun buildNewsOneTab(context: Context?, channel: String?, contentParam: ContentParam?, callback: ((Fragment) -> Unit)?)

        fun setPersonalRec(isSwitchOn: Boolean)

        fun getPersonRec(): Boolean

        fun loadChannels(context: Context?, request: ChannelRequest, callback: (List<String>?) -> Unit)

        // This callback receives a Runnable alongside the Fragment, unlike the other news
        // builders, which pass the Fragment alone.
        fun loadNewsFragment(context: Context?, contentPosId: String?, channel: String?, needRefresh: Boolean, mode: Int, callback: (Fragment, Runnable) -> Unit)
    }

    interface DrawService {
        /**
         * The nullable callback hands back both the Fragment and a DrawAdProvider.AdLoadCallback.
         */
        fun buildDrawWidget(context: Context?, enableRefresh: Boolean, progressBarStyle: Int, listener: DrawAdProvider, callback: ((Fragment, DrawAdProvider.AdLoadCallback) -> Unit)?)
    }

    interface DramaKSService {
        fun releaseKs()

        fun destroyKs()

        fun resetKs()

        fun fetchDramaList(context: Context, posId: Long, page: Int, pageSize: Int, callback: (List<DramaDetail>) -> Unit)

        fun fetchDramaInfo(context: Context, posId: Long, callback: ((List<DramaDetail>) -> Unit)?)

        fun fetchDramaByTubeId(context: Context, posId: Long, tubeId: Long, callback: ((DramaDetail) -> Unit)?)

        /**
         * The fetch variants with nullable callbacks differ only in how they select dramas: by
         * position alone, by one tubeId, or by a list of tubeIds.
         */
        fun fetchDramaBatch(context: Context, posId: Long, tubeIds: List<Long>, callback: ((List<DramaDetail>) -> Unit)?)

        fun createKsPage(
            drama: DramaDetail?,
            pageListener: GZKsContentPage.PageListener?,
            videoListener: GZKsContentPage.VideoListener?,
            interactListener: GZKsContentPage.InteractListener?
        ): GZKsContentPage.Page

        fun createKsContentPage(context: Context?, posId: Long, freeEpisodeCount: Int, unlockEpisodeCount: Int, callback: GZKsContentPage.PageInteractListener): GZKsContentPage.Page
    }

    interface DramaService {
        fun fetchAllDrama(context: Context, callback: (List<DramaInfo>) -> Unit)

        fun fetchDramasByIds(context: Context, ids: List<Long>, callback: (List<DramaInfo>) -> Unit)
    }
}
