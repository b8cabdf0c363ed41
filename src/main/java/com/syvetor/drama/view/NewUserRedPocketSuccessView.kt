/*
 * Full-screen overlay for a claimed new-user red pocket. It inflates its layout into itself, plays
 * a looping Lottie animation, shows a balance number, and passes taps on the go button and close
 * icon to the two listener properties. Attaching to a window starts the animation and, through the
 * component provider, fetches the ad config to run a per-second countdown whose end invokes the go
 * listener. The host sets the listeners and balance, then calls hide, which stops the timer and
 * animation and detaches the view.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.textview.RegularTextView
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import unnamed.NumberUtils
import unnamed.StringDecoder

class NewUserRedPocketSuccessView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    /**
     * Set in init by inflating with attachToRoot true, which returns this view itself, so lookups
     * through rootView or directly on this find the same children.
     */
    private lateinit var rootView: View
    /**
     * Each lazy lookup runs on first access, which has to come after rootView is assigned in init,
     * or the lateinit read throws.
     */
    private val animationView: LottieAnimationView? by lazy { rootView.findViewById(R.id.lottie_animation_view) }
    private val ivGo: RegularTextView? by lazy { rootView.findViewById(R.id.iv_go) }
    private val ivClose: ImageView? by lazy { rootView.findViewById(R.id.iv_close) }
    /**
     * Also invoked when the auto-close countdown reaches its end, not only on tap.
     */
    var onGoListener: (() -> Unit)? = null
    var onCloseListener: (() -> Unit)? = null
    private val tvBalanceNumDesc: TextView? by lazy { rootView.findViewById(R.id.tv_balance_num_desc) }
    private val tvBalanceNumUnitRight: TextView? by lazy { rootView.findViewById(R.id.tv_balance_num_unit_right) }
    private val tvBalanceNumUnitLeft: TextView? by lazy { rootView.findViewById(R.id.tv_balance_num_unit_left) }
    private val tvBalanceNum: TextView? by lazy { findViewById(R.id.tv_balance_num) }
    private var timerDisposable: Disposable? = null

    private val autoCloseTimeTv: TextView? by lazy {
        findViewById(R.id.auto_close_time_tv)
    }

    private val activity: Activity?
        get() {
            val activity = (if (context is Activity) context else null) as Activity?
            return activity ?: ActivityUtils.getActivityByContext(context)
        }

    init {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.gz_drama_new_user_red_pocket_success_dialog_v2, this, true)
        tvBalanceNumDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        ivGo?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitRight?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceNumUnitLeft?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        autoCloseTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Swallow clicks on the overlay itself
        rootView.setOnClickListener {
        }
        ivGo?.setOnClickListener {
            onGoListener?.invoke()
        }
        ivClose?.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    /**
     * Loops the animation indefinitely, restarting from the first frame on each pass, until
     * stopTimerAndAnimation cancels it.
     */
    fun startAnimation() {
        animationView?.apply {
            setAnimation(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            repeatCount = LottieDrawable.INFINITE
            repeatMode = LottieDrawable.RESTART
        }
        animationView?.playAnimation()
    }

    /**
     * Does nothing to a timer that was never started, so hide can call this at any time.
     */
    fun stopTimerAndAnimation() {
        timerDisposable?.dispose()
        animationView?.cancelAnimation()
    }

    fun setBalanceNum(balanceNum: String) {
        tvBalanceNum?.text = balanceNum
    }

    fun hide() {
        stopTimerAndAnimation()
        // GONE hides the view before removal from the parent takes effect.
        visibility = GONE
        (parent as? ViewGroup)?.removeView(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The animation starts here on the main thread, while the timer setup is handed to the
        // component provider's execute.
        startAnimation()
        ComponentManager.getInstance().getProvider().execute {
            startCloseTimber()
        }
    }

    private fun startCloseTimber() {
        DataCenter.getInstance().fetchFastAdConfig { adConfig ->
            if (adConfig != null) {
                val autoOpenSec = adConfig.redPacketAutoOpenSec

                // No countdown when the config gives zero or fewer seconds, or when the view was
                // detached, for example by hide, before the config arrived.
                if (autoOpenSec <= 0 || !isAttachedToWindow) {
                    return@fetchFastAdConfig
                }

                // Disposing first keeps only one countdown running if the view is attached again.
                timerDisposable?.dispose()
                // interval emits 0 at once, then 1, 2 and so on each second, observed on the main
                // thread so the label can be updated. With autoOpenSec 3 the label shows 3, 2, 1,
                // 0, and on the tick with aLong 3 the timer is disposed and the go listener fires.
                timerDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { aLong ->
                        autoCloseTimeTv?.text =
                            NumberUtils.formatDecimal(autoOpenSec - aLong) + StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        //time end
                        if (aLong >= autoOpenSec) {
                            timerDisposable?.dispose()
                            onGoListener?.invoke()
                        }
                    }
            }
        }
    }

    companion object {
        @JvmField
        val label = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

}
