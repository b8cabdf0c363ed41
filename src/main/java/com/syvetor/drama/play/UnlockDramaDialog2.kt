/*
 * Shows a non-cancelable dialog with open, double-open and close buttons, and fills a balance
 * figure and a double label either from preset strings or from a value fetched through DataCenter.
 * Callers set the three Runnables and the amount or ecpm fields, then call show or show2; these
 * differ only in needIvNoWatchA. That flag picks which source fills tvBalanceNum and whether
 * ivNoWatchA is visible. A button click stores its Runnable in runnable and dismisses, and
 * callDismiss runs the stored Runnable after the base dismissal. onStart refills the views each
 * time the dialog starts.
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

/**
 * Keeps the Activity passed in and hands it, with the animation style, to the base dialog.
 */
class UnlockDramaDialog2(var activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {
    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaItem: DramaItem2? = null
    /**
     * Set by show (true) or show2 (false) just before showing. onStart and the DataCenter
     * callbacks read it, so a callback that arrives late sees whatever value is current when it
     * runs.
     */
    internal var needIvNoWatchA: Boolean = true

    /**
     * The data fields must be set before this call, because onStart reads them when the dialog
     * starts.
     */
    fun show(dramaItem: DramaItem2?, episode: DramaItem2.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = true
        show()
    }

    /**
     * With the flag false, tvBalanceNum is filled from jlEcpm or addBalance instead of kpEcpm or
     * addBalanceHalf, and ivNoWatchA is hidden.
     */
    fun show2(dramaItem: DramaItem2?, episode: DramaItem2.Episode?) {
        this.dramaItem = dramaItem
        this.episode = episode
        needIvNoWatchA = false
        show()
    }

    private var episode: DramaItem2.Episode? = null
    /**
     * Each view is looked up once on first access and then cached. It is null if the layout has no
     * view with that id, so every use goes through a safe call.
     */
    internal val tvBalanceNum: TextView? by lazy { findViewById<TextView?>(R.id.tv_balance_num) }
    internal val tvDouble: TextView? by lazy { findViewById<TextView?>(R.id.tv_double) }
    private val tvTitle: TextView? by lazy { findViewById<TextView?>(R.id.tv_title) }
    private val tvTitleDesc: TextView? by lazy { findViewById<TextView?>(R.id.tv_title_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { findViewById<TextView?>(R.id.tv_balance_num_unit_right) }
    private val ivNoWatchA: ImageView? by lazy { findViewById<ImageView?>(R.id.iv_no_watch_a) }
    private val ivClose: View? by lazy { findViewById<View?>(R.id.iv_close) }
    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_un_lock_drama_dialog5
    }

    /**
     * Turning off both kinds of cancel means the back key and outside taps do not close the
     * dialog.
     */
    override fun init() {
        super.init()
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        // Each listener stores its Runnable before dismissing so callDismiss can run it. The field
        // is read at click time, so a setter called after init but before the click still takes
        // effect.
        findViewById<View?>(R.id.iv_open)?.let {
            it.setOnClickListener {
                runnable = openRunnable
                dismiss()
            }
        }
        findViewById<View?>(R.id.v_double_open)?.let {
            it.setOnClickListener {
                runnable = doubleRunnable
                dismiss()
            }
        }
        ivClose?.let {
            it.setOnClickListener {
                runnable = closeRunnable
                dismiss()
            }
        }

        tvTitle?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tvTitleDesc?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Both balance views get the TextStyleHelper gradient with the same two decoded arguments.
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
        tvBalanceNumUnitRight?.let {
            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Supplied by the caller. If one is null, its button only dismisses the dialog.
     */
    private var openRunnable: Runnable? = null
    private var doubleRunnable: Runnable? = null
    private var closeRunnable: Runnable? = null
    fun getOpenRunnable(): Runnable? {
        return openRunnable
    }

    fun setOpenRunnable(openRunnable: Runnable?) {
        this.openRunnable = openRunnable
    }

    fun getDoubleRunnable(): Runnable? {
        return doubleRunnable
    }

    fun setDoubleRunnable(doubleRunnable: Runnable?) {
        this.doubleRunnable = doubleRunnable
    }

    fun getCloseRunnable(): Runnable? {
        return closeRunnable
    }

    fun setCloseRunnable(closeRunnable: Runnable?) {
        this.closeRunnable = closeRunnable
    }

    /**
     * The chosen action runs after the base dismissal has finished.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }

    private var runnable: Runnable? = null

    /**
     * Zero or a negative value makes onStart fall back to the string fetched by requestMinEcpm.
     */
    private var kpEcpm: Double = 0.0
    fun getKpEcpm(): Double {
        return kpEcpm
    }

    fun setKpEcpm(kpEcpm: Double) {
        this.kpEcpm = kpEcpm
    }

    /**
     * Same fallback rule as kpEcpm, but it drives tvDouble, and tvBalanceNum only in show2 mode.
     */
    private var jlEcpm: Double = 0.0
    fun getJlEcpm(): Double {
        return jlEcpm
    }

    fun setJlEcpm(jlEcpm: Double) {
        this.jlEcpm = jlEcpm
    }

    /**
     * When this is null or empty, onStart fetches a value from DataCenter. Otherwise the preset
     * strings are used and both ecpm fields are ignored.
     */
    private var addBalance: String? = null
    fun getAddBalance(): String? {
        return addBalance
    }

    fun setAddBalance(addBalance: String?) {
        this.addBalance = addBalance
    }

    private var addBalanceHalf: String? = null
    fun getAddBalanceHalf(): String? {
        return addBalanceHalf
    }

    fun setAddBalanceHalf(addBalanceHalf: String?) {
        this.addBalanceHalf = addBalanceHalf
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()

        // TextUtils.isEmpty is true for both null and "", so the else branch only runs with a
        // non-null addBalance.
        if (TextUtils.isEmpty(addBalance)) {
            DataCenter.getInstance().requestMinEcpm { str: String? ->
                //设置开屏观看，提现额度
                if (needIvNoWatchA) {
                    var tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm
                    // With no kpEcpm, the fetched str is divided by a decoded divisor. Otherwise
                    // kpEcpm is divided by 1000.0, so 2500.0 becomes 2.5 before dealShowFanli
                    // formats it.
                    if (kpEcpm <= 0) {
                        DataCenter.getInstance()
                            .dealShowFanli(
                                NumberUtils.divideDefaultScale(
                                    str, StringDecoder.decode(
                                        byteArrayOf(), byteArrayOf()
                                    )
                                ).toString()
                            ) {
                                tvBalanceNum?.text = it
                            }
                    } else {
                        DataCenter.getInstance().dealShowFanli(
                            NumberUtils.divide2(kpEcpm, 1000.0).toString()
                        ) {
                            tvBalanceNum?.text = it
                        }
                    }
                } else {
                    var tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    var msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }

                //设置激励视频观看，提现额度
                var tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + jlEcpm
                // Without jlEcpm, tvDouble gets fixed text. In show2 mode tvBalanceNum is filled
                // from str, because the kpEcpm block above only writes it in show mode.
                if (jlEcpm <= 0) {
                    tvDouble?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    if (!needIvNoWatchA) {
                        DataCenter.getInstance()
                            .dealShowFanli(
                                NumberUtils.divideDefaultScale(
                                    str, StringDecoder.decode(
                                        byteArrayOf(), byteArrayOf()
                                    )
                                ).toString()
                            ) {
                                tvBalanceNum?.text = it
                            }
                    }
                } else {
                    // The formatted jlEcpm/1000.0 value goes into tvDouble after a decoded prefix.
                    // In show2 mode the same value, divided by a decoded divisor to 4 places and
                    // formatted, becomes the balance.
                    DataCenter.getInstance().dealShowFanli(
                        NumberUtils.divide2(jlEcpm, 1000.0).toString()
                    ) {
                        if (!needIvNoWatchA) {
                            tvBalanceNum?.text = NumberUtils.formatString(
                                NumberUtils.divideString(
                                    it,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    4
                                )
                            )
                        }
                        tvDouble?.text =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it
                    }
                }
            }
        } else {
            // In show mode the balance comes from addBalanceHalf. If that is null, tvBalanceNum
            // keeps its layout text.
            if (needIvNoWatchA) {
                var tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalanceHalf
                addBalanceHalf?.let {
                    DataCenter.getInstance().dealShowFanli(it) { str: String ->
                        tvBalanceNum?.text = str
                    }
                }
            } else {
                var tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                var msg = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            var tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            var msg = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + addBalance
            // addBalance is non-null on this branch, so this block always runs. It fills tvDouble
            // and, in show2 mode, the scaled balance, mirroring the jlEcpm path.
            addBalance?.let {
                DataCenter.getInstance().dealShowFanli(it) { str: String ->
                    if (!needIvNoWatchA) {
                        tvBalanceNum?.text = NumberUtils.formatString(
                            NumberUtils.divideString(
                                str,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                4
                            )
                        )
                    }
                    tvDouble?.text =
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + str
                }
            }
        }

        // INVISIBLE, unlike GONE, keeps the icon's space, so the layout does not shift between the
        // two modes.
        if (needIvNoWatchA) {
            ivNoWatchA?.visibility = View.VISIBLE
        } else {
            ivNoWatchA?.visibility = View.INVISIBLE
        }
    }
}
