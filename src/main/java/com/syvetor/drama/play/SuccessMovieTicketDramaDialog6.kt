/*
 * Shows a success or over-limit movie-ticket dialog and reports where the ticket image sits on
 * screen when the dialog closes. initViews binds the views and wires the go and close buttons.
 * onStart picks the title and button text from ticketBalance and then fills in the reward and
 * remaining-amount text once DataCenter returns balance info. applyTicketState measures the ticket
 * image and runs the DramaBalanceView animation from it. Each exit path stores an action in
 * callback before dismiss(), and onDismissing invokes that action with the final ticket rectangle.
 */
package com.syvetor.drama.play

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
import unnamed.NumberUtils
import unnamed.PermissionRequestDialog
import unnamed.StringDecoder
import unnamed.UserInfo2

class SuccessMovieTicketDramaDialog6(activity: Activity) : PermissionRequestDialog(activity) {

    private var container: ViewGroup? = null
    private var overTitleImage: ImageView? = null
    private var titleImage: ImageView? = null
    private var moveTicketImage: ImageView? = null
    private var expUnit: TextView? = null
    private var expNum: TextView? = null
    private var balanceDesc: TextView? = null
    private var autoCloseTimeText: TextView? = null
    private var goButton: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var aniLayout: ViewGroup? = null
    private var countdownDisposable: Disposable? = null
    /**
     * Stays null until the go or close path picks onGoAction or onCloseAction, and onDismissing
     * invokes whichever was stored, so dismissing any other way calls nothing.
     */
    private var callback: ((ticketLocation: IntArray?, ticketRect: IntArray?) -> Unit)? = null
    private var viewLocation: IntArray? = null
    /**
     * Holds [x, y, width, height] from getViewRect, or null while moveTicketImage has no size;
     * applyTicketState and onDismissing both refresh it.
     */
    private var ticketRect: IntArray? = null

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog6

    override fun initViews() {
        super.initViews()

        // With back and outside-touch dismissal off, the buttons wired below are the shown ways to
        // close.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        container = findViewById(R.id.container)
        overTitleImage = findViewById(R.id.iv_success_over_title)
        titleImage = findViewById(R.id.iv_title)
        moveTicketImage = findViewById(R.id.iv_move_tickect2)
        expUnit = findViewById(R.id.tv_exp_unit2)
        expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expNum = findViewById(R.id.tv_exp_num2)
        balanceDesc = findViewById(R.id.tv_balance_desc)
        autoCloseTimeText = findViewById(R.id.auto_close_time_tv)
        autoCloseTimeText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setInteractive(false)
        aniLayout = findViewById(R.id.fl_ani)
        goButton = findViewById(R.id.iv_go)
        goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // callback must be set before dismiss(), because onDismissing reads it during dismissal.
        goButton?.setOnClickListener {
            callback = onGoAction
            // Hiding the balance view first keeps it off screen while the dialog closes.
            balanceView?.visibility = View.INVISIBLE
            dismiss()
        }
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            balanceView?.visibility = View.INVISIBLE
            completeAndDismiss()
        }
        moveTicketImage?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
    }

    private fun startCountdown() {
        countdownDisposable?.dispose()
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { seconds ->
                autoCloseTimeText?.text = "${3 - seconds}" + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                if (seconds >= 3) {
                    countdownDisposable?.dispose()
                    completeAndDismiss()
                }
            }
    }

    private fun completeAndDismiss() {
        // Shared by the close button and the countdown, so both end with onCloseAction.
        callback = onCloseAction
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Without a ticketBalance, onStart leaves the title and button untouched and never fetches
        // balance info.
        val userInfo2 = ticketBalance ?: return
        // isOver picks the wider 175dp over-limit title and shows overTitleImage; otherwise the
        // 205dp success title is used, overTitleImage is hidden and the button text follows
        // signedIn.
        if (userInfo2.isOver) {
            titleImage?.let {
                it.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_175)
                it.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
                it.requestLayout()
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitleImage?.visibility = View.VISIBLE
        } else {
            titleImage?.let {
                it.layoutParams.width = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_205)
                it.layoutParams.height = DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_40)
                it.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                it.requestLayout()
            }
            if (userInfo2.signedIn) {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            overTitleImage?.visibility = View.INVISIBLE
        }
        // The ticket image, reward text and balance text stay as the layout left them until this
        // callback runs.
        DataCenter.instance.fetchBalanceInfo { balanceInfo ->
            moveTicketImage?.visibility = View.VISIBLE
            expUnit?.visibility = View.VISIBLE
            balanceDesc?.visibility = View.VISIBLE
            expUnit?.text = "+${userInfo2.userId}"
            balanceDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val subtract = NumberUtils.subtractDoubles(balanceInfo.withdrawMinMoney, userInfo2.balance)
            // A positive difference shows the amount still needed; zero or below clears expNum and
            // hides it as INVISIBLE, so it still keeps its space.
            if (subtract > 0) {
                expNum?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils.formatNumber(subtract) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                expNum?.visibility = View.VISIBLE
            } else {
                expNum?.text = ""
                expNum?.visibility = View.INVISIBLE
            }
        }
    }

    override fun applyTicketState() {
        super.applyTicketState()
        // Measured before show() so the animation gets the ticket's current position; it is null
        // if the image has not been laid out yet.
        moveTicketImage?.let { ticketRect = getViewRect(it) }
        val userInfo2 = ticketBalance
        if (userInfo2 != null) {
            // The signedIn check and the userName check are separate ifs, each calling show() on
            // aniLayout with the same ticketRect and userInfo2.
            if (userInfo2.signedIn) {
                aniLayout?.let {
                    balanceView?.show(it, null, ticketRect, userInfo2)
                }
            }
            if (userInfo2.userName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                aniLayout?.let {
                    balanceView?.show(it, null, ticketRect, userInfo2)
                }
            }
        }
    }

    override fun onDismissing() {
        // Disposing here stops any later tick from calling completeAndDismiss on a dialog that is
        // already closing.
        countdownDisposable?.dispose()
        if (moveTicketImage != null) {
            // Measured again because the layout may have moved since applyTicketState; the
            // callback gets this latest value.
            ticketRect = getViewRect(moveTicketImage!!)
        }
        callback?.invoke(viewLocation, ticketRect)
        super.onDismissing()
    }

    // Returns [x, y, width, height] of the view in its window, or null if it has not been laid out.
    private fun getViewRect(view: View): IntArray? {
        // A view at window position (40, 300) sized 200x120 gives [40, 300, 200, 120]; a zero
        // width or height gives null rather than a bogus rectangle.
        return if (view.width > 0 && view.height > 0) {
            val location = IntArray(2).apply { view.getLocationInWindow(this) }
            intArrayOf(location[0], location[1], view.width, view.height)
        } else null
    }
}
