/*
 * Shows a dialog that cannot be cancelled. Its title, button text and amount depend on the page
 * data, and when it closes it reports where the ticket image sat on screen. initViews binds the
 * views and wires the go and close buttons. Each button picks a dismiss callback, hides the
 * balance view and dismisses. onStart fills in text through DataCenter callbacks, and
 * applyTicketState records the ticket's window rectangle and shows the balance view anchored
 * there. onDismiss then stops any countdown, measures the ticket again and passes both rectangles
 * to whichever callback was chosen.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import unnamed.DimenUtils
import unnamed.PermissionRequestDialog
import unnamed.StringDecoder

/**
 *成功观影券dialog3
 */
class SuccessMovieTicketDramaDialog3(activity: Activity) : PermissionRequestDialog(activity) {

    private var container: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var ticketImage: ImageView? = null
    private var expNumView: TextView? = null
    private var autoCloseTimeView: TextView? = null

    /**
     * Holds the countdown subscription so that onDismiss can dispose it. It stays null if no
     * countdown was started.
     */
    private var countdownDisposable: Disposable? = null

    private var aniContainer: ViewGroup? = null
    private var balanceView: DramaBalanceView? = null

    /**
     * Set just before dismissal: onGoAction from the go button, or onCloseAction from
     * onCountdownFinished. While it is null, onDismiss invokes nothing.
     */
    private var onDismissCallback: ((IntArray?, IntArray?) -> Unit)? = null
    private var startLocation: IntArray? = null
    /**
     * The ticketImage rectangle in window coordinates as [x, y, width, height], or null while the
     * image has no size. It is refreshed in applyTicketState and again in onDismiss.
     */
    private var ticketLocation: IntArray? = null

    private var successOverTitle: ImageView? = null
    private var balanceDescView: TextView? = null
    private var expUnitView: TextView? = null
    private var goView: TextView? = null

    override fun getLayoutId(): Int {
        return R.layout.gz_drama_success_movie_ticket_drama_dialog3
    }

    override fun initViews() {
        super.initViews()

        // Back presses and outside taps cannot close the dialog, so every close goes through a
        // path that sets onDismissCallback first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        successOverTitle = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        ticketImage = findViewById(R.id.iv_move_tickect2)
        expUnitView = findViewById<TextView>(R.id.tv_exp_unit2)?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        expNumView = findViewById(R.id.tv_exp_num2)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        autoCloseTimeView = findViewById<TextView>(R.id.auto_close_time_tv)?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        balanceView = findViewById<DramaBalanceView>(R.id.drama_balance_view)?.apply {
            setInteractive(false)
        }
        aniContainer = findViewById(R.id.fl_ani)
        goView = findViewById<TextView>(R.id.iv_go)?.apply {
            setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        goView?.setOnClickListener {
            // The callback must be set before dismiss because onDismiss reads it. The balance view
            // is hidden first so it is not visible while the dialog closes.
            this.onDismissCallback = onGoAction
            balanceView?.visibility = View.INVISIBLE
            this.dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            // Closing by hand takes the timeout path, so onCloseAction is chosen rather than
            // onGoAction.
            onCountdownFinished()
        }

        ticketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // Nothing below runs when ticketBalance is null. The amount text arrives later in a
        // callback as the award times totalEpisodes; if the product is fractional, toInt drops the
        // fraction, e.g. 2.5 over 7 episodes gives 17.5 and shows 17.
        ticketBalance?.let { pageData ->

            DataCenter.instance.getEpisodeBalanceAward { episodeBalanceAward ->
                expNumView?.text =
                    "" + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (episodeBalanceAward * pageData.currentDrama.totalEpisodes)
                        .toInt() + ""
            }

            // isOver decides whether the over-title image is shown, which title artwork is used
            // and its width (175dp versus 205dp, both 40dp high). When not over, signedIn picks
            // the go text.
            if (pageData.isOver) {
                //会员弹窗
                successOverTitle?.visibility = View.VISIBLE

                titleImage?.let {
                    it.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_175)
                    it.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                    // The existing layoutParams object is changed in place, so the view only
                    // re-measures after requestLayout.
                    it.requestLayout()
                }

                goView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            } else {
                //不是会员弹窗
                successOverTitle?.visibility = View.INVISIBLE
                titleImage?.let {
                    it.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_205)
                    it.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                    it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    it.requestLayout()
                }

                if(pageData.signedIn){
                    goView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }else{
                    goView?.setText(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }


            // These views keep their layout state until fetchBalanceInfo answers. The unit text is
            // a plus sign followed by userId.
            DataCenter.instance.fetchBalanceInfo {
                ticketImage?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                balanceDescView?.visibility = View.VISIBLE

                expUnitView?.text = "+" + pageData.userId
                balanceDescView?.text =
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    override fun onDismiss() {
        // Stops any countdown so that no later tick can call dismiss again.
        countdownDisposable?.dispose()

        ticketImage?.let {
            // Measured before super.onDismiss. If the image has no size, the value stored by
            // applyTicketState is replaced with null.
            ticketLocation = getViewRect(it)
        }

        // Either rectangle handed to the callback may be null.
        onDismissCallback?.invoke(startLocation, ticketLocation)

        super.onDismiss()
    }

    override fun applyTicketState() {
        super.applyTicketState()

        ticketImage?.let {
            // This rectangle anchors the balance view. If ticketImage is not yet measured it is
            // null, and show receives null.
            ticketLocation = getViewRect(it)
        }

        // The two checks run independently: the balance view is shown when signedIn is true, and
        // shown again when userName equals a decoded value.
        ticketBalance?.let { pageData ->
            if (pageData.signedIn) {
                aniContainer?.let {
                    balanceView?.show(
                        it,
                        null,
                        ticketLocation,
                        pageData
                    )
                }
            }

            if (pageData.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniContainer?.let {
                    balanceView?.show(
                        it,
                        null,
                        ticketLocation,
                        pageData
                    )
                }
            }

        }

    }

    @SuppressLint("")
    private fun startCountdown() {
        countdownDisposable?.dispose()

        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onCountdownTick(it)
            }

    }

    private fun onCountdownTick(it: Long) {
        autoCloseTimeView?.text = "${3 - it}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        if (it >= 3) {
            countdownDisposable?.dispose()

            onCountdownFinished()
        }
    }

    private fun onCountdownFinished() {
        // Choosing onCloseAction before dismiss makes onDismiss report the close path.
        onDismissCallback = onCloseAction
        dismiss()
    }

    private fun getViewRect(view: View): IntArray? {
        val rect = IntArray(2)
        var result: IntArray? = null
        // Views with zero width or height skip getLocationInWindow and yield null instead of a
        // rectangle.
        if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(rect)
            // For example, a 200x120 view at window position (40, 300) gives [40, 300, 200, 120].
            result = intArrayOf(rect[0], rect[1], view.width, view.height)
        }

        return result
    }

}
