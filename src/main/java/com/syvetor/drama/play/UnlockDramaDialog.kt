/*
 * Shows a modal prompt for unlocking an episode and reports how it closed by running one of
 * several caller-supplied Runnables after dismissal. Each exit path (open button, close button,
 * back press, countdown timeout) stores its Runnable in `runnable` before dismissing, and
 * callDismiss stops the timer and runs whatever was stored. Callers set the Runnable fields and
 * flags before calling show(dramaItem, episode, style_2), which records the style that picks the
 * layout and texts. After the dialog is shown, an optional auto-open countdown starts, with its
 * length taken from the DataCenter ad config; pauseOpenTimber and resumeOpenTimber freeze and
 * continue it.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import unnamed.DramaItem2
import unnamed.StringDecoder

class UnlockDramaDialog(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Action for the most recent exit path, run from callDismiss; it stays set until another path
     * overwrites it, and null means nothing runs.
     */
    private var runnable: Runnable? = null
    /**
     * Read in onStart: null leaves canGetMoneyTv untouched, an empty string selects fixed text,
     * and any other value is embedded in HTML text.
     */
    var addBalance: String? = null
    /**
     * Read only in init, so it must be set before the dialog is first shown to take effect.
     */
    var enableBackPressedCancel: Boolean = false

    /**
     * Lazy lookups cache their first result, and some ids exist only in some layouts, so each use
     * goes through a null-safe call.
     */
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvSubTitle by lazy { findViewById<TextView>(R.id.tv_sub_title) }
    private val tvUnlockitle by lazy { findViewById<TextView>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView>(R.id.tv_title_content) }
    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView>(R.id.iv_lottie_animation_view) }
    private val timberTv by lazy { findViewById<TextView>(R.id.timber_tv) }
    private val canGetMoneyTv by lazy { findViewById<TextView>(R.id.tv_can_get_money) }

    private val tvUnlockTitle1 by lazy { findViewById<TextView>(R.id.tv_unlock_title1) }
    private val tvUnlockTitle2 by lazy { findViewById<TextView>(R.id.tv_unlock_title2) }
    private val ivOpen by lazy { findViewById<ImageView>(R.id.iv_open) }

    private var dramaItem: DramaItem2? = null
    private var episode: DramaItem2.Episode? = null
    private var isEnableStartOpenTimber = false
    /**
     * Ticks counted so far; countDownTotalSecond is the full length in seconds.
     */
    private var countDownSecond = 0.0
    private var countDownTotalSecond = 0.0
    /**
     * While true, interval ticks still arrive but are ignored, so elapsed time stops advancing.
     */
    private var pauseOpenCountDown = false

    private var openTimberDisposable: Disposable? = null;
    /**
     * Chooses the layout and texts: 2, 3, 4 and 8 are special, and any other value uses the
     * default.
     */
    private var style_2 = 1

    // Ticks once per second; when the countdown reaches zero the dialog closes with the timeout action
    private fun startOpenTimber() {
        // Reset so a restarted countdown runs its full length again.
        countDownSecond = 0.0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""

        openTimberDisposable =
            Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {

                    if (!pauseOpenCountDown) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownSecond
                        // With a total of 5, ticks show 4, 3, 2, 1 and then 0, which closes the
                        // dialog on the fifth tick; toInt truncates, so a total of 5.5 first shows
                        // 4.
                        val second = (countDownTotalSecond - 1 - countDownSecond).toInt()
                        timberTv?.setText(
                            "${second}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                        if (second <= 0) {
                            // Disposed before dismissing so no later tick can run this block
                            // again.
                            openTimberDisposable?.dispose()
                            runnable = openTimeOutRunnable
                            dismiss()
                        } else {
                            ++countDownSecond
                        }
                    }
                }
    }

    /**
     * Stops any running countdown and fires the stored exit action; if no exit path set runnable,
     * nothing extra runs.
     */
    override fun callDismiss() {
        super.callDismiss()

        openTimberDisposable?.dispose()
        runnable?.run()
    }

    fun checkStartOpenTimber() {
        if (isEnableStartOpenTimber) {
            // If the config is null, countDownTotalSecond keeps its previous value, which starts
            // at 0 and so hides the timer.
            DataCenter.fetchInstance().fetchFastAdConfig {
                it?.run {
                    countDownTotalSecond = redPacketAutoOpenSec
                }

                if (countDownTotalSecond > 0) {
                    // The countdown is started inside this block, so it never runs when the chosen
                    // layout has no timber_tv view.
                    timberTv?.run {
                        visibility = View.VISIBLE
                        setText(
                            "${countDownTotalSecond.toInt()}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )

                        startOpenTimber()
                    }
                } else {
                    timberTv?.run {
                        visibility = View.GONE
                    }
                }
            }
        } else {
            // With the timer disabled the view is hidden and no countdown is started.
            timberTv?.run {
                visibility = View.GONE;
            }
        }
    }

    fun enableStartOpenTimber(enable: Boolean) {
        isEnableStartOpenTimber = enable
    }

    override fun getLayoutResource(): Int {
        // Maps style 2, 3 and 4 to their matching layouts and style 8 to the dialog7 layout; every
        // other value falls back to the base layout.
        return if (style_2 == 2) {
            R.layout.gz_drama_un_lock_drama_dialog2
        } else if (style_2 == 3) {
            R.layout.gz_drama_un_lock_drama_dialog3
        } else if (style_2 == 4) {
            R.layout.gz_drama_un_lock_drama_dialog4
        }else if (style_2 == 8) {
            R.layout.gz_drama_un_lock_drama_dialog7
        }
        else {
            R.layout.gz_drama_un_lock_drama_dialog
        }
    }

    override fun init() {
        super.init()

        // When not cancelable, a back press still sets backPressedRunnable in onBackPressed but
        // does not close the dialog.
        if (enableBackPressedCancel) {
            setCancelable(true)
        } else {
            setCancelable(false)
        }

        // Touches outside never dismiss, so only the listed exit paths pick a callback.
        setCanceledOnTouchOutside(false)

        // Fills the texts for the chosen style; style 8 also swaps the open button's image.
        if (style_2 == 2) {
            tvUnlockTitle1?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            tvUnlockTitle2?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            tvSubTitle?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (style_2 == 3) {
            tvUnlockTitle1?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            tvUnlockTitle2?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (style_2 == 4) {
            tvTitle?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            tvSubTitle?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        } else if (style_2 == 8) {
            tvUnlockTitle1?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            tvUnlockTitle2?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            tvSubTitle?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            ivOpen?.run {
                setImageResource(R.drawable.drama_unlock_drama_dialog_open7)
            }
        }else {
            tvUnlockTitle1?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            tvUnlockTitle2?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }

            tvSubTitle?.run {
                setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            }
        }

        // Open and close each record their callback first, so callDismiss runs the matching one.
        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable;
            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable;
            dismiss()
        }

        // Runs the member callback at once without dismissing; clearing runnable means a later
        // dismiss runs nothing unless another path sets it.
        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            runnable = null;
            gotoMemberRunnable?.run()
        }

        // The ticket value arrives through a callback and is written into the unlock title
        // whenever it is delivered.
        DataCenter.fetchInstance().getGlobalAdAwardTicket {
            tvUnlockitle?.run {
                setText("${it}")
            }
        }
    }

    override fun onBackPressed() {
        runnable = backPressedRunnable;
        super.onBackPressed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        var name = dramaItem?.getVideoUrl()
        // A name of exactly 8 characters is kept whole; a 10-character name becomes its first 7
        // characters plus a fixed suffix.
        if (name != null && name.length > 8) {
            name = name.substring(0, 7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (addBalance != null) {
            // An empty string and any other non-null value produce different texts, and the result
            // is parsed as HTML.
            val sInput = if (addBalance == "") {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            canGetMoneyTv?.setText(Html.fromHtml(sInput))
            canGetMoneyTv?.visibility = View.VISIBLE
        }
        // Title content is the possibly shortened name, a space, then the episode name.
        tvTitleContent?.setText(name + " " + episode?.episodeName)
    }

    fun pauseOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        // Only sets the flag; the interval keeps running, and resumeOpenTimber continues from the
        // same elapsed count.
        pauseOpenCountDown = true
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    fun resumeOpenTimber() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
        pauseOpenCountDown = false
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countDownTotalSecond + ""
    }

    /**
     * Exit callbacks set by the caller; any left null is skipped because the stored runnable is
     * invoked with a null-safe call.
     */
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null
    var openTimeOutRunnable: Runnable? = null
    var backPressedRunnable: Runnable? = null

    fun show(dramaItem: DramaItem2?, episode: DramaItem2.Episode?, style_2: Int) {
        // getLayoutResource, init and onStart read these fields, so they are assigned before
        // show().
        this.dramaItem = dramaItem
        this.episode = episode
        this.style_2 = style_2
        show()
        // Called after show() so the lazy view lookups run once the layout is in place and do not
        // cache a missing view.
        checkStartOpenTimber();
    }
}
