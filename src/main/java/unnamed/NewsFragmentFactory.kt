/*
 * Builds news-feed fragments through the DPSdk widget factory and wraps its listeners so that
 * content events also send reports tagged with a ContentConfig. Each create method sets up
 * DPWidgetNewsParams, asks the factory for a widget, sends one report, and returns the widget's
 * fragment. NewsListenerWrapper and AdListenerWrapper sit between the SDK and an inner listener.
 * Most callbacks just forward, while share, item click, the first refresh finish and ad show add
 * their own handling. The wrappers hold the caller's config object, and AdListenerWrapper writes a
 * sourceId into it when an ad is shown.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPNativeData
import com.bytedance.sdk.dp.IDPNewsListener
import com.talratra.guang.content.base.model.ContentConfig

class NewsFragmentFactory {

    /**
     * Multi-tab feed. The news listener wraps an empty IDPNewsListener, so only the wrapper's own
     * reporting and share handling have an effect. Ads get a plain empty IDPAdListener, so ad
     * shows are not reported here. The creation report goes out as soon as the fragment exists,
     * before it is attached or displayed.
     */
    fun createNewsTabs2(config: ContentConfig): Fragment {
        val fragment = DPSdk.factory().createNewsTabs((DPWidgetNewsParams.obtain().listener(
            NewsListenerWrapper(config, object : IDPNewsListener() {})
        )).adListener(object : IDPAdListener() {})).fragment
        val report = ReportKit.create(StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )).withContent(config)
        report.send()
        return fragment
    }

    /**
     * Single-channel feed limited to categoryId, with the refresh animation on. Unlike
     * createNewsTabs2, ads go through AdListenerWrapper, so ad shows are reported. Both wrappers
     * get the same config instance, so a sourceId set on ad show is seen by later news reports.
     */
    fun createNewsOneTab2(categoryId: String, config: ContentConfig): Fragment {
        val fragment = DPSdk.factory().createNewsOneTab((DPWidgetNewsParams.obtain().channelCategory(categoryId).showRefreshAnim(
            true)).listener(NewsListenerWrapper(config, object : IDPNewsListener() {})).adListener(
            AdListenerWrapper(
                config,
                object : IDPAdListener() {}
            )
        )).fragment
        val report = ReportKit.create(StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )).withContent(config)
        report.send()
        return fragment

    }

    /**
     * 内容Listener包装类
     */
    class NewsListenerWrapper(var config: ContentConfig, var newsListener: IDPNewsListener) :
        IDPNewsListener() {
        /**
         * 刷新曝光只需要采集第一次
         */
        private var refresh = true

        /**
         * Returns true on every path, even when p0 is null or reading it throws, and never calls
         * newsListener. A value that is not a String makes the cast throw. The catch block
         * swallows that, so AppHelper.share is skipped and no error reaches the SDK.
         */
        override fun onDPNewsClickShare(p0: MutableMap<String, Any>?): Boolean {
            try {
                if (p0 != null) {
                    // The title entry is read first, but share takes the other entry as its first
                    // argument and the title as its second.
                    val title = p0[StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )]
                    AppHelper.share(p0[StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )] as String?, title as String?)
                }
            } catch (ignore: Exception) {
            }
            //拦截，自己写分享内容
            return true
        }

        /**
         * This callback and the plain ones below pass their arguments unchanged to newsListener.
         * Where the SDK expects a value, as in onDPNewsFilter and onDPStickView, they return the
         * inner listener's result as is, null included.
         */
        override fun onDPNewsDetailEnter(p0: MutableMap<String, Any>?) {
            newsListener.onDPNewsDetailEnter(p0)
        }

        override fun onDPNewsDetailExit(p0: MutableMap<String, Any>?) {
            newsListener.onDPNewsDetailExit(p0)
        }

        override fun onDPNewsDetailExitOnce(p0: MutableMap<String, Any>?) {
            newsListener.onDPNewsDetailExitOnce(p0)
        }

        override fun onDPNewsDetailLoad() {
            newsListener.onDPNewsDetailLoad()
        }

        override fun onDPNewsFavor(p0: MutableMap<String, Any>?, p1: IDPNativeData?) {
            newsListener.onDPNewsFavor(p0, p1)
        }

        override fun onDPNewsFilter(p0: MutableList<MutableMap<String, Any>>?): MutableList<Long>? {
            return newsListener.onDPNewsFilter(p0)
        }

        override fun onDPNewsItemClick(p0: MutableMap<String, Any>?) {

            // Reporting runs before newsListener is called. If either report call throws, the
            // inner listener never sees the click.
            ReportKit.create(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )).withContent(config).send()
            // This is a second report per click, made separately from the ReportKit report above.
            ItemClickReporter.report(config)
            newsListener.onDPNewsItemClick(p0)

        }

        override fun onDPNewsLike(p0: MutableMap<String, Any>?, p1: IDPNativeData?) {
            newsListener.onDPNewsLike(p0, p1)
        }

        override fun onDPNewsOtherA(p0: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherA(p0)
        }

        override fun onDPNewsOtherB(p0: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherB(p0)
        }

        override fun onDPNewsOtherC(p0: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherC(p0)
        }

        override fun onDPNewsOtherD(p0: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherD(p0)
        }

        override fun onDPNewsOtherE(p0: MutableMap<String, Any>?) {
            newsListener.onDPNewsOtherE(p0)
        }

        override fun onDPNewsScrollTop(p0: MutableMap<String, Any>?) {
            newsListener.onDPNewsScrollTop(p0)
        }

        override fun onDPNewsVideoDetailOrientation(p0: MutableMap<String, Any>?) {
            newsListener.onDPNewsVideoDetailOrientation(p0)
        }

        override fun onDPRefreshFinish() {
            //刷新返回
            if (refresh) {
                // The flag is cleared before the report is built, so only the first
                // onDPRefreshFinish of this wrapper instance reports. Each create call makes a new
                // wrapper, so this happens once per fragment. For example, three refreshes give
                // one report and three forwarded calls.
                refresh = false
                val report = ReportKit.create(StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                )).withContent(config)
                report.send()
            }
            // This call is outside the flag check, so newsListener is told about every refresh
            // finish.
            newsListener.onDPRefreshFinish()
        }

        override fun onDPRefreshStart() {
            newsListener.onDPRefreshStart()
        }

        override fun onDPRelatedNewsClick(p0: MutableMap<String, Any>?) {
            newsListener.onDPRelatedNewsClick(p0)
        }

        override fun onDPStickView(p0: Context, p1: ViewGroup?): View? {
            return newsListener.onDPStickView(p0, p1)
        }

        override fun onDPVideoContinue(p0: MutableMap<String, Any>?) {
            newsListener.onDPVideoContinue(p0)
        }

        override fun onDPVideoOver(p0: MutableMap<String, Any>?) {
            newsListener.onDPVideoOver(p0)
        }

        override fun onDPVideoPause(p0: MutableMap<String, Any>?) {
            newsListener.onDPVideoPause(p0)
        }

        override fun onDPVideoPlay(p0: MutableMap<String, Any>?) {
            newsListener.onDPVideoPlay(p0)
        }
    }

    /**
     * For the callbacks it passes on, it calls the IDPAdListener base method first and then the
     * inner adListener. Only the config is kept as state, and onDPAdShow changes it.
     */
    class AdListenerWrapper(var config: ContentConfig, var adListener: IDPAdListener) :
        IDPAdListener() {
        override fun onDPAdClicked(p0: MutableMap<String, Any>?) {
            super.onDPAdClicked(p0)
            adListener.onDPAdClicked(p0)
        }

        override fun onDPAdFillFail(map: MutableMap<String, Any>?) {
            super.onDPAdFillFail(map)
            adListener.onDPAdFillFail(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Runs only for a non-null map. String plus map appends the map's toString, so an
                // entry a with value 1 adds {a=1}.
                val message = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + map
            }
        }

        override fun onDPAdPlayComplete(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayComplete(p0)
            adListener.onDPAdPlayComplete(p0)
        }

        override fun onDPAdPlayContinue(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayContinue(p0)
            adListener.onDPAdPlayContinue(p0)
        }

        override fun onDPAdPlayPause(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayPause(p0)
            adListener.onDPAdPlayPause(p0)
        }

        override fun onDPAdPlayStart(p0: MutableMap<String, Any>?) {
            super.onDPAdPlayStart(p0)
            adListener.onDPAdPlayStart(p0)
        }

        override fun onDPAdRequest(map: MutableMap<String, Any>?) {
            super.onDPAdRequest(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + map
            }
        }

        override fun onDPAdRequestFail(code: Int, msg: String?, map: MutableMap<String, Any>?) {
            super.onDPAdRequestFail(code, msg, map)
            adListener.onDPAdRequestFail(code, msg, map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // The text is built in this order: prefix, map, separator, code, separator, msg. A
                // null msg is appended as the text null, so code 5 with msg null ends in 5, a
                // separator, then null.
                val message = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + map + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code + StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + msg
            }
        }

        override fun onDPAdRequestSuccess(map: MutableMap<String, Any>?) {
            super.onDPAdRequestSuccess(map)
            adListener.onDPAdRequestSuccess(map)
            if (map != null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(
                    byteArrayOf(), byteArrayOf()
                ) + map
            }
        }

        /**
         * The report is created before p0 is read. content is the same object as config, not a
         * copy.
         */
        override fun onDPAdShow(p0: MutableMap<String, Any>?) {
            super.onDPAdShow(p0)
            adListener.onDPAdShow(p0)
            val report = ReportKit.create(StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ))
            val content = config
            if (p0 != null) {
                val sourceId = p0.get(
                    StringDecoder.decode(
                        byteArrayOf(), byteArrayOf()
                    )
                )
                // sourceId is replaced only when the entry is a String. If the key is missing or
                // holds another type, the config keeps whatever sourceId it already had.
                if (sourceId is String) {
                    content.sourceId = sourceId
                }
            }
            // withContent runs after the sourceId update, so it gets the config with the new
            // value.
            report.withContent(content).send()
        }
    }

}
