/*
 * Exposes a content SDK to the component framework as one routed provider that implements the
 * news, draw, drama and Ks service interfaces. Most widget, drama and Ks methods only forward to
 * the shared PangleContentADHelper instance, so any loader or SDK state those calls touch lives in
 * that helper, not here. initSdk sets up the helper and SdkBootstrap2 only when the feature
 * setting is on and a context is given. The news builders follow a fixed path: adjust the
 * ContentParam's channel list, turn it into a ContentConfig, report it through EventReporter7, and
 * then ask the helper for the fragment, which arrives through the caller's callback.
 */
package com.hh.pangle.provider

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.dp.DPUpdate
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.center.PangleContentADHelper
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.network.ContentNetworkController
import java.util.ArrayList
import unnamed.AdSettingsConstants
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.Callbacks
import unnamed.ChannelRequest
import unnamed.DebugFlags
import unnamed.DpWidgetDramaItem
import unnamed.DramaDetail
import unnamed.DramaDetailListener2
import unnamed.DramaInfo
import unnamed.DrawAdProvider
import unnamed.EventReporter7
import unnamed.FragmentDramaHelper
import unnamed.ContentParam
import unnamed.Options
import unnamed.SdkBootstrap2
import unnamed.StringDecoder

/**
 * ARouter resolves this class by the route path, and because the class implements five service
 * interfaces, a lookup through any of them reaches the same code.
 */
@Route(path = "/thridAd/provider/thridAdSdk")
class ThirdGGSdkService : IThirdGGSdkService, IThirdGGSdkService.NewsService, IThirdGGSdkService.DrawService,
    IThirdGGSdkService.DramaKSService, IThirdGGSdkService.DramaService {

    companion object {
        /**
         * Id that registerProvider passes to ComponentManager when registering this SDK.
         */
        private const val PANGLE_SDK_ID = 1000006

    }

    /**
     * Copies position id, name, channel ids and session id from the param, so a null param leaves
     * all of those null, while prdId always comes from AdSettingsConstants. Callers set channelIds
     * on the param before calling, because the config only reads it.
     */
    private fun buildConfig(contentParam: ContentParam?): ContentConfig {
        return ContentConfig().apply {
            contentPosId = contentParam?.contentPosId
            contentPosName = contentParam?.contentPosName
            prdId = AdSettingsConstants.PRD_ID
            channelIds = contentParam?.channelIds
            setSessionId(contentParam?.sessionId)
        }
    }

    override fun getSdkName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf());
    }

    override fun getVersionCode(): Int {
        return 3010006;
    }

    override fun getSdkVersionName(): String {
        return StringDecoder.decode(byteArrayOf(), byteArrayOf());
    }

    override fun init(context: Context?) {
    }

    override fun initSdk(context: Context?) {
        // Both conditions must hold, or nothing is set up and the call returns silently. The
        // helper is set up before SdkBootstrap2, which gets the application from AppHelper rather
        // than the passed context, with its enabled option following DebugFlags.isDebug().
        if (AppSettings.getInstance().isFeatureEnabled && context != null) {
            PangleContentADHelper.instance.initPangleContent(context)
            SdkBootstrap2.init(
                AppHelper.getApplication(),
                Options.builder().setEnabled(DebugFlags.isDebug()).build()
            )
        }
    }

    override fun registerProvider() {
        // Hands the manager's own registry back to it together with PANGLE_SDK_ID.
        ComponentManager.getInstance()
            .registerSdk(ComponentManager.getInstance().getRegistry(), PANGLE_SDK_ID);
    }

    override fun preloadDrama(context: Context?, dramaId: Long) {
    }

    override fun buildNewsTabs(
        context: Context?,
        contentParam: ContentParam?,
        callback: ((Fragment) -> Unit)?
    ) {
        // With a null context or callback nothing happens, not even the event. The channel list is
        // reset to empty before the config is built, so the tabs widget gets an empty channelIds
        // list, but with a null contentParam the assignment is skipped and channelIds stays null.
        if (context != null && callback != null) {
            contentParam?.channelIds = ArrayList()
            val contentConfig = buildConfig(contentParam)
            // The event is sent before the widget is requested, so it is reported even if the
            // widget never calls back.
            EventReporter7.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .addContentConfig(contentConfig)
                .send()

            PangleContentADHelper.instance.buildNewsTabsWidget(
                context,
                contentConfig,
                callback
            )
        }
    }

    override fun buildNewsOneTab(
        context: Context?,
        channel: String?,
        contentParam: ContentParam?,
        callback: ((Fragment) -> Unit)?
    ) {
        // All three must be non-null. The param's channel list is replaced by a one-item list,
        // e.g. channel "news" gives channelIds ["news"], overwriting any ids the caller had set.
        if (context != null && channel != null && callback != null) {
            contentParam?.channelIds = ArrayList<String>().apply {
                add(channel)
            }

            val contentConfig = buildConfig(contentParam)
            val mainEventReport =
                EventReporter7.create(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .addContentConfig(contentConfig)
            mainEventReport.send()

            PangleContentADHelper.instance.buildNewsOneTabWidget(
                context, channel,
                contentConfig,
                callback
            )
        }
    }


    override fun loadChannels(context: Context?, request: ChannelRequest, callback: (List<String>?) -> Unit) {
        // A null context returns without calling callback at all, so a caller waiting on it gets
        // no answer.
        if (context == null) {
            return
        }
        // Requests the config for request.source. On success the callback gets its channelIds,
        // which may be null, and on error it gets null, so a null result cannot tell a failure
        // from a config without ids.
        ContentNetworkController(context).getContentConfig(request.source)
            .setListener(Callbacks.SuccessListener<ContentConfig> { config -> callback(config?.channelIds) })
            .setErrorListener(Callbacks.ErrorListener { callback(null) })
            .request()
    }

    override fun loadNewsFragment(
        context: Context?,
        contentPosId: String?,
        channel: String?,
        needRefresh: Boolean,
        mode: Int,
        callback: (Fragment, Runnable) -> Unit
    ) {
        // Only contentPosId is set, so the config built downstream has null name and session id
        // and a channel list holding just channel.
        val contentParam = ContentParam().apply { this.contentPosId = contentPosId }
        // The Runnable calls this method again with the same arguments, so running it builds and
        // delivers a fresh fragment through the same callback; needRefresh and mode are passed
        // along unchanged.
        buildNewsOneTab(context, channel, contentParam) { fragment ->
            callback(fragment, Runnable { loadNewsFragment(context, contentPosId, channel, needRefresh, mode, callback) })
        }
    }

    override fun setPersonalRec(isSwitchOn: Boolean) {
        // Forwards the switch to DPUpdate, which getPersonRec reads back, so no copy of the state
        // is kept here.
        DPUpdate.setPersonalRec(isSwitchOn)
    }

    override fun getPersonRec(): Boolean {
        return DPUpdate.getPersonRec()
    }

    /**
     * Each of the three Ks calls only forwards to the matching loader method on the helper.
     */
    override fun releaseKs() {
        PangleContentADHelper.instance.releaseKsLoader()
    }

    override fun destroyKs() {
        PangleContentADHelper.instance.destroyKsLoader()
    }

    override fun resetKs() {
        PangleContentADHelper.instance.resetKsLoader()
    }

    override fun fetchAllDrama(context: Context, callback: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.instance.requestAllDrama(context, callback)
    }

    override fun fetchSingleDrama(context: Context, dramaId: Long, callback: (DramaInfo) -> Unit) {
        PangleContentADHelper.instance.requestDrama(context, dramaId, callback)
    }

    /**
     * Same helper method name as fetchSingleDrama, but the overload that takes a list of ids.
     */
    override fun fetchDramasByIds(context: Context, ids: List<Long>, callback: (List<DramaInfo>) -> Unit) {
        PangleContentADHelper.instance.requestDrama(context, ids, callback)
    }

    override fun fetchDramaList(context: Context, posId: Long, page: Int, pageSize: Int, callback: (List<DramaDetail>) -> Unit) {
        PangleContentADHelper.instance.requestDramaList(context, posId, page, pageSize, callback)
    }

    override fun fetchDramaInfo(context: Context, posId: Long, callback: ((List<DramaDetail>) -> Unit)?) {
        PangleContentADHelper.instance.requestDramaInfo(context, posId, callback)
    }

    override fun fetchDramaByTubeId(context: Context, posId: Long, tubeId: Long, callback: ((DramaDetail) -> Unit)?) {
        PangleContentADHelper.instance.requestDramaByTubeId(context, posId, tubeId, callback)
    }

    override fun fetchDramaBatch(context: Context, posId: Long, tubeIds: List<Long>, callback: ((List<DramaDetail>) -> Unit)?) {
        PangleContentADHelper.instance.requestDramaBatch(context, posId, tubeIds, callback)
    }

    override fun fetchDramaPage(context: Context, page: Int, pageSize: Int, callback: (List<DramaInfo>) -> Unit) {
        // Uses the paged overload of requestAllDrama, whereas fetchAllDrama calls the one without
        // page arguments.
        PangleContentADHelper.instance.requestAllDrama(context, page, pageSize, callback)
    }

    override fun attachDrama(fragment: Fragment, immersive: Boolean, mode: Int) {
        // Creates a FragmentDramaHelper for the fragment and loads it at once, and no reference to
        // it is kept here.
        FragmentDramaHelper.create(fragment, immersive, mode).load()
    }

    override fun showDramaDetail(context: Context, drama: DramaInfo, bottomOffset: Int, scriptTipsTopMargin: Int, promptListener: View.OnClickListener?, dramaDetailListener: DramaDetailListener2, callback: (DpWidgetDramaItem) -> Unit) {
        PangleContentADHelper.instance.createDramaDetail(context, drama, bottomOffset, scriptTipsTopMargin, promptListener, dramaDetailListener, callback)
    }

    override fun buildDrawWidget(context: Context?, enableRefresh: Boolean, progressBarStyle: Int, listener: DrawAdProvider, callback: ((Fragment, DrawAdProvider.AdLoadCallback) -> Unit)?) {
        // With a null context or callback no widget is built and the callback never fires.
        if (context != null && callback != null) {
            PangleContentADHelper.instance.buildDrawWidget(context, enableRefresh, progressBarStyle, listener, callback)
        }
    }

    override fun createKsPage(
        drama: DramaDetail?,
        pageListener: GZKsContentPage.PageListener?,
        videoListener: GZKsContentPage.VideoListener?,
        interactListener: GZKsContentPage.InteractListener?
    ): GZKsContentPage.Page {
        // The nullable drama and listeners go to the helper unchecked, and its returned page is
        // passed straight back.
        return PangleContentADHelper.instance.createKsWidget(drama, pageListener, videoListener, interactListener)
    }

    override fun createKsContentPage(context: Context?, posId: Long, freeEpisodeCount: Int, unlockEpisodeCount: Int, callback: GZKsContentPage.PageInteractListener): GZKsContentPage.Page {
        return PangleContentADHelper.instance.createKsPage(context, posId, freeEpisodeCount, unlockEpisodeCount, callback)
    }
}
