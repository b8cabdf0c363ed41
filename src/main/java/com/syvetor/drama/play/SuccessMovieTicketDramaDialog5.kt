/*
 * Shows a non-cancelable result dialog with reward figures and reports where its reward icons sit
 * on screen when it closes. initViews binds the views and the two buttons. onStart reads
 * ticketBalance and picks the title, the go-button text, an optional auto-close countdown, and
 * which of two reward layouts is visible: balance plus experience, or experience only.
 * applyTicketState and onDismissing both measure the visible icons into ticketBounds and
 * expBalanceBounds; the first uses them to start the DramaBalanceView, the second passes them to
 * resultCallback. The buttons and the countdown store onGoAction or onCloseAction as that callback
 * before dismissing.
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
import com.syvetor.drama.util.UserUtil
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

class SuccessMovieTicketDramaDialog5(activity: Activity) : PermissionRequestDialog(activity) {
    private var goText: TextView? = null
    private var overTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var balanceNumText: TextView? = null
    private var redPocketImage: ImageView? = null
    private var balanceUnitText: TextView? = null
    private var ticketTitleText: TextView? = null
    private var balanceDescText: TextView? = null
    /**
     * Resolved through findViewById on first access, so it must not be read before the layout is
     * set. It is first read in onStart, applyTicketState or onDismissing.
     */
    private val expBalanceGroup: Group? by lazy { findViewById(R.id.g_exp_balance) }
    private var expUnit2Text: TextView? = null
    private var expNum2Text: TextView? = null
    private var moveTicketImage2: ImageView? = null
    private val expGroup: Group? by lazy { findViewById(R.id.g_exp) }
    private var expUnitText: TextView? = null
    private var expNumText: TextView? = null
    private var moveTicketImage: ImageView? = null
    private var autoCloseTimeText: TextView? = null
    private var container: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null
    private var aniContainer: ViewGroup? = null
    /**
     * Holds window bounds as [x, y, width, height] from getViewBounds, or null if the view had no
     * size when it was measured.
     */
    private var expBalanceBounds: IntArray? = null
    private var ticketBounds: IntArray? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Stays null until a button or the countdown stores onGoAction or onCloseAction. A dismiss
     * from any other path invokes nothing in onDismissing.
     */
    private var resultCallback: ((balanceBounds: IntArray?, ticketBounds: IntArray?) -> Unit)? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog5
    }

    override fun initViews() {
        super.initViews()
        // With both flags off, back and outside taps do nothing, so the dialog closes only through
        // the close button, the go button or the countdown.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect)
        moveTicketImage2 = findViewById(R.id.iv_move_tickect2)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        expNumText = findViewById(R.id.tv_exp_num)
        expUnitText = findViewById(R.id.tv_exp_unit)
        expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expUnit2Text = findViewById(R.id.tv_exp_unit2)
        expUnit2Text?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum2Text = findViewById(R.id.tv_exp_num2)
        balanceNumText = findViewById(R.id.tv_balance_num)
        balanceUnitText = findViewById(R.id.tv_balance_unit)
        balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ticketTitleText = findViewById(R.id.tv_tickect_title)
        balanceDescText = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        // The balance view here only plays the animation started from applyTicketState, so it
        // ignores input.
        balanceView?.setInteractive(false)
        aniContainer = findViewById(R.id.fl_ani)
        goText = findViewById(R.id.iv_go)
        goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goText?.setOnClickListener { onGoClicked(it) }
        findViewById<View>(R.id.iv_close)?.setOnClickListener { onCloseClicked(it) }
        moveTicketImage2?.setImageResource(R.drawable.hh_drama_detail_exp)
        redPocketImage?.setImageResource(R.drawable.hh_drama_detail_exp)
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SensorsDataInstrumented
    private fun onCloseClicked(view: View) {
        // Hidden before dismissing so the balance view is not seen while the dialog closes. The
        // result callback is chosen in dismissWithResult.
        balanceView?.visibility = View.INVISIBLE
        dismissWithResult()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SensorsDataInstrumented
    private fun onGoClicked(view: View) {
        // Stored before dismiss because onDismissing reads resultCallback; assigning it afterwards
        // would leave the previous value to be invoked.
        resultCallback = onGoAction
        balanceView?.visibility = View.INVISIBLE
        dismiss()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // If ticketBalance is null, nothing below runs and the layout keeps the defaults set in
        // initViews.
        val userInfo = ticketBalance
        if (userInfo != null) {
            // The countdown starts only when the ad was watched; otherwise the timer text takes no
            // space.
            if (userInfo.adWatched) {
                autoCloseTimeText?.let {
                    it.visibility = View.VISIBLE
                    startCountdown()
                }
            } else {
                autoCloseTimeText?.visibility = View.GONE
            }
            DataCenter.getInstance().getEpisodeBalanceAward {
                // The award comes from an asynchronous callback, so this text may fill in after
                // the dialog is shown. toInt drops any fraction of the product: 7 episodes times
                // 0.5 gives 3.5 and shows as 3.
                balanceDescText?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (userInfo.currentDrama.totalEpisodes
                        .times(it)).toInt() + ""
            }
            // Three title cases: vipActive and the not-over case share the 205x40 dp title, while
            // isOver gets a 175x40 dp title and shows overTitleImage.
            if (userInfo.vipActive) {
                titleImage?.let { img ->
                    img.layoutParams.apply {
                        width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_205)
                        height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                    }
                    img.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    img.requestLayout()
                }

                val status = DataCenter.getInstance().userStatus
                // Any of the three statuses selects the first go-button text; every other status
                // selects the second.
                if (UserUtil.isStatus12(status) ||
                    UserUtil.isStatus13(status) ||
                    UserUtil.isStatus14(status)
                ) {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                overTitleImage?.visibility = View.INVISIBLE
            } else {
                if (userInfo.isOver) {
                    titleImage?.let { img ->
                        img.layoutParams.apply {
                            width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_175)
                            height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                        }
                        img.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                        img.requestLayout()
                    }
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    overTitleImage?.visibility = View.VISIBLE
                } else {
                    titleImage?.let { img ->
                        img.layoutParams.apply {
                            width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_205)
                            height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                        }
                        img.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                        img.requestLayout()
                    }
                    goText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    overTitleImage?.visibility = View.INVISIBLE
                }
            }

            // awardBalance picks the layout. If it is zero or negative, only the experience-only
            // views (expGroup, moveTicketImage2, expNum2Text, expUnit2Text) show. If it is
            // positive, the balance-plus-experience views show. ticketTitleText is hidden in both
            // cases.
            DataCenter.getInstance().fetchBalanceInfo { data ->
                if (userInfo.awardBalance <= 0) {
                    moveTicketImage?.visibility = View.INVISIBLE
                    redPocketImage?.visibility = View.INVISIBLE
                    balanceNumText?.visibility = View.INVISIBLE
                    balanceUnitText?.visibility = View.INVISIBLE
                    ticketTitleText?.visibility = View.INVISIBLE
                    expBalanceGroup?.visibility = View.INVISIBLE
                    expUnitText?.visibility = View.INVISIBLE
                    expNumText?.visibility = View.INVISIBLE

                    expGroup?.visibility = View.VISIBLE
                    moveTicketImage2?.visibility = View.VISIBLE
                    expNum2Text?.visibility = View.VISIBLE
                    expUnit2Text?.visibility = View.VISIBLE
                } else {
                    ticketTitleText?.visibility = View.INVISIBLE
                    moveTicketImage2?.visibility = View.INVISIBLE
                    expGroup?.visibility = View.INVISIBLE
                    expNum2Text?.visibility = View.INVISIBLE
                    expUnit2Text?.visibility = View.INVISIBLE

                    expBalanceGroup?.visibility = View.VISIBLE
                    moveTicketImage?.visibility = View.VISIBLE
                    redPocketImage?.visibility = View.VISIBLE
                    balanceNumText?.visibility = View.VISIBLE
                    balanceUnitText?.visibility = View.VISIBLE
                    expUnitText?.visibility = View.VISIBLE
                    expNumText?.visibility = View.VISIBLE
                }

                // Texts are filled for both layouts, whichever one is visible, so they are ready
                // in either case.
                expNum2Text?.text = "+${userInfo.awardExp}"
                expNumText?.text = "+${userInfo.userId}"
                expUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                balanceNumText?.text = "+${userInfo.awardExp}"
                balanceUnitText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Returns null for a view with zero width or height, such as one not yet laid out or GONE. An
     * INVISIBLE view keeps its size and is measured. Example: a 120x80 view at window position
     * (40, 300) gives [40, 300, 120, 80].
     */
    private fun getViewBounds(view: View): IntArray? {
        val location = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else null
    }

    private fun dismissWithResult() {
        // onCloseAction is the result for both the close button and the countdown expiry.
        resultCallback = onCloseAction
        dismiss()
    }

    public override fun applyTicketState() {
        super.applyTicketState()
        // In the balance layout, both icons are measured. In the experience-only layout, only
        // ticketBounds is updated, and expBalanceBounds keeps its earlier value, which is null if
        // it was never set.
        if (expBalanceGroup?.visibility == View.VISIBLE) {
            moveTicketImage?.let { ticketBounds = getViewBounds(it) }
            redPocketImage?.let { expBalanceBounds = getViewBounds(it) }
        }
        val isExpBalance = expBalanceGroup?.visibility == View.VISIBLE
        val isExp = expGroup?.visibility == View.VISIBLE
        if (!isExpBalance && isExp) {
            moveTicketImage2?.let { ticketBounds = getViewBounds(it) }
        }
        val userInfo = ticketBalance
        // The animation runs only when userName matches the decoded string and aniContainer
        // exists. It receives the bounds just captured as its start points.
        if (userInfo != null && userInfo.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
            aniContainer?.let {
                balanceView?.show(
                    it,
                    ticketBounds,
                    expBalanceBounds,
                    userInfo
                )
            }
        }
    }

    override fun onDismissing() {
        // The countdown is disposed first so a later tick cannot call dismissWithResult on a
        // dialog that is already closing.
        countdownDisposable?.dispose()
        val isExpBalance = expBalanceGroup?.visibility == View.VISIBLE
        // Bounds are measured again here rather than reused from applyTicketState, so the callback
        // gets the positions at the time of closing.
        if (isExpBalance) {
            moveTicketImage?.let { ticketBounds = getViewBounds(it) }
            redPocketImage?.let { expBalanceBounds = getViewBounds(it) }
        }
        val isExp = expGroup?.visibility == View.VISIBLE
        if (!isExpBalance && isExp) {
            moveTicketImage2?.let { ticketBounds = getViewBounds(it) }
        }
        // The callback runs before super.onDismissing. Its first argument is expBalanceBounds and
        // its second is ticketBounds.
        resultCallback?.invoke(expBalanceBounds, ticketBounds)
        super.onDismissing()
    }

    @SuppressLint("")
    private fun startCountdown() {
        // Any earlier timer is disposed so that two intervals never both count down and dismiss.
        countdownDisposable?.dispose()
        countdownDisposable =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onCountdownTick(it) }
    }

    private fun onCountdownTick(counter: Long) {
        // The counter steps 0, 1, 2, 3, so the text shows 3, 2, 1 and then 0. At counter 3, about
        // three seconds after the start, the timer is disposed and the dialog closes with
        // onCloseAction.
        val remaining = 3L - counter
        autoCloseTimeText?.text = "${remaining}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        if (counter >= 3L) {
            countdownDisposable?.dispose()
            dismissWithResult()
        }
    }
}
