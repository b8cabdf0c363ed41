/*
 * Shows a non-cancelable reward dialog. It picks one of four reward panels from the operate mode
 * (4 or 5 versus any other) and from whether the award balance is positive: ticket plus balance,
 * ticket only, exp plus balance, or exp only. bindViews looks up the views, fills their fixed
 * texts and swaps icon images and margins by operate mode; onStart then sets the title, fetches
 * balance info and switches visibility and numbers. The go and close buttons store an action in
 * resultCallback before dismissing. onDismissing measures whichever icons the visible panel uses
 * and passes their window rects to that action. Dismissal without a button click leaves
 * resultCallback null, so nothing is reported.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil

import unnamed.DimenUtils
import unnamed.NumberUtils
import unnamed.PermissionRequestDialog
import unnamed.StringDecoder

/**
 * Each operate-mode decision repeats the same test, modes 4 and 5 against all others, through
 * OperateModeUtil.getInstance().getOperateMode.
 */
class SuccessMovieTicketDramaDialog1(activity: Activity) : PermissionRequestDialog(activity) {

    private var container: ViewGroup? = null
    private var goButton: TextView? = null
    private var tickectTitle: TextView? = null

    private var tickectDesc: TextView? = null

    // 余额提示
    private var balanceDesc: TextView? = null

    private var balanceUnit: TextView? = null

    // 余额数字区
    private var balanceNum: TextView? = null

    private var expNum: TextView? = null
    private var expUnit: TextView? = null
    private var expNum2: TextView? = null
    private var expUnit2: TextView? = null

    private var tickectNum: TextView? = null

    private var tickectNum2: TextView? = null

    private var tickectTitle2: TextView? = null

    private var tickectDesc2: TextView? = null

    private var title: ImageView? = null

    private var overTitle: ImageView? = null

    private var moveTickectIcon: ImageView? = null
    private var moveTickectIcon2: ImageView? = null
    private var redPocketIcon: ImageView? = null

    /**
     * These groups are looked up lazily on first access, which happens in onStart or onDismissing,
     * after the layout has been inflated.
     */
    private val tickectBalanceGroup: Group? by lazy { findViewById(R.id.g_tickect_balance) }
    private val expBalanceGroup: Group? by lazy { findViewById(R.id.g_exp_balance) }
    private val expGroup: Group? by lazy { findViewById(R.id.g_exp) }
    private val tickectGroup: Group? by lazy { findViewById(R.id.g_tickect) }
    /**
     * Holds [x, y, width, height] in window coordinates, captured in onDismissing; it stays null
     * when the panel is hidden or the icon has no size.
     */
    private var moveTickectRect: IntArray? = null
    private var redPocketRect: IntArray? = null
    /**
     * Set only by the go and close listeners and invoked in onDismissing, so at most one of the
     * two actions is reported per dismissal.
     */
    private var resultCallback: ((IntArray?, IntArray?) -> Unit)? = null

    override fun getLayoutId(): Int = R.layout.gz_drama_success_movie_ticket_drama_dialog

    override fun bindViews() {
        super.bindViews()
        // Back-press and outside-touch dismissal are disabled, so the dialog closes only through
        // the go and close buttons, the paths that set resultCallback.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        container = findViewById(R.id.container)
        overTitle = findViewById(R.id.iv_success_over_title)
        title = findViewById(R.id.iv_title)
        moveTickectIcon = findViewById(R.id.iv_move_tickect)
        moveTickectIcon2 = findViewById(R.id.iv_move_tickect2)
        redPocketIcon = findViewById(R.id.iv_red_pocket)
        tickectNum = findViewById(R.id.tv_tickect_num)
        tickectNum2 = findViewById(R.id.tv_tickect_num2)
        tickectTitle2 = findViewById<TextView>(R.id.tv_tickect_title2)?.apply {
            this.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tickectDesc2 = findViewById<TextView>(R.id.tv_tickect_desc2)?.apply {
            this.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        expNum = findViewById(R.id.tv_exp_num)
        expUnit = findViewById<TextView>(R.id.tv_exp_unit)?.apply {
            this.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        expUnit2 = findViewById<TextView>(R.id.tv_exp_unit2)?.apply {
            this.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        expNum2 = findViewById(R.id.tv_exp_num2)
        balanceNum = findViewById(R.id.tv_balance_num)
        balanceUnit = findViewById<TextView>(R.id.tv_balance_unit)?.apply {
            this.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        balanceDesc = findViewById(R.id.tv_balance_desc)
        tickectDesc = findViewById<TextView>(R.id.tv_tickect_desc)?.apply {
            this.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tickectTitle = findViewById<TextView>(R.id.tv_tickect_title)?.apply {
            this.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        goButton = findViewById<TextView>(R.id.iv_go)?.apply {
            this.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // resultCallback must be assigned before dismiss(), because onDismissing reads it while
        // dismissing.
        goButton?.setOnClickListener {
            resultCallback = onGoAction
            dismiss()
        }
        // The close view gets the same order of steps, with onCloseAction in place of onGoAction.
        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            resultCallback = onCloseAction
            dismiss()
        }
        // In modes 4 and 5, moveTickectIcon2 and redPocketIcon get the exp image and
        // moveTickectIcon gets the red-pocket image, with a 100dp top margin. Other modes use the
        // ticket and red-pocket images with an 88dp top margin.
        OperateModeUtil.getInstance().getOperateMode { operateMode: Int ->
            if (operateMode == 4 || operateMode == 5) {
                moveTickectIcon2?.setImageResource(R.drawable.hh_drama_detail_exp)
                redPocketIcon?.setImageResource(R.drawable.hh_drama_detail_exp)
                moveTickectIcon?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTickectIcon?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtils.getDimen(R.dimen.gz_dp_100)
                (redPocketIcon?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtils.getDimen(R.dimen.gz_dp_100)
            } else {
                moveTickectIcon2?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                moveTickectIcon?.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                redPocketIcon?.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                (moveTickectIcon?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtils.getDimen(R.dimen.gz_dp_88)
                (redPocketIcon?.layoutParams as ConstraintLayout.LayoutParams?)?.topMargin =
                    DimenUtils.getDimen(R.dimen.gz_dp_88)
            }
        }

    }

    override fun onDismissing() {
        // Rects are read while the views are still laid out; either balance panel uses
        // moveTickectIcon and redPocketIcon as its two icons.
        if (tickectBalanceGroup?.visibility == VISIBLE || expBalanceGroup?.visibility == VISIBLE) {
            moveTickectIcon?.let {
                moveTickectRect = getViewRect(it)
            }
            redPocketIcon?.let {
                redPocketRect = getViewRect(it)
            }
        }
        // When only the exp panel shows (expGroup visible, expBalanceGroup not),
        // moveTickectIcon2's rect overwrites moveTickectRect, and redPocketRect keeps its value.
        if (expBalanceGroup?.visibility != VISIBLE && expGroup?.visibility == VISIBLE) {
            moveTickectIcon2?.let {
                moveTickectRect = getViewRect(it)
            }
        }

        // In modes 4 and 5 the argument order is swapped, so redPocketRect comes first; this
        // matches the image swap done in bindViews.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            if (operateMode == 4 || operateMode == 5) {
                resultCallback?.invoke(redPocketRect, moveTickectRect)
            } else {
                resultCallback?.invoke(moveTickectRect, redPocketRect)
            }
            // super.onDismissing runs inside the callback, after the result is delivered, so the
            // base dismissal steps wait for the operate-mode lookup.
            super.onDismissing()
        }

    }

    /**
     * 获取一个View在窗口中的位置坐标、宽、高，宽或高为0时返回null
     */
    private fun getViewRect(view: View): IntArray? {
        // Example: a 60×40 view placed at window position (100, 300) yields [100, 300, 60, 40]. A
        // view with zero width or height returns null without its location being read.
        val location = IntArray(2)
        return if (view.width > 0 && view.height > 0) {
            view.getLocationInWindow(location)
            intArrayOf(location[0], location[1], view.width, view.height)
        } else null
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // With no ticketBalance, onStart stops here, so the title, texts and visibility stay as
        // the layout and bindViews left them.
        val userInfo = ticketBalance ?: return
        // 是否是完结视频
        if (userInfo.isOver) {
            // Finished-drama variant: the title is resized to 175×40dp, gets the finished-title
            // image and different button text, and overTitle becomes visible.
            title?.apply {
                layoutParams.width = DimenUtils.getDimen(R.dimen.gz_dp_175)
                layoutParams.height = DimenUtils.getDimen(R.dimen.gz_dp_40)
                requestLayout()
            }
            title?.setImageResource(R.drawable.drama_over_movie_ticket_drama_dialog_title)
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            overTitle?.visibility = VISIBLE
        } else {
            // Unfinished variant: the title is 40dp high; it is 205dp wide with the second title
            // image in modes 4 and 5, and 142dp wide with the first image otherwise.
            OperateModeUtil.getInstance().getOperateMode { operateMode: Int ->
                title?.apply {
                    layoutParams.height = DimenUtils.getDimen(R.dimen.gz_dp_40)
                    if (operateMode == 4 || operateMode == 5) {
                        layoutParams.width = DimenUtils.getDimen(R.dimen.gz_dp_205)
                        title?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title2)
                    } else {
                        layoutParams.width = DimenUtils.getDimen(R.dimen.gz_dp_142)
                        title?.setImageResource(R.drawable.drama_success_movie_ticket_drama_dialog_title)
                    }
                    requestLayout()
                }
            }
            goButton?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // INVISIBLE rather than GONE keeps overTitle's space, so the layout keeps the same
            // size in both variants.
            overTitle?.visibility = INVISIBLE
        }
        // Visibility and numbers are set only after fetchBalanceInfo delivers balanceInfo; only
        // the branch for modes other than 4 and 5 reads it.
        DataCenter.getInstance().fetchBalanceInfo { balanceInfo ->
            OperateModeUtil.getInstance().getOperateMode { operateMode: Int ->
                if (operateMode == 4 || operateMode == 5) {
                    // If awardBalance is zero or negative, only the exp panel stays visible
                    // (expGroup, moveTickectIcon2, expNum2, expUnit2). A positive balance shows
                    // the exp-plus-balance panel instead.
                    if (userInfo.awardBalance <= 0) {
                        tickectBalanceGroup?.visibility = INVISIBLE
                        moveTickectIcon?.visibility = INVISIBLE
                        redPocketIcon?.visibility = INVISIBLE
                        balanceNum?.visibility = INVISIBLE
                        balanceUnit?.visibility = INVISIBLE
                        tickectTitle?.visibility = INVISIBLE
                        tickectNum?.visibility = INVISIBLE
                        balanceDesc?.visibility = INVISIBLE
                        tickectDesc?.visibility = INVISIBLE
                        expBalanceGroup?.visibility = INVISIBLE
                        expUnit?.visibility = INVISIBLE
                        expNum?.visibility = INVISIBLE
                        tickectGroup?.visibility = INVISIBLE
                        tickectNum2?.visibility = INVISIBLE
                        tickectTitle2?.visibility = INVISIBLE
                        tickectDesc2?.visibility = INVISIBLE

                        expGroup?.visibility = VISIBLE
                        moveTickectIcon2?.visibility = VISIBLE
                        expNum2?.visibility = VISIBLE
                        expUnit2?.visibility = VISIBLE
                    } else {
                        tickectBalanceGroup?.visibility = INVISIBLE
                        tickectTitle?.visibility = INVISIBLE
                        tickectNum?.visibility = INVISIBLE
                        balanceDesc?.visibility = INVISIBLE
                        tickectDesc?.visibility = INVISIBLE
                        tickectGroup?.visibility = INVISIBLE
                        moveTickectIcon2?.visibility = INVISIBLE
                        tickectNum2?.visibility = INVISIBLE
                        tickectTitle2?.visibility = INVISIBLE
                        tickectDesc2?.visibility = INVISIBLE
                        expGroup?.visibility = INVISIBLE
                        expNum2?.visibility = INVISIBLE
                        expUnit2?.visibility = INVISIBLE

                        expBalanceGroup?.visibility = VISIBLE
                        moveTickectIcon?.visibility = VISIBLE
                        redPocketIcon?.visibility = VISIBLE
                        balanceNum?.visibility = VISIBLE
                        balanceUnit?.visibility = VISIBLE
                        expUnit?.visibility = VISIBLE
                        expNum?.visibility = VISIBLE

                    }
                    // These texts are written in both sub-branches, whether or not their views are
                    // visible, each with a leading "+"; for example, an awardExp of 30 shows as
                    // "+30".
                    expNum2?.text = "+${userInfo.awardExp}"
                    expNum?.text = "+${userInfo.userId}"
                    expUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    balanceNum?.text = "+${userInfo.awardExp}"
                    balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // If awardBalance is zero or negative, only the ticket panel stays visible.
                    // Otherwise the ticket-plus-balance panel shows with its balance hint.
                    if (userInfo.awardBalance <= 0) {
                        tickectBalanceGroup?.visibility = INVISIBLE
                        moveTickectIcon?.visibility = INVISIBLE
                        redPocketIcon?.visibility = INVISIBLE
                        balanceNum?.visibility = INVISIBLE
                        balanceUnit?.visibility = INVISIBLE
                        tickectTitle?.visibility = INVISIBLE
                        tickectNum?.visibility = INVISIBLE
                        balanceDesc?.visibility = INVISIBLE
                        tickectDesc?.visibility = INVISIBLE
                        expBalanceGroup?.visibility = INVISIBLE
                        expUnit?.visibility = INVISIBLE
                        expNum?.visibility = INVISIBLE
                        expGroup?.visibility = INVISIBLE
                        expNum2?.visibility = INVISIBLE
                        expUnit2?.visibility = INVISIBLE

                        tickectGroup?.visibility = VISIBLE
                        moveTickectIcon2?.visibility = VISIBLE
                        tickectNum2?.visibility = VISIBLE
                        tickectTitle2?.visibility = VISIBLE
                        tickectDesc2?.visibility = VISIBLE

                    } else {
                        tickectGroup?.visibility = INVISIBLE
                        moveTickectIcon2?.visibility = INVISIBLE
                        tickectNum2?.visibility = INVISIBLE
                        tickectTitle2?.visibility = INVISIBLE
                        tickectDesc2?.visibility = INVISIBLE
                        expGroup?.visibility = INVISIBLE
                        expNum2?.visibility = INVISIBLE
                        expUnit2?.visibility = INVISIBLE
                        expBalanceGroup?.visibility = INVISIBLE
                        expUnit?.visibility = INVISIBLE
                        expNum?.visibility = INVISIBLE

                        tickectBalanceGroup?.visibility = VISIBLE
                        moveTickectIcon?.visibility = VISIBLE
                        redPocketIcon?.visibility = VISIBLE
                        balanceNum?.visibility = VISIBLE
                        balanceUnit?.visibility = VISIBLE
                        tickectTitle?.visibility = VISIBLE
                        tickectNum?.visibility = VISIBLE
                        balanceDesc?.visibility = VISIBLE
                        tickectDesc?.visibility = VISIBLE
                    }
                    // The ticket count appears without a "+" sign, and the same value goes to both
                    // ticket counters.
                    tickectNum?.text = "${userInfo.awardMovieTicket}"
                    tickectNum2?.text = "${userInfo.awardMovieTicket}"
                    balanceNum?.text = "+${userInfo.userId}"
                    balanceUnit?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // moneyDiff is what NumberUtils.subtractDoubles returns for the withdrawal
                    // minimum from balanceInfo and the user's balance.
                    val moneyDiff = NumberUtils.subtractDoubles(
                        balanceInfo.withdrawMinMoney,
                        userInfo.balance
                    )
                    // 余额提示
                    if (moneyDiff > 0) {
                        // Any positive difference, such as 0.2, is formatted by
                        // NumberUtils.formatNumber and placed between two decoded fragments. A
                        // difference of zero or less gives an empty hint.
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            NumberUtils.formatNumber(moneyDiff) +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    } else {
                        ""
                    }.apply {
                        // The chosen hint string, possibly empty, is written to balanceDesc in
                        // this one place for both cases.
                        balanceDesc?.text = this
                    }
                }
            }
        }
    }

}
