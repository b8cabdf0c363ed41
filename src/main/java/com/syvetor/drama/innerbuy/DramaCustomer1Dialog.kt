/*
 * A full-screen overlay with two stacked panels, each hosting a fragment obtained through ARouter.
 * showOneFragment must run first: it stores the host activity and the completion callback, and
 * fills panel one's container. showWithItem then records the goods item and source id, fills panel
 * two when an item and activity are present, slides panel one up and turns the navigation bar
 * white. Panel one's button swaps to panel two and starts a three-second countdown. Panel two's
 * button runs the callback only once the countdown reaches zero. dismiss slides out whichever
 * panel is showing and turns the navigation bar black again.
 */
package com.syvetor.drama.innerbuy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath

import kotlin.jvm.JvmOverloads

import unnamed.DimenUtils
import unnamed.PageEventTracker
import unnamed.StringDecoder
import unnamed.UserInfo2

@SuppressLint("")
class DramaCustomer1Dialog : FrameLayout {

    /**
     * Set by showWithItem and passed to every page event. When it is non-null, its commodityId
     * builds the path for panel two's fragment.
     */
    private var item: UserInfo2.MemberInfo.MemberGoods? = null

    /**
     * Set by showOneFragment, so it stays null until that call. It runs only when panel two's
     * button is tapped after the countdown has finished.
     */
    private var dismissCallback: Runnable? = null

    /**
     * Null until showOneFragment runs. While it is null, showWithItem loads no panel-two fragment
     * and neither method changes the navigation bar colour.
     */
    private var activity: FragmentActivity? = null

    private var sourceId: String? = null

    private val viewOne by lazy { findViewById<View>(R.id.view_one) }

    private val viewOneTitle by lazy { findViewById<TextView>(R.id.view_one_title) }
    private val viewTwoTitle by lazy { findViewById<TextView>(R.id.view_two_title) }

    private val viewOneButton by lazy { findViewById<TextView>(R.id.view_one_button) }

    private val oneVClose by lazy { findViewById<View>(R.id.one_v_close) }

    private val viewTwo by lazy { findViewById<View>(R.id.view_two) }

    private val viewTwoButton by lazy { findViewById<TextView>(R.id.view_two_button) }
    private val twoVClose by lazy { findViewById<View>(R.id.two_v_close) }
    /**
     * Seconds left before panel two's button responds. It is reset to 3 on each tap of panel one's
     * button and drops by one per tick.
     */
    private var countdown = 3

    /**
     * Bound to the main looper, so countdown ticks run on the UI thread that updates the button.
     */
    private val countdownHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        View.inflate(context, R.layout.gz_dialog_drama_customer_1, this)
        // Makes the overlay consume taps so they do not reach views behind it.
        isClickable = true
        oneVClose.setOnClickListener {
            dismiss()
        }
        viewOneButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewOneButton.setOnClickListener {
            viewOne.visibility = View.INVISIBLE
            viewTwo.visibility = View.VISIBLE
            PageEventTracker.trackPageView(item, sourceId)

            // Restarts the count from 3 if panel one's button is tapped again. The button stays
            // dimmed until the count reaches zero.
            countdown = 3
            viewTwoButton.alpha = 0.5f
            // 开始倒计时
            updateCountdown()
        }

        viewTwoButton.setOnClickListener {
            // Taps are ignored while the countdown is running. On completion the view hides at
            // once, without dismiss's slide.
            if (countdown == 0) {
                visibility = View.INVISIBLE
                dismissCallback?.run()

                PageEventTracker.trackPageEnd(item, sourceId)
            }
        }

        twoVClose.setOnClickListener {
            dismiss()
        }

        val appName = AppUtils.getAppName()
        viewOneTitle.text = appName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + appName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Stays hidden until showWithItem makes it visible.
        visibility = View.INVISIBLE
    }

    /**
     * Shows the remaining seconds and reschedules itself every 1000 ms. For example, starting from
     * 3 the button shows 3, then 2, then 1, and about three seconds later reaches 0, where it
     * shows its final text at full opacity.
     */
    private fun updateCountdown() {
        if (countdown == 0) {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            viewTwoButton.alpha = 1f
        } else {
            viewTwoButton.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + countdown + StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Drops any pending tick so that repeated taps cannot stack extra ticks and make the
            // count fall faster.
            countdownHandler.removeCallbacksAndMessages(null)
            countdownHandler.postDelayed({
                countdown--
                updateCountdown()
            }, 1000)
        }
    }

    /**
     * Must be called before showWithItem, because that method reads activity.
     */
    fun showOneFragment(activity: FragmentActivity, callback: Runnable) {
        dismissCallback = callback
        this.activity = activity

        val fragment = ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.buildUserRootPath())
            .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
            .navigation() as Fragment

        // commitAllowingStateLoss does not throw if the activity has already saved its state.
        activity.supportFragmentManager.beginTransaction().replace(R.id.view_one_webView, fragment)
            .commitAllowingStateLoss()
    }

    fun showWithItem(item: UserInfo2.MemberInfo.MemberGoods?, sourceId: String) {
        this.item = item
        this.sourceId = sourceId

        // With a null item, panel two is left without a new fragment, but the overlay is still
        // shown.
        if (item != null) {
            val fragment = ARouter.getInstance()
                .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DramaRouterPath.appendToNewsPath(item.commodityId))
                .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), false)
                .navigation() as Fragment

            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.view_two_webView, fragment)
                ?.commitAllowingStateLoss()
        }

        visibility = View.VISIBLE

        // Panel one starts offset down by the gz_dp_400 dimension and then slides to 0 over 300
        // ms.
        viewOne.translationY = DimenUtils.getDimension(R.dimen.gz_dp_400)
        viewOne.visibility = View.VISIBLE

        // Resets panel two, because an earlier dismiss may have left it shifted down by its own
        // height.
        viewTwo.translationY = 0f
        viewTwo.visibility = View.INVISIBLE

        activity?.let {
            BarUtils.setNavBarColor(it,
                ContextCompat.getColor(context, R.color.color_ffffff))
        }

        // The view's animator keeps its listener between runs, so clearing it here stops an
        // earlier dismiss listener from hiding the overlay right after it is shown.
        viewOne.animate().cancel()
        viewOne.animate().setListener(null)
        viewOne.animate().translationY(0f).setDuration(300).start()

        PageEventTracker.trackPageStart(this.item, this.sourceId)
    }

    /**
     * Returns true when a slide-out has started and false when the overlay or both panels are
     * hidden. Panel two is checked first.
     */
    fun dismiss(): Boolean {
        if (visibility == View.VISIBLE) {
            if (viewTwo.visibility == View.VISIBLE) {
                viewTwo.animate().cancel()
                viewTwo.animate().setListener(null)
                // Moving down by its own height takes the panel fully out of view. The overlay is
                // hidden only when the animation ends.
                viewTwo.animate().translationY((viewTwo.height).toFloat()).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()

                // Returns before the animation finishes. The overlay is still visible meanwhile,
                // so another call restarts the slide.
                return true
            } else if (viewOne.visibility == View.VISIBLE) {
                viewOne.animate().cancel()
                viewOne.animate().setListener(null)
                // Slides panel one back to the same offset showWithItem starts it from.
                viewOne.animate().translationY(DimenUtils.getDimension(R.dimen.gz_dp_400)).setDuration(300)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            visibility = View.INVISIBLE
                            activity?.let {
                                BarUtils.setNavBarColor(it, ContextCompat.getColor(context, R.color.color_000000))
                            }
                        }
                    })
                    .start()

                return true
            }
        }

        return false
    }
}
