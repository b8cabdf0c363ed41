/*
 * A non-cancelable dialog shows a reward amount and a second, larger-offer amount, each formatted
 * through DataCenter.dealShowFanli, and offers three buttons. Callers first set the Runnable
 * fields and either the ecpm values or the ready-made balances, then call show or show2, which
 * differ only in the needIvNoWatchA flag. onStart picks the amounts: when addBalance is empty it
 * derives them from jlEcpm and kpEcpm, or from DataCenter's minimum ecpm; otherwise it uses
 * addBalance and addBalanceHalf as given. Each button stores its Runnable and dismisses, and
 * callDismiss runs the stored one.
 */
package com.syvetor.drama.play

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DramaItem2
import unnamed.NumberUtils
import unnamed.StringDecoder
import unnamed.TextStyleHelper

class UnlockDramaDialog3(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Null until a button is clicked; holds whichever of closeRunnable, openRunnable or
     * doubleRunnable the last click chose.
     */
    private var runnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var openRunnable: Runnable? = null
    var doubleRunnable: Runnable? = null

    /**
     * Drives the main amount when addBalance is empty; zero or a negative value switches to the
     * minimum ecpm from DataCenter.
     */
    var jlEcpm: Double = 0.0

    /**
     * Drives tvDouble when addBalance is empty; zero or a negative value gives fixed text and no
     * dealShowFanli request.
     */
    var kpEcpm: Double = 0.0

    /**
     * Set by show (true) and show2 (false) before showing; onStart reads it only when formatting
     * the kpEcpm amount.
     */
    internal var needIvNoWatchA: Boolean = true
    /**
     * A non-empty value bypasses the ecpm request, and its text goes straight to dealShowFanli.
     */
    var addBalance: String? = null
    var addBalanceHalf: String? = null
    private var dramaItem: DramaItem2? = null
    private var episode: DramaItem2.Episode? = null

    override fun callDismiss() {
        super.callDismiss()
        // Runs the action picked by the button that closed the dialog
        runnable?.run()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog6
    }

    override fun init() {
        super.init()
        // Back presses and outside taps do not close the dialog, so the user closes it through one
        // of the three click handlers, which each choose a Runnable first.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        this.findViewById<View?>(R.id.iv_open)?.apply {
            setOnClickListener {
                // The Runnable is stored before dismiss() so that callDismiss finds it already
                // set.
                runnable = openRunnable
                dismiss()
            }
        }
        this.findViewById<View?>(R.id.v_double_open)?.apply {
            setOnClickListener {
                runnable = doubleRunnable
                dismiss()
            }
        }
        ivClose?.apply {
            setOnClickListener {
                runnable = closeRunnable
                dismiss()
            }
        }

        tvTitle?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tvTitleDesc?.apply {
            text =  StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // Both balance views get the same two-argument gradient treatment, so the number and its
        // unit match.
        TextStyleHelper.applyGradientColor(
            tvBalanceNum,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
        TextStyleHelper.applyGradientColor(
            tvBalanceNumUnitRight,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )


        tvBalanceNumUnitRight?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }


    }

    /**
     * lazy caches the first findViewById result, null included, so the first access must come
     * after the layout is set; every use below is null-safe.
     */
    internal val tvBalanceNum by lazy {
        findViewById<TextView?>(R.id.tv_balance_num)
    }

    internal val tvDouble by lazy {
        findViewById<TextView?>(R.id.tv_double)
    }

    private val tvTitle by lazy {
        findViewById<TextView?>(R.id.tv_title)
    }

    private val tvTitleDesc by lazy {
        findViewById<TextView?>(R.id.tv_title_desc)
    }

    private val tvBalanceNumUnitRight by lazy {
        findViewById<TextView?>(R.id.tv_balance_num_unit_right)
    }

    private val ivNoWatchA by lazy {
        findViewById<ImageView?>(R.id.iv_no_watch_a)
    }

    private val ivClose by lazy {
        findViewById<View?>(R.id.iv_close)
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        // TextUtils.isEmpty treats both null and "" as empty, so either takes the ecpm path.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.fetchInstance().requestMinEcpm { minEcpm ->
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // The fallback divides the requested minimum ecpm by a decoded divisor and formats
                // the quotient's string form.
                if (jlEcpm <= 0) {
                    DataCenter.fetchInstance()
                        .dealShowFanli(NumberUtils.divideDefaultScale(minEcpm, StringDecoder.decode(byteArrayOf(), byteArrayOf())).toString()) { fanli ->
                            tvBalanceNum?.text = fanli
                        }
                } else {
                    // The ecpm is divided by 1000.0 before formatting, so a jlEcpm of 2500.0
                    // reaches dealShowFanli as the string form of divide2(2500.0, 1000.0).
                    DataCenter.fetchInstance()
                        .dealShowFanli(NumberUtils.divide2(jlEcpm, 1000.0).toString()) { fanli ->
                            tvBalanceNum?.text = fanli
                        }
                }
                if (!needIvNoWatchA) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm.toString()
                // With no positive kpEcpm, tvDouble gets a fixed decoded text instead of an
                // amount.
                if (kpEcpm <= 0) {
                    tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // When needIvNoWatchA is true, tvDouble shows the formatted amount after a
                    // prefix; when false, the formatted string is divided by a decoded divisor at
                    // scale 4 and reformatted first.
                    DataCenter.fetchInstance()
                        .dealShowFanli(NumberUtils.divide2(kpEcpm, 1000.0).toString()) { fanli ->
                            tvDouble?.text =
                                if(needIvNoWatchA)  StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fanli + ""
                                else
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + NumberUtils.formatString(
                                        NumberUtils.divideString(
                                            fanli,
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                            4
                                        )
                                    ) + ""
                        }
                }
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // The main amount is requested only when addBalance is non-null, which the isEmpty
            // check above already guarantees.
            addBalance?.let { balance ->
                DataCenter.fetchInstance()
                    .dealShowFanli(balance) { fanli ->
                        tvBalanceNum?.text = fanli
                    }
            }
            if (!needIvNoWatchA) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val s1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
            // A null addBalanceHalf leaves tvDouble with whatever text the layout gave it.
            addBalanceHalf?.let { balanceHalf ->
                DataCenter.fetchInstance()
                    .dealShowFanli(balanceHalf) { fanli ->
                        tvDouble?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + fanli + ""
                    }
            }
        }
        // Runs on both branches, so ivNoWatchA is hidden whatever needIvNoWatchA holds.
        ivNoWatchA?.setVisibility(View.INVISIBLE)
    }


    /**
     * Stores the item and episode, then resets needIvNoWatchA to true so that a previous show2
     * call does not carry over.
     */
    fun show(dramaItem2: DramaItem2?, episode2: DramaItem2.Episode?) {
        dramaItem = dramaItem2
        episode = episode2
        needIvNoWatchA = true
        show()
    }

    /**
     * Same as show, but with needIvNoWatchA false, which changes only how tvDouble is formatted on
     * the kpEcpm path.
     */
    fun show2(dramaItem2: DramaItem2?, episode2: DramaItem2.Episode?) {
        dramaItem = dramaItem2
        episode = episode2
        needIvNoWatchA = false
        show()
    }
}
