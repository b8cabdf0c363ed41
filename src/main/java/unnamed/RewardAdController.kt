/*
 * Wraps a reward ad loader for one placement, turning the caller's AdParams into a loader setup
 * and relaying the loader's callbacks to params.listener. load() and show() first pass a disabled
 * check and a placement limiter inside LifecycleManager.runExclusive, keyed by placementId, then
 * ask adManager to reload or load. AdEventForwarder later calls releaseKey for that id when
 * loading succeeds or fails. While an ad is on screen, the controller's showing flag and the
 * forwarder's adRecord track it in AdDisplayStack so onAdClosed can remove it. For reward-video
 * ads, LifecycleManager's foreground flag is switched on show and off on close, judged each time
 * from getAdInfo().
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.global.AdSourceType

/**
 * @param params 广告参数
 */
class RewardAdController(params: AdParams) : AdComponent(params) {
    /**
     * True from onAdShow until the next onAdClosed; it guards the AdDisplayStack removal, so a
     * close with no prior show removes nothing.
     */
    private var showing = false
    /**
     * Built once from the constructor params; show(activity, adParams) passes a separate panel
     * built from its own adParams and leaves this one unchanged.
     */
    private val adManager = AdLoaderWrapper(
        params.context,
        TextWrapper(params.placementId),
        PanelState().apply {
            // 容器
            params.container?.let { container ->
                this.container = container
            }
            // 渲染
            params.viewFactory?.let { factory ->
                listener = Callback3 { viewType, activity, container, callback ->
                    buildAdView(factory, viewType, activity, container, callback)
                }
            }
            // If reading isPending throws, the panel keeps whatever default PanelState holds.
            try {
                isPending = params.isPending
            } catch (e: Throwable) {

            }
        },
        AdEventForwarder(
            params = params,
            controller = this,
        )
    )

    /**
     * Receives loader events and maps each one to the matching listener call, keeping the display
     * stack, the show count and the foreground flag in step with the ad.
     */
    private class AdEventForwarder(private val params: AdParams, private val controller: RewardAdController) : AdCallback {

        // The record pushed on show, kept so the same object can be removed on close.
        private var adRecord: ResourceKey? = null

        override fun onAdShow() {
            // Built from a fresh getAdInfo() snapshot and tagged with the caller's keyName; it may
            // be null, and push is called with it either way.
            adRecord = ResourceKey.fromObject(controller.getAdInfo())?.apply { keyName = params.keyName }
            AdDisplayStack.getInstance().push(adRecord)
            controller.showing = true
            controller.notifyRewardVideoStart()
            params.listener?.onAdShowing()
            // Counted per placementId on every show event, not on impression.
            ShowCountCache.getInstance().increaseShowCount(params.placementId)
        }

        override fun onAdVideoStart() {
            params.listener?.onAdStart()
        }

        override fun onAdVideoComplete() {
            params.listener?.onAdCompleted()
        }

        override fun onSkippedVideo() {
            params.listener?.onAdFinished()
        }

        override fun onAdWarning(info: ResultInfo?) {
        }

        override fun onAdInfo(info: AdCallbackInfo?) {
            // Any info callback is reported to the listener as a reward; the info itself is not
            // inspected.
            params.listener?.onAdRewarded()
        }

        // The reward event only ends the reward-video foreground state; the listener learns of the
        // reward through onAdInfo.
        override fun onAdReward() {
            controller.notifyRewardVideoEnd()
        }

        // Wraps the error in a CountedText, with the message as text and the code as count, before
        // passing it on; nothing happens without a listener.
        override fun onAdError(error: ResultInfo?) {
            params.listener?.let { listener ->
                val spec = CountedText().apply {
                    text = error?.message
                    count = error?.code!!
                }
                listener.onAdFailed(spec)
            }
        }

        override fun onAdImpression() {
            params.listener?.onAdShown()
        }

        override fun onAdClicked() {
            params.listener?.onAdClicked()
        }

        override fun onAdClosed() {
            // Only a close that follows a show clears the record, so repeated close events remove
            // it once.
            if (controller.showing) {
                adRecord?.let { record ->
                    AdDisplayStack.getInstance().remove(record)
                }
                controller.showing = false
            }
            // Runs even when no show was seen, so every close of a reward-video ad resets the
            // foreground flag.
            controller.notifyRewardVideoEnd()
            params.listener?.onAdDismissed()
        }

        override fun onAdFailed(msg: String?) {
            // Both load outcomes release the placementId key, pairing with the runExclusive calls
            // in load() and show().
            LifecycleManager.getInstance().releaseKey(params.placementId)
            params.listener?.onAdError(msg)
        }

        override fun onAdLoaded() {
            LifecycleManager.getInstance().releaseKey(params.placementId)
            params.listener?.onAdLoaded()
        }
    }

    /**
     * Disabled placements are rejected before the limiter is checked; either rejection posts
     * onAdError to the main thread and skips reload.
     */
    override fun load() {
        LifecycleManager.getInstance().runExclusive(params.placementId) {
            if (ComponentManager.getInstance().getAdProvider().isAdDisabled(params.placementId)) {
                ThreadUtils2.runOnMainThread {
                    params.listener?.onAdError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return@runExclusive
            }
            if (AdPlacementLimiter.getInstance().isBlocked(params.placementId)) {
                ThreadUtils2.runOnMainThread {
                    params.listener?.onAdError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return@runExclusive
            }
            adManager.reload()
        }
    }

    /**
     * Same gate as load(), but it ends in adManager.loadAd() rather than reload().
     */
    override fun show() {
        LifecycleManager.getInstance().runExclusive(params.placementId) {
            if (ComponentManager.getInstance().getAdProvider().isAdDisabled(params.placementId)) {
                ThreadUtils2.runOnMainThread {
                    params.listener?.onAdError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return@runExclusive
            }
            if (AdPlacementLimiter.getInstance().isBlocked(params.placementId)) {
                ThreadUtils2.runOnMainThread {
                    params.listener?.onAdError(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                return@runExclusive
            }
            adManager.loadAd()
        }
    }

    override fun show(activity: Activity?, adParams: AdParams) {
        // Clears any reward-video foreground state left by an earlier ad before showing; display()
        // and attachActivity() do the same.
        notifyRewardVideoEnd()
        // Rendering uses buildAdViewForActivity and the container from this call's adParams, not
        // from the constructor params.
        val panel = PanelState().apply {
            // 容器
            adParams.container?.let { container ->
                this.container = container
            }
            // 渲染
            adParams.viewFactory?.let { factory ->
                listener = Callback3 { viewType, activity, container, callback ->
                    buildAdViewForActivity(factory, viewType, activity, container, callback)
                }
            }
            try {
                isPending = adParams.isPending
            } catch (e: Throwable) {

            }
        }
        adManager.showAd(activity, panel)
    }

    override fun display(activity: Activity?) {
        notifyRewardVideoEnd()
        adManager.displayAd(activity)
    }

    override fun isReady(): Boolean {
        // False when no loader exists yet, because null == true is false.
        return adManager.adLoader?.isReady() == true
    }

    override fun resume() {
        adManager.resume()
    }

    override fun destroy() {
        adManager.destroy()
    }

    override fun cleanup() {
        adManager.cleanup()
    }

    override fun recycle() {
        adManager.recycle()
    }

    override fun attachActivity(activity: Activity?) {
        notifyRewardVideoEnd()
        adManager.attachActivity(activity)
    }

    /**
     * Assembles a new snapshot on each call; fields keep the AdInfo3 defaults when the loader or
     * the response is absent.
     */
    override fun getAdInfo(): AdInfo3 {
        val info = AdInfo3()
        adManager.adLoader?.let { loader ->
            info.platformName = loader.getSourceInfo()?.platformName
            info.priority = loader.getPriority()
            info.isAvailable = loader.isAvailable()
            info.category = loader.getStatistics().category
            info.author = loader.getStatistics().author
            info.title = loader.getStatistics().title
            info.detail = loader.getStatistics().description
        }
        adManager.adResponse?.let {
            info.sourceName = it.sourceName
            // Each listed AdSourceType maps to the AInfoAdSourceType of the same name, so
            // REWARD_VIDEO becomes AInfoAdSourceType.REWARD_VIDEO; a null sourceType leaves
            // info.sourceType unset.
            it.sourceType?.let { sourceType ->
                info.sourceType = when (sourceType) {
                    AdSourceType.ERROR -> AInfoAdSourceType.ERROR
                    AdSourceType.OTHER -> AInfoAdSourceType.OTHER
                    AdSourceType.REWARD_VIDEO -> AInfoAdSourceType.REWARD_VIDEO
                    AdSourceType.FULL_VIDEO -> AInfoAdSourceType.FULL_VIDEO
                    AdSourceType.FEED -> AInfoAdSourceType.FEED
                    AdSourceType.INTERACTION -> AInfoAdSourceType.INTERACTION
                    AdSourceType.SPLASH -> AInfoAdSourceType.SPLASH
                    AdSourceType.BANNER -> AInfoAdSourceType.BANNER
                    AdSourceType.NOTIFICATION -> AInfoAdSourceType.NOTIFICATION
                }
            }
        }
        return info
    }

    private fun notifyRewardVideoStart() {
        // Example: a response whose sourceType is REWARD_VIDEO sets foreground to true, while FEED
        // or a missing response leaves it untouched.
        if (getAdInfo().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            LifecycleManager.getInstance().setForeground(true)
        }
    }

    private fun notifyRewardVideoEnd() {
        if (getAdInfo().sourceType == AInfoAdSourceType.REWARD_VIDEO) {
            LifecycleManager.getInstance().setForeground(false)
        }
    }

}

/**
 * Creates the view with AdViewBuilder from the given context, container and factory and returns
 * its build() result, which may be null.
 */
private fun buildAdView(
    factory: AdViewFactory,
    viewType: Int,
    context: Context,
    container: ViewGroup,
    callback: NativeAdPresenter<*>
): AdView2? {
    return AdViewBuilder(
        context,
        container,
        factory
    ).build()
}

/**
 * Same construction as buildAdView, used by panels built in show(activity, adParams).
 */
private fun buildAdViewForActivity(
    factory: AdViewFactory,
    viewType: Int,
    context: Context,
    container: ViewGroup,
    callback: NativeAdPresenter<*>
): AdView2? {
    return AdViewBuilder(
        context,
        container,
        factory
    ).build()
}
