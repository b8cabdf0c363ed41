/*
 * Balance header container that chooses one of two balance layouts when it is built and forwards
 * every BalanceViewCallback call to that choice. The choice is asynchronous, so until it is made
 * contentView is null: forwarded calls are dropped and onBackPressed reports false. While attached
 * to a window the view is registered on the default EventBus, and every BalanceEventSubscriber
 * event triggers refresh() on the main thread.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.BalanceEventSubscriber
import unnamed.BalanceViewCallback
import unnamed.UserInfo4

/**
 * Holds no content of its own; the single child added in the constructor does the drawing and
 * reacting.
 */
class DramaBalanceView : FrameLayout, BalanceViewCallback {

    /**
     * Set once by the mode or withdraw check callback; calls that come before that are ignored.
     */
    private var contentView: BalanceViewCallback? = null

    constructor(context: Context): this(context, null)

    /**
     * Both constructor forms end here, so the layout choice runs for views made in code and for
     * views inflated from XML.
     */
    constructor(context: Context, attr: AttributeSet?): super(context, attr) {

        // Operate mode 5 always uses DramaBalanceView2; otherwise the data center decides
        OperateModeUtil.getInstance().getOperateMode {
            if (it == 5) {
                val dramaBalanceView = DramaBalanceView2(context)
                contentView = dramaBalanceView
                addView(dramaBalanceView)
            } else {
                DataCenter.getInstance().checkLotteryAndLevelWithdraw { drawFlag, moneyCount ->
                    if (drawFlag && moneyCount == 2) {
                        val dramaBalanceView = DramaBalanceView2(context)
                        contentView = dramaBalanceView
                        addView(dramaBalanceView)
                    } else {
                        val dramaBalanceView = DramaBalanceView1(context)
                        contentView = dramaBalanceView
                        addView(dramaBalanceView)
                    }
                }
            }
        }
    }

    override fun reset() {
        contentView?.reset()
    }

    override fun setInteractive(interactive: Boolean) {
        contentView?.setInteractive(interactive)
    }

    override fun show(parent: ViewGroup?, balanceInfoNamePosition: IntArray?, balanceInfoValueAnchorPosition: IntArray?, movieTicketBalance: UserInfo4) {
        // The container is made visible even when the child has not been chosen yet, in which case
        // the show data itself is lost.
        visibility = View.VISIBLE
        contentView?.show(parent,balanceInfoNamePosition, balanceInfoValueAnchorPosition, movieTicketBalance)
    }

    override fun showWithdrawHint() {
        contentView?.showWithdrawHint()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration follows attachment and is undone in onDetachedFromWindow, so events reach
        // only a view that is on screen.
        EventBus.getDefault().register(this)
    }

    /**
     * With no child yet the back press is reported as not handled.
     */
    override fun onBackPressed() = contentView?.onBackPressed()?:false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    override fun refresh() {
        contentView?.refresh()
    }

    /**
     * EventBus delivers on the main thread, so the child's refresh may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: BalanceEventSubscriber) {
        refresh()
    }
}
