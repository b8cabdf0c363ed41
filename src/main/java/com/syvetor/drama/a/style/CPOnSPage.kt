/*
 * Shows an ad for a position either inside this translucent page or, for positions listed in
 * DramaTextProvider.optionsList, straight over whatever activity is on top. The launch functions
 * store the caller's listener in a shared companion field and start the page with the position and
 * close flags as intent extras. Once the container has been measured, initView reads those extras
 * back, sizes the container, builds an AdController3 and loads the ad. The page's listener then
 * finishes the page, relays events to the stored listener and reports each close through
 * DramaPopupReporter. preload sizes a detached FrameLayout the same way so an ad can be fetched
 * ahead of time.
 */
package com.syvetor.drama.a.style

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syvetor.basis.base.activity.BaseTransparentActivity
import com.syvetor.drama.R
import com.syvetor.drama.util.UserGroupTestManager
import unnamed.DismissibleActivity
import unnamed.AdController3
import unnamed.AdListener4
import unnamed.AdParams
import unnamed.CountedText
import unnamed.DramaPopupReporter
import unnamed.DramaTextProvider
import unnamed.StringDecoder
import unnamed.WindowCompatUtils

class CPOnSPage : BaseTransparentActivity(), DismissibleActivity {

    companion object {
        /**
         * Shared by every page instance and holding only the most recent launch's listener; pages
         * read it when a callback fires, so a later launch replaces it for earlier pages too.
         */
        private var aListenerAdapter: AdListener4? = null
        /**
         * Intent extra keys read back in initView; getBooleanExtra falls back to false when a flag
         * is absent.
         */
        private val POSITION_ID = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val CANNOT_CANCEL = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        private val AUTO_CLOSE = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Loads and shows the ad without opening this page.
        private fun openDirectly(
            context: Context,
            positionId: String,
            listener: AdListener4?
        ) {
            val params = AdParams().also {
                it.context = context
                it.positionId = positionId
            }
            // No page exists on this path, so ForwardingListener shows the ad on the top activity
            // once it is prepared.
            val controller = AdController3(params)
            controller.setListener(ForwardingListener(listener, controller))
            // A DramaAwareListener receives the controller before loading starts, so it can reach
            // it from any callback.
            if (listener is DramaAwareListener) {
                listener.setPlayer(controller)
            }
            controller.loadDefault()
        }

        fun launchCannotCancel(context: Context, positionId: String, listener: AdListener4?) {
            // Positions in the options list skip the page entirely, and the listener is then not
            // stored in the shared field.
            if (DramaTextProvider.optionsList.contains(positionId)) {
                openDirectly(context, positionId, listener)
                return
            }

            // Set before startActivity because the page's callbacks read this field rather than
            // anything passed in the intent.
            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, true)
            context.startActivity(intent)
            // Suppresses the opening animation, paired with the override in finish; skipped when
            // the context has no activity behind it.
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        /**
         * Same as launchCannotCancel but with the cannot-cancel flag false, so a tap on the
         * background closes the page once the ad view is ready.
         */
        fun launch(context: Context, positionId: String, listener: AdListener4?) {
            if (DramaTextProvider.optionsList.contains(positionId)) {
                openDirectly(context, positionId, listener)
                return
            }

            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun launchAutoClose(context: Context, positionId: String, listener: AdListener4?) {

            if (DramaTextProvider.optionsList.contains(positionId)) {
                openDirectly(context, positionId, listener)
                return
            }

            aListenerAdapter = listener
            val intent = Intent(context, CPOnSPage::class.java)
            intent.putExtra(POSITION_ID, positionId)
            intent.putExtra(CANNOT_CANCEL, false)
            // Makes the page close as soon as the video finishes instead of waiting for a tap.
            intent.putExtra(AUTO_CLOSE, true)
            context.startActivity(intent)
            ActivityUtils.getActivityByContext(context)?.overridePendingTransition(0, 0)
        }

        fun preload(context: Context, positionId: String) {
            val params = AdParams().also {
                it.context = context
                it.positionId = positionId
            }

            // Width is the full screen width in the test group and 77% of it otherwise, while
            // height is always 77%; a 1080x2400 screen outside the test group gives 831x1848.
            val width = if (UserGroupTestManager.getInstance().isInTestGroup()) {
                ScreenUtils.getScreenWidth()
            } else {
                (ScreenUtils.getScreenWidth() * 0.77).toInt()
            }

            // Bounds are set directly on an unattached view to match the size initView gives the
            // page's container.
            val root = FrameLayout(context).apply {
                left = 0
                right = width
                top = 0
                bottom = (ScreenUtils.getScreenHeight() * 0.77).toInt()
            }
            params.container = root
            val controller = AdController3(params)
            controller.preloadIfEnabled()
        }

        /**
         * Used only by openDirectly; it passes each callback on to the caller's listener, which
         * may be null.
         */
        private class ForwardingListener(
            private val listener: AdListener4?,
            private val controller: AdController3
        ) : AdListener4() {

            override fun onAdShow() {
                super.onAdShow()
                listener?.onAdShow()
            }

            override fun onAdClick() {
                super.onAdClick()
                listener?.onAdClick()
            }

            override fun onAdPrepared() {
                super.onAdPrepared()
                listener?.onAdPrepared();
                // With no top activity the prepared ad is never shown and nothing else is
                // reported.
                val topActivity = ActivityUtils.getTopActivity()
                if (topActivity != null) {
                    controller.show(topActivity)
                }
            }

            override fun onAdClosed() {
                super.onAdClosed()
                listener?.onAdClosed()
            }

            override fun onAdError(error: String?) {
                super.onAdError(error)
                listener?.onAdError(error)
            }

            override fun onVideoFinished() {
                super.onVideoFinished()
                listener?.onVideoFinished()
            }

            override fun onAdPaused() {
                super.onAdPaused()
                listener?.onAdPaused()
            }

            override fun onAdResumed() {
                super.onAdResumed()
                listener?.onAdResumed()
            }

            override fun onAdViewReady() {
                super.onAdViewReady()
                listener?.onAdViewReady()
            }

            /**
             * The caller receives onAdFinished as onAdClosed.
             */
            override fun onAdFinished() {
                super.onAdFinished()
                listener?.onAdClosed()
            }

            override fun onAdFailed(error: CountedText?) {
                super.onAdFailed(error)
                listener?.onAdFailed(error)
            }
        }
    }

    /**
     * Callers subclass this to reach the controller; both launch paths set it before loadDefault.
     */
    open class DramaAwareListener : AdListener4() {
        private var player: AdController3? = null

        fun setPlayer(player: AdController3?) {
            this.player = player
        }

        fun getPlayer(): AdController3? {
            return player
        }
    }

    /**
     * Lazy so the lookup runs after the content view has been set.
     */
    private val ivClose by lazy {
        findViewById<View>(R.id.iv_close)
    }

    private var dramaA: AdController3? = null
    /**
     * Set by onVideoFinished so that the next onAdClosed is skipped once.
     */
    private var callOnVideoFinish = false
    private var callCloseTrack = false

    override fun layoutResID(): Int {
        return R.layout.gz_cp_on_s_page
    }

    override fun activityBackgroundColor(): Int {
        return R.color.color_00000000
    }

    override fun backgroundColor(): Int {
        return R.color.color_80000000
    }

    /**
     * Applied before the content view is set so the immersive window and black navigation bar take
     * effect from the first frame.
     */
    override fun initBeforeContentView() {
        super.initBeforeContentView()
        WindowCompatUtils.applyImmersive(this)
        BarUtils.setNavBarColor(this, ContextCompat.getColor(this, R.color.color_000000))
    }

    override fun initView() {
        val fl = findViewById<ViewGroup>(R.id.fl_container)

        // Stays hidden until the video finishes.
        ivClose.visibility = View.INVISIBLE
        // Runs after layout, since width and height are still 0 before that; a 1000x2000 container
        // outside the test group becomes 770x1540.
        fl.post {
            val width = if (UserGroupTestManager.getInstance().isInTestGroup()) {
                fl.width.toDouble()
            } else {
                fl.width * 0.77
            }

            val height = fl.height * 0.77
            fl.layoutParams.width = width.toInt()
            fl.layoutParams.height = height.toInt()
            fl.requestLayout()

            // Read inside the post, so positionId is null if the extra was never put.
            val positionId = intent.getStringExtra(POSITION_ID)
            val cannotCancel = intent.getBooleanExtra(CANNOT_CANCEL, false)
            val autoClose = intent.getBooleanExtra(AUTO_CLOSE, false)
            val adParams = AdParams().also {
                it.context = this
                it.positionId = positionId
                it.container = fl
            }
            dramaA = AdController3(adParams)
            dramaA?.setListener(object : AdListener4() {
                // Unlike openDirectly, the ad is shown in this page.
                override fun onAdPrepared() {
                    super.onAdPrepared()
                    dramaA?.show(this@CPOnSPage)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    // The close that follows a finished video is ignored once
                    if (callOnVideoFinish) {
                        callOnVideoFinish = false
                        return
                    }
                    callOnVideoFinish = false
                    finish()

                    // Every close path reports to DramaPopupReporter with the position taken from
                    // the controller's adParams2.
                    aListenerAdapter?.onAdClosed()
                    DramaPopupReporter.reportAdCloseState(
                        dramaA?.adParams2?.positionId,
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    )
                }

                override fun onAdError(error: String?) {
                    super.onAdError(error)
                    // Errors and failures finish the page and relay the error without a close
                    // report.
                    finish()

                    aListenerAdapter?.onAdError(error)
                }

                override fun onAdViewReady() {
                    super.onAdViewReady()
                    // Attached only once the ad view is ready, so earlier taps do nothing.
                    ivClose.setOnClickListener {
                        finish()

                        aListenerAdapter?.onAdClosed()
                        DramaPopupReporter.reportAdCloseState(
                            dramaA?.adParams2?.positionId,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }

                    if (!cannotCancel) {
                        // Child 0 of the content view is the inflated layout root, so a tap
                        // anywhere on it that no child consumes closes the page.
                        findViewById<ViewGroup>(android.R.id.content).getChildAt(0).setOnClickListener {
                            finish()

                            aListenerAdapter?.onAdClosed()
                            DramaPopupReporter.reportAdCloseState(
                                dramaA?.adParams2?.positionId,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                        }
                    }
                    aListenerAdapter?.onAdViewReady()
                }

                override fun onVideoFinished() {
                    super.onVideoFinished()
                    // After this flag is set, the ad's own close event is skipped; with autoClose
                    // the page finishes and reports the close here instead.
                    callOnVideoFinish = true
                    ivClose.visibility = View.VISIBLE
                    aListenerAdapter?.onVideoFinished()

                    if (autoClose) {
                        finish()

                        aListenerAdapter?.onAdClosed()
                        DramaPopupReporter.reportAdCloseState(
                            dramaA?.adParams2?.positionId,
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }

                override fun onAdFailed(error: CountedText?) {
                    super.onAdFailed(error)
                    finish()

                    aListenerAdapter?.onAdFailed(error)
                }
            })

            // Handed the controller before loadDefault, as in openDirectly.
            if (aListenerAdapter is DramaAwareListener) {
                (aListenerAdapter as DramaAwareListener).setPlayer(dramaA)
            }
            dramaA?.loadDefault()
        }
    }

    /**
     * Back does nothing, so the page closes only through ad callbacks, the close button or a
     * background tap.
     */
    override fun onBackPressed() {

    }

    override fun finish() {
        super.finish()
        // No exit animation, matching the zero transition used when launching.
        overridePendingTransition(0, 0)
    }


}
