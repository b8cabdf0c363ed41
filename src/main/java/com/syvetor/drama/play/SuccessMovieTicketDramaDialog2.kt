/*
 * Shows a non-cancelable result dialog for a ticket balance. It picks its title and one of two
 * award layouts from the ticketBalance flags and the balance callback, and can close itself after
 * three seconds. bindViews looks up and prepares the views, onStart fills them and may start the
 * countdown, and reset and onDismissing measure the visible award images into window bounds. Those
 * bounds are shared state: reset passes them to DramaBalanceView when vipActive is set, and
 * onDismissing passes them to whichever result callback was chosen. The go button, the close
 * button and the countdown only choose that callback and dismiss; onDismissing delivers it.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.DimenUtils
import unnamed.PermissionRequestDialog
import unnamed.StringDecoder

/**
 * Back press and outside touches are disabled in bindViews, so within this class dismissal starts
 * from the go button, the close button or the countdown.
 */
class SuccessMovieTicketDramaDialog2(activity: Activity) : PermissionRequestDialog(activity) {
    /**
     * Set just before dismissal. onDismissing calls it with expBounds first and moveTicketBounds
     * second. It stays null if neither button nor the countdown set it.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null
    /**
     * The lookup is deferred until first access, and lazy caches the result, so a null found at
     * that moment stays null.
     */
    private val expBalanceGroupLazy = lazy { findViewById<Group?>(R.id.g_exp_balance) }
    private val expGroupLazy = lazy { findViewById<Group?>(R.id.g_exp) }

    private val expGroup
        get() = expGroupLazy.value

    private val expBalanceGroup
        get() = expBalanceGroupLazy.value

    private var container: ViewGroup? = null
    private var successOverTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var moveTicketImage2: ImageView? = null
    private var expNumText: TextView? = null
    private var expNum2Text: TextView? = null
    private var balanceNum: TextView? = null
    private var balanceUnit: TextView? = null
    private var expUnit: TextView? = null
    private var expUnit2: TextView? = null
    private var ticketTitle: TextView? = null
    private var balanceDesc: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    private var goText: TextView? = null
    /**
     * Window bounds as [x, y, width, height] from measureRect, or null when the measured view had
     * no size yet.
     */
    private var expBounds: IntArray? = null
    private var moveTicketBounds: IntArray? = null

    /**
     * Kept so that both a restart and dismissal can stop the running countdown.
     */
    private var countdownDisposable: Disposable? = null

    /**
     * Looks up every view, sets fixed texts and wires the two buttons; the views stay null if the
     * layout lacks an id, and the safe calls below then skip them.
     */
    override fun bindViews() {
        super.bindViews()

        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnit = findViewById<TextView>(R.id.tv_exp_unit)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expUnit2 = findViewById<TextView>(R.id.tv_exp_unit2)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById<TextView>(R.id.tv_balance_unit)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        ticketTitle = findViewById(R.id.tv_tickect_title)
        balanceDesc = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById<TextView>(R.id.auto_close_time_tv)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        balanceView = findViewById(R.id.drama_balance_view)
        // Makes the balance view display only; this dialog drives it through show and visibility.
        balanceView?.setInteractive(false)
        aniContainer = findViewById(R.id.fl_ani)
        goText = findViewById<TextView>(R.id.iv_go)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        goText?.setOnClickListener {
            onGoClick(it)
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            onCloseClick(it)
        }
        // The drawables are assigned in code, so they override whatever the layout declares for
        // these three images.
        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    /**
     * Measures the bounds before showing balanceView, so the animation gets the current positions
     * of whichever award layout is visible. With both groups hidden, the stored bounds are left
     * untouched.
     */
    override fun reset() {
        super.reset()
        val expBalanceGroup = expBalanceGroup
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                moveTicketBounds = if (it.width > 0 && it.height > 0) measureRect(it) else null
            }

            redPocketImage?.let {
                expBounds = if (it.width > 0 && it.height > 0) measureRect(it) else null
            }
        }

        // Example: an awardBalance of 0 in onStart leaves only expGroup visible, so
        // moveTicketBounds comes from moveTicketImage2 and expBounds keeps its previous value.
        if (expBalanceGroup?.visibility != View.VISIBLE && expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                moveTicketBounds = if (it.width > 0 && it.height > 0) measureRect(it) else null
            }
        }
        // With no ticketBalance, or with vipActive false, the animation is skipped, but the bounds
        // measured above are still stored.
        val helper = ticketBalance ?: return
        if (!helper.vipActive) return
        aniContainer?.let {
            balanceView?.show(
                it, moveTicketBounds, expBounds, helper
            )
        }
    }

    @SensorsDataInstrumented
    private fun onGoClick(v: View) {
        // Set before dismissing so that onDismissing, which invokes resultCallback, reports the go
        // action. Unlike close, it calls super.dismiss directly.
        resultCallback = onGoAction
        balanceView?.visibility = View.INVISIBLE
        super.dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    @SensorsDataInstrumented
    private fun onCloseClick(v: View) {
        balanceView?.visibility = View.INVISIBLE
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    override fun onDismissing() {
        // Stopped first so that a late tick cannot call dismissWithResult again during this
        // dismissal.
        countdownDisposable?.dispose()
        // Measured again because the visible award layout may have changed since reset ran.
        val expBalanceGroup = expBalanceGroup
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let {
                moveTicketBounds = if (it.width > 0 && it.height > 0) measureRect(it) else null
            }

            redPocketImage?.let {
                expBounds = if (it.width > 0 && it.height > 0) measureRect(it) else null
            }
        }

        if (expBalanceGroup?.visibility != View.VISIBLE && expGroup?.visibility == View.VISIBLE) {
            moveTicketImage2?.let {
                moveTicketBounds = if (it.width > 0 && it.height > 0) measureRect(it) else null
            }
        }
        // Either array may be null when its image had zero size or its group was never visible.
        resultCallback?.invoke(expBounds, moveTicketBounds)
        super.onDismissing()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val helper = ticketBalance ?: return
        // The auto-close countdown only runs when adWatched is true; otherwise its text is hidden
        // and the dialog waits for a button.
        if (helper.adWatched) {
            autoCloseTimeText?.let {
                it.visibility = View.VISIBLE
                startCountdown()
            }
        } else {
            autoCloseTimeText?.visibility = View.GONE
        }
        // The product of totalEpisodes and the callback value is converted with toInt and then
        // appended to the decoded prefix.
        DataCenter.getInstance().getEpisodeBalanceAward {
            balanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                (helper.currentDrama.totalEpisodes * it).toInt() + ""
        }
        // vipActive is checked before isOver, so it wins when both are true. The vip branch and
        // the default branch use the same 205 by 40 title image. The isOver branch uses the 175
        // wide image and also shows successOverTitleImage.
        if (helper.vipActive) {
            titleImage?.let { image ->
                image.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_205)
                image.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                image.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                // requestLayout is needed because the existing layoutParams were changed in place.
                image.requestLayout()

            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.INVISIBLE
        } else if (helper.isOver) {
            titleImage?.let { image ->
                image.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_175)
                image.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                image.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                image.requestLayout()
            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.let { image ->
                image.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_205)
                image.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                image.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                image.requestLayout()

            }
            goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            successOverTitleImage?.visibility = View.INVISIBLE
        }
        // Switches between the two award layouts by awardBalance. Zero or less shows expGroup with
        // moveTicketImage2, and any larger value shows expBalanceGroup with moveTicketImage and
        // redPocketImage. These visibilities decide which images reset and onDismissing measure.
        DataCenter.getInstance().fetchBalanceInfo {
            if (helper.awardBalance <= 0) {
                moveTicketImage?.visibility = View.INVISIBLE
                redPocketImage?.visibility = View.INVISIBLE
                balanceNum?.visibility = View.INVISIBLE
                balanceUnit?.visibility = View.INVISIBLE
                ticketTitle?.visibility = View.INVISIBLE
                expBalanceGroup?.visibility = View.INVISIBLE

                expUnit?.visibility = View.INVISIBLE
                expNumText?.visibility = View.INVISIBLE
                expGroup?.visibility = View.VISIBLE
                moveTicketImage2?.visibility = View.VISIBLE
                expNum2Text?.visibility = View.VISIBLE
                expUnit2?.visibility = View.VISIBLE
            } else {
                ticketTitle?.visibility = View.INVISIBLE
                moveTicketImage2?.visibility = View.INVISIBLE
                expGroup?.visibility = View.INVISIBLE
                expNum2Text?.visibility = View.INVISIBLE
                expUnit2?.visibility = View.INVISIBLE

                expBalanceGroup?.visibility = View.VISIBLE
                moveTicketImage?.visibility = View.VISIBLE
                redPocketImage?.visibility = View.VISIBLE
                balanceNum?.visibility = View.VISIBLE
                balanceUnit?.visibility = View.VISIBLE
                expUnit?.visibility = View.VISIBLE
                expNumText?.visibility = View.VISIBLE
            }

            // Both layouts get their texts whichever one is visible, so a later switch needs no
            // refill.
            expNum2Text?.text = "+" + helper.awardExp
            expNumText?.text = "+" + helper.userId
            expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            balanceNum?.text = "+" + helper.awardExp
            balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Disposing any earlier subscription keeps at most one timer dismissing the dialog.
        countdownDisposable?.dispose()
        // interval(0, 1, SECONDS) emits 0 at once and then one value per second on an io thread;
        // observeOn moves each tick to the main thread so the TextView can be updated.
        countdownDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(::onCountdownTick)
    }

    // Shows the remaining seconds and closes the dialog once three ticks have passed
    private fun onCountdownTick(count: Long) {
        // Trace: ticks 0, 1, 2 and 3 show 3, 2, 1 and 0. Tick 3, about three seconds after the
        // start, disposes the timer and dismisses.
        autoCloseTimeText?.text = (3 - count).toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (count >= 3) {
            countdownDisposable?.dispose()
            dismissWithResult()
        }
    }

    /**
     * Shared by the close button and the countdown, so both report onCloseAction to onDismissing.
     */
    private fun dismissWithResult() {
        resultCallback = onCloseAction
        super.dismiss()
    }

    /**
     * Returns [x, y, width, height] with x and y taken from getLocationInWindow. For example, a
     * 120 by 80 view at window position (40, 300) gives [40, 300, 120, 80]. A zero width or height
     * gives null.
     */
    private fun measureRect(view: View): IntArray? {
        val location = IntArray(2)
        var bounds: IntArray? = null
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            bounds = intArrayOf(
                location[0],
                location[1],
                view.width,
                view.height,
            )
        }
        return bounds
    }

    /**
     * The layout resource supplied to the base dialog; each id looked up in bindViews and in the
     * lazy group properties is expected to come from it.
     */
    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog2
    }

}
