/*
 * Gives the app one shared entry point to a content SDK for news tabs, short-drama lists and
 * detail views, draw-video widgets, and drama pages served by DramaKSLoader. Every DPSdk-backed
 * request goes through runWhenReady. If the SDK already reported a successful start, the work runs
 * at once; otherwise initialization is triggered and the request re-posts itself every 200 ms
 * until it can run. The DramaKSLoader methods skip this check and call the loader directly. The
 * flags isInitializing, firstInit and isContentSdkOk are plain fields shared by every caller of
 * the lazy singleton.
 */
package com.hh.pangle.center

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPSdkConfig
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.hh.pangle.loader.DramaKSLoader
import com.hh.pangle.loader.DramaLoader
import com.talratra.guang.content.base.model.ContentConfig
import com.talratra.guang.content.base.model.ContentConfigPlatform
import kotlin.LazyThreadSafetyMode
import unnamed.AppHelper
import unnamed.AppSettings
import unnamed.DebugFlags
import unnamed.DpWidgetDramaItem
import unnamed.DramaDetail
import unnamed.DramaDetailListener2
import unnamed.DramaInfo
import unnamed.DrawAdProvider
import unnamed.DrawWidgetLoader
import unnamed.ItemClickReporter
import unnamed.NewsFragmentFactory
import unnamed.StringDecoder
import unnamed.TextUtils2
import unnamed.ThreadUtils2

/**
 * 穿山甲SDK的资讯信息流和短剧信息流
 */
class PangleContentADHelper private constructor() {
    /**
     * Is true from the start of initSdk until DPSdk.start's callback or an exception. While it is
     * true, a further initSdk reports failure at once and starts nothing.
     */
    private var isInitializing = false
    private var mNewsFragmentFactory = NewsFragmentFactory()
    /**
     * Makes the ItemClickReporter lifecycle callbacks register on the application once, even when
     * initSdk runs again after failed starts.
     */
    private var firstInit = true

    private var drawWidgetLoader = DrawWidgetLoader()
    private var dramaFactory = DramaLoader()
    private var dramaKSFactory = DramaKSLoader()

    companion object {
        // Created under a lock on first access, so all callers share the same loaders and state
        // flags.
        val instance: PangleContentADHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            PangleContentADHelper()
        }
    }

    /**
     * Builds the config, chooses the app id, then calls DPSdk.init followed by DPSdk.start, and
     * routes the start result to initSuccess or initFailed. From runWhenReady, initSuccess is the
     * pending action and initFailed is the 200 ms retry, so a failed start leads to another
     * attempt.
     */
    private fun initSdk(context: Context,
                        initSuccess: (() -> Unit)?,
                        initFailed: (() -> Unit)?) {
        // A call made while a start is pending gets initFailed instead of waiting. Through
        // runWhenReady this means it simply retries 200 ms later.
        if (isInitializing) {
            initFailed?.invoke()
        } else {
            try {
                isInitializing = true
                val sdkConfig = DPSdkConfig.Builder()
                    .debug(DebugFlags.isDebug())
                StringDecoder.decode(byteArrayOf(-44, -88, -120, -34, -86, -84, 105, -44, -108, -99, -41, -118, -80, -48, -91, -113, 96, 124, 122), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                // appId不可用时使用备用appId
                var appId = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val defaultAppId = StringDecoder.decode(byteArrayOf(85, 67, 109, 74, 82, 88, 105, 64, 93, 69, 71, 91, 87, 81, 29, 92, 64, 87, 95), byteArrayOf())
                // With the feature flag on, the fallback id is used when the config service
                // reports the key disabled or the id is invalid. With it off, only an invalid id
                // causes the fallback.
                if (AppSettings.getInstance().isFeatureEnabled()) {
                    if (!ComponentManager.getInstance().getConfigService().isEnabled(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        || !TextUtils2.isValid(appId)) {
                        appId = defaultAppId
                    }
                } else if (!TextUtils2.isValid(appId)) {
                    appId = defaultAppId
                }

                StringDecoder.decode(byteArrayOf(-44, -88, -120, -34, -86, -84, 105, -44, -108, -99, -41, -118, -80, -48, -91, -113, 96, 124, 122), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appId

                // Passes the application context rather than the caller's context, which may be an
                // Activity.
                DPSdk.init(
                    context.applicationContext,
                    appId,
                    sdkConfig.build()
                )

                // The start result arrives in this callback, so runWhenReady calls made before
                // then still see isContentSdkOk false. isInitializing is cleared only after the
                // success or failure callback has run.
                DPSdk.start { success, msg ->
                    isContentSdkOk = success
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (isContentSdkOk) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        initSuccess?.invoke()
                    }else{
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        initFailed?.invoke()
                    }
                    isInitializing = false
                }

                // This runs once start has been requested, not inside its callback, so
                // registration happens even if the start later fails.
                if (firstInit) {
                    firstInit = false
                    AppHelper.getApplication().registerActivityLifecycleCallbacks(ItemClickReporter())
                }
            } catch (e: Exception) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e.message
                isInitializing = false
                initFailed?.invoke()
            }
        }
    }
    /**
     * Holds the last result from DPSdk.start. Once true, runWhenReady runs actions directly; a
     * later failed start sets it back to false.
     */
    private var isContentSdkOk = false

    /**
     * 主动加载短剧列表数据
     */
    fun requestAllDrama(context: Context, page: Int, count: Int, callBack: (List<DramaInfo>) -> Unit) {
        // If the SDK is not ready, the whole call is re-posted after 200 ms with the same
        // arguments. There is no retry limit, so it repeats until an action runs.
        runWhenReady(context,{
            dramaFactory.requestDramaPage(page, count, callBack)
        }){
            ThreadUtils2.postDelayed({requestAllDrama(context, page, count, callBack)},200)
        }

    }

    /**
     * 根据短剧Id获取短剧数据
     */
    fun requestDrama(context: Context,
                     dramaId: Long,
                     callBack: (DramaInfo) -> Unit) {
        runWhenReady(context,{
            // A null result from the loader is dropped, so callBack is never invoked for a drama
            // that was not found.
            dramaFactory.requestDramaById(dramaId) { it?.let(callBack) }
        }){
            ThreadUtils2.postDelayed({ requestDrama(context, dramaId, callBack)},200)
        }
    }

    fun requestDrama(context: Context,
                     dramaIds: List<Long>,
                     callBack: (List<DramaInfo>) -> Unit) {
        runWhenReady(context,{
            dramaFactory.requestDramas(dramaIds, callBack)
        }){
            ThreadUtils2.postDelayed({ requestDrama(context, dramaIds, callBack)},200)
        }
    }

    fun requestAllDrama(context: Context,
                        callBack: (List<DramaInfo>) -> Unit) {
        runWhenReady(context,{
            dramaFactory.requestAllDrama2(callBack)
        }){
            ThreadUtils2.postDelayed({ requestAllDrama(context, callBack)},200)
        }
    }

    fun createDramaDetail(context: Context,
                          gzdpDrama: DramaInfo,
                          bottomOffset: Int,
                          scriptTipsTopMargin: Int,
                          closeOnClickListener: View.OnClickListener?,
                          igzdpDramaListener: DramaDetailListener2,
                          callBack: (DpWidgetDramaItem) -> Unit){
        // When readiness is reached through initSdk, this action runs from the DPSdk.start
        // callback and not on the caller's stack.
        runWhenReady(context,{
            val dramaItem = dramaFactory.createDramaDetailView(gzdpDrama,
                bottomOffset, scriptTipsTopMargin, closeOnClickListener,
                igzdpDramaListener)
            callBack.invoke(dramaItem)
        }){
            ThreadUtils2.postDelayed({ createDramaDetail(context, gzdpDrama,
                bottomOffset, scriptTipsTopMargin, closeOnClickListener,
                igzdpDramaListener, callBack)},200)
        }
    }

    /**
     * Like every DramaKSLoader call here, this ignores DPSdk readiness and returns the loader's
     * page directly.
     */
    fun createKsWidget(dramaInfo: DramaDetail?,
                       ksPageListener: GZKsContentPage.PageListener?,
                       ksVideoListener: GZKsContentPage.VideoListener?,
                       ksInteractListener: GZKsContentPage.InteractListener?): GZKsContentPage.Page {
        return dramaKSFactory.openLoadedContentPage(dramaInfo,
            ksPageListener,
            ksVideoListener,
            ksInteractListener)
    }

    fun buildNewsTabsWidget(context:Context, contentConfig: ContentConfig, callBack: ((Fragment) -> Unit)){
        // The caller's config object is overwritten before waiting for the SDK, and again on each
        // retry, so it changes even if the fragment is built later.
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        runWhenReady(context,{
            val fragment = mNewsFragmentFactory.createNewsTabs2(contentConfig)
            callBack.invoke(fragment)
        }){
            ThreadUtils2.postDelayed({ buildNewsTabsWidget(context, contentConfig, callBack)},200)
        }

    }

    /**
     * Asks the third-party ad service to initialize; its completion callback starts initSdk with
     * no callbacks. The outcome is visible only through isContentSdkOk.
     */
    fun initPangleContent(context:Context) {
        ComponentManager.getInstance().getThirdAdService()
            .init(context) {
                initSdk(context, null, null)
            }
    }

    fun buildNewsOneTabWidget(context:Context, channelCategory:String, contentConfig: ContentConfig, callBack: ((Fragment) -> Unit)) {
        contentConfig.platform = ContentConfigPlatform.CSJ_INFO.platform
        contentConfig.type = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        contentConfig.style = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        runWhenReady(context,{
            val fragment = mNewsFragmentFactory.createNewsOneTab2(channelCategory, contentConfig)
            callBack.invoke(fragment)
        }){
            ThreadUtils2.postDelayed({ buildNewsOneTabWidget(context, channelCategory, contentConfig, callBack)},200)
        }
    }

    fun createKsFeed(context:Context, posId: Long,
        dramaInfo: DramaDetail?,
        ksPageListener: GZKsContentPage.PageListener?,
        ksVideoListener: GZKsContentPage.VideoListener?,
        ksInteractListener: GZKsContentPage.InteractListener?): GZKsContentPage.Page {
        return dramaKSFactory.openDramaContentPage(context, posId, dramaInfo,
            ksPageListener,
            ksVideoListener,
            ksInteractListener)
    }

    fun createKsPage(context: Context?, posId: Long, freeEpisodeCount: Int, unlockEpisodeCount: Int,
                     loadListener: GZKsContentPage.PageInteractListener): GZKsContentPage.Page {
        return dramaKSFactory.createTubePage(context, posId, freeEpisodeCount, unlockEpisodeCount, loadListener)
    }

    /**
     * Destroys the loader, whereas releaseKsLoader only pauses its player and resetKsLoader only
     * clears its listeners.
     */
    fun destroyKsLoader(){
        dramaKSFactory.destroy()
    }

    fun releaseKsLoader(){
        dramaKSFactory.pausePlayer()
    }

    fun resetKsLoader(){
        dramaKSFactory.clearListeners()
    }

    fun requestDramaByTubeId(context:Context, posId: Long, tubeId: Long,callback: ((DramaDetail) -> Unit)?){
        // A null drama is dropped, and a null callback means nothing is reported either way.
        dramaKSFactory.requestKSDrama(context, posId, tubeId) { it?.let { drama -> callback?.invoke(drama) } }
    }

    fun requestDramaBatch(context:Context, posId: Long,tubeIds:List<Long>, callback: ((List<DramaDetail>) -> Unit)?) {
        dramaKSFactory.requestDramasByIds(context, posId, tubeIds, callback)
    }

    fun requestDramaList(context:Context,posId: Long,page: Int,pageSize: Int,callback: ((List<DramaDetail>) -> Unit)?){
        dramaKSFactory.requestTubePage(context,posId, page, pageSize,callback)
    }

    fun requestDramaInfo(context:Context,posId: Long,callback: ((List<DramaDetail>) -> Unit)?) {
        dramaKSFactory.fetchAllDramas(context, posId, callback)
    }

    /**
     * enableRefresh has a default but comes before required parameters, so callers must use named
     * arguments to omit it.
     */
    fun buildDrawWidget(context: Context,
        enableRefresh: Boolean = true,
        progressBarStyle: Int,
        drawAdProvider: DrawAdProvider, callBack: (Fragment, DrawAdProvider.AdLoadCallback) -> Unit) {
        runWhenReady(context,{
            val widgetHolder = drawWidgetLoader.loadDrawWidget(enableRefresh,progressBarStyle,drawAdProvider)
            // If the holder has no fragment, a new empty Fragment is passed instead, so callBack
            // always receives a non-null fragment. The ad-load callback still forwards to the
            // holder.
            callBack.invoke(widgetHolder.fragment?:Fragment(),
                HolderAdLoadCallback(widgetHolder))
        }){
            ThreadUtils2.postDelayed({ buildDrawWidget(context,enableRefresh,progressBarStyle,drawAdProvider, callBack)},200)
        }
    }

    // SDK已就绪直接执行；否则先初始化SDK，未就绪时回调onNotReady
    private fun runWhenReady(context: Context, action: () -> Unit, onNotReady: () -> Unit) {
        // Checks in order: started SDK, then an initialized ad service. In that second case,
        // action becomes initSdk's success callback and onNotReady its failure callback.
        if (isContentSdkOk) {
            action.invoke()
        } else if (ComponentManager.getInstance().getThirdAdService().isInitialized()) {
            initSdk(context, action, onNotReady)
        } else {
            initPangleContent(context)
            // Reports not-ready without waiting for initPangleContent's result. The caller's retry
            // then finds the ad service initialized, or triggers it again.
            onNotReady()
        }
    }
}

/**
 * Uses Kotlin interface delegation: every AdLoadCallback method is forwarded to the wrapped
 * holder, which must itself implement that interface.
 */
private class HolderAdLoadCallback(private val widget: DrawWidgetLoader.DrawWidgetHolder) : DrawAdProvider.AdLoadCallback by widget
