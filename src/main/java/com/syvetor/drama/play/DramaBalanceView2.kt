/*
 * Balance header that shows a ticket or experience count, a red pocket balance, the user's avatar
 * and a withdraw entry, and plays reward animations over them. show() first decides whether the
 * sign-in guide appears and then calls switchAnimatePlay, which writes the values from UserInfo4,
 * pulses the icons and counts the amount up through playRewardAnimation, and launches staggered
 * flying icons through playTicketFlyAnimations into the container it was given. refresh() reloads
 * balance, level and user info and re-binds the click listeners, while showWithdrawHint draws the
 * next withdrawal amount from digit images and fades it out again. runningAnimators keeps one
 * AnimatorSet per view, so replaying on a view cancels its earlier set, and all of them are
 * cancelled on detach.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.datacenter.UserCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.web.DramaCommonWebView
import unnamed.BalanceAnimHolder
import unnamed.BalanceViewCallback
import unnamed.ChannelChecker
import unnamed.DimenUtils
import unnamed.GlideRequestHelper
import unnamed.NumberUtils
import unnamed.RemoteConfig
import unnamed.StringDecoder
import unnamed.UserInfo2
import unnamed.UserInfo4
import unnamed.ViewBounds

class DramaBalanceView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceViewCallback {

    /**
     * Set by refresh from whether headUrl is present; while true, avatar clicks do nothing.
     */
    private var loggedIn = false

    /**
     * Built once and reused so that removeCallbacks can find and drop a pending fade-out before a
     * new one is posted.
     */
    private var hideHintRunnable: Runnable? = null

    /**
     * Converted against the current top activity; it is how far below its resting place a reward
     * tip starts before it rises.
     */
    private val dp64: Float by lazy { DimenUtils.dp2px(ActivityUtils.getTopActivity(), 64F) }

    /**
     * Keyed by the animated container or tip view, so each view has at most one tracked set, and a
     * new play cancels the old one first.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()

    private val llTicketNum: ViewGroup by lazy { findViewById(R.id.ll_ticket_num) }
    private val ivTicketNum: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val tvTicketNum: TextView by lazy { findViewById(R.id.tv_ticket_num) }

    private val llBalanceNum: ViewGroup by lazy { findViewById(R.id.ll_balance_num) }
    private val llBalanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val llExpAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }
    private val ivExpAdd: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val tvExpAdd: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val tvBalanceAddUnit: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val ivBalanceAdd: ImageView by lazy { findViewById(R.id.iv_balance_add) }
    private val ivBalanceNum: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val tvBalanceNum: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val tvBalanceNumUnit: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val tvBalanceAdd: TextView by lazy { findViewById(R.id.tv_balance_add) }

    private val ivUserHead: ImageView by lazy { findViewById(R.id.user_head_iv) }
    private val tvWithdrawals: TextView by lazy { findViewById(R.id.withdrawals) }

    private val tvTicketTitle: TextView by lazy { findViewById(R.id.tv_ticket_title) }
    private val tvNextWithdrawHintLeft: TextView by lazy { findViewById(R.id.tv_next_withdraw_hint_left) }
    private val tvNextWithdrawHintRight: TextView by lazy { findViewById(R.id.tv_next_withdraw_hint_right) }
    private val rlNextWithdrawHint: ViewGroup by lazy { findViewById(R.id.rl_next_withdraw_hint) }
    private val llNextWithdrawHintMiddle: LinearLayout by lazy { findViewById(R.id.ll_next_withdraw_hint_middle) }

    private val guideView2: GuideView2 by lazy { findViewById(R.id.guide_view2) }

    private val vBalanceNum: View by lazy { findViewById(R.id.v_balance_num) }
    private val fingerGuideView: LottieAnimationView by lazy { findViewById(R.id.finger_guide_view) }

    private val ivAniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    private val ivAniRight: View by lazy { findViewById(R.id.iv_ani_right) }

    /**
     * Sizes for the withdraw hint digit images: dp7 is the width of '.', dp14 the width of every
     * other character and dp22 the height of all of them.
     */
    private val dp7: Int = DimenUtils.getDimen(R.dimen.gz_dp_7)

    private val dp14: Int = DimenUtils.getDimen(R.dimen.gz_dp_14)

    private val dp22: Int = DimenUtils.getDimen(R.dimen.gz_dp_22)

    /**
     * Gates the withdraw button; init turns it on and setNavigable can turn it off.
     */
    private var navigable = false

    /**
     * Wraps llBalanceNum with four paddings read from dimensions; it is built on first use, when
     * showTicketGuide hands it to guideView2.
     */
    private val redPocketHolder: BalanceAnimHolder by lazy {
        val ll = llBalanceNum
        val drawablePadding = intArrayOf(
            R.dimen.gz_dp_8,
            R.dimen.gz_dp_26,
            R.dimen.gz_dp_8,
            R.dimen.gz_dp_26
        ).map { DimenUtils.getDimen(it) }.toIntArray()
        BalanceAnimHolder(ll, drawablePadding)
    }

    init {
        navigable = true
        // Every lazy view lookup above resolves against this inflated layout, so the inflation
        // must happen before any of them is first touched, as the lines below do.
        View.inflate(context, R.layout.gz_drama_balance_2, this)

        OperateModeUtil.getInstance()
            .getOperateMode {
                // Mode 5 uses INVISIBLE, so the ticket row keeps its space; switchAnimatePlay
                // makes it visible again when a reward has experience.
                if (it == 5){
                    llTicketNum.visibility = View.INVISIBLE
                }else{
                    llTicketNum.visibility = View.VISIBLE
                }
            }


        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWithdrawals.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvTicketTitle.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintLeft.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvNextWithdrawHintRight.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Bounds of the two static icons are the landing targets; a reward of zero nulls its target,
     * and playTicketFlyAnimations then skips that icon. With a null container only the texts and
     * images change and no animation runs.
     */
    private fun switchAnimatePlay(
        container: ViewGroup?,
        ticketLocation: IntArray?,
        balanceLocation: IntArray?,
        record: UserInfo4
    ) {
        var boundsLeftTop: IntArray? = ViewBounds.getBounds(ivTicketNum)
        var boundLeftBottom: IntArray? = ViewBounds.getBounds(ivBalanceNum)

        tvBalanceNum.text = record.nickname.toString()
        tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // nickname is the displayed amount and userId is the amount added, so the count-up below
        // runs from nickname minus userId until it reaches their sum.
        tvBalanceAdd.text = "+" + record.userId
        tvBalanceAddUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvBalanceAdd.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        ivBalanceNum.setImageResource(R.drawable.hh_drama_detail_red_pocket)
        ivTicketNum.setImageResource(R.drawable.hh_drama_detail_exp)
        ivExpAdd.setImageResource(R.drawable.hh_drama_detail_exp)
        tvExpAdd.text = "+" + record.awardExp
        tvTicketNum.text = "" + record.userLevel
        if (container != null) {
            // The experience row passes an empty start amount, so only the icon pulse and the tip
            // play and the count text is left as set above.
            if (record.awardExp > 0) {
                llTicketNum.visibility = View.VISIBLE
                playRewardAnimation(
                    llTicketNum, ivTicketNum, null, "", record.awardExp.toString(), llExpAddTip, ""
                )
            } else {
                boundsLeftTop = null
            }
            if (record.awardBalance > 0) {
                playRewardAnimation(
                    llBalanceNum,
                    ivBalanceNum,
                    tvBalanceNum,
                    NumberUtils.formatNumber(
                        NumberUtils.subtractDecimal(
                            record.nickname,
                            record.userId
                        ).toDouble()
                    ),
                    record.userId,
                    llBalanceAddTip, ""
                )
            } else {
                boundLeftBottom = null
            }

            // Removes flying icons left from the previous play; the three calls then start three
            // copies 0, 100 and 200 ms apart, giving a short trail toward each target.
            container.removeAllViews()
            playTicketFlyAnimations(ticketLocation, balanceLocation, boundsLeftTop, container, boundLeftBottom, 0)
            playTicketFlyAnimations(ticketLocation, balanceLocation, boundsLeftTop, container, boundLeftBottom, 100)
            playTicketFlyAnimations(ticketLocation, balanceLocation, boundsLeftTop, container, boundLeftBottom, 200)
        }
    }

    /**
     * Pulses the icon, counts the amount text up when startAmount is not empty, and floats tipView
     * up when one is given. The pulse waits 500 ms and runs 1→1.2→1 over 100 ms twice (repeatCount
     * 1), while the count runs 200 ms at once.
     */
    private fun playRewardAnimation(
        container: View,
        icon: View,
        amountTextView: TextView?,
        startAmount: String,
        endAmount: String,
        tipView: View?,
        prefix: String
    ) {
        // Cancelling the earlier set for this container keeps two count-ups from writing the same
        // text at the same time.
        runningAnimators[container]?.cancel()
        val animatorSet = AnimatorSet()
        val popupAnim = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            repeatCount = 1
            startDelay = 500L
            duration = 100L
            addUpdateListener {
                icon.scaleX = it.animatedValue as Float
                icon.scaleY = it.animatedValue as Float
            }
        }

        val numberAnim = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200L
            addListener(object : AnimatorListenerAdapter() {
                // The final text is the full sum without width trimming, so the last update may be
                // wider than the ones during the count.
                override fun onAnimationEnd(animation: Animator) {
                    if (!TextUtils.isEmpty(startAmount)) {
                        amountTextView?.text = NumberUtils.addFormatted(startAmount, endAmount) + prefix
                    }
                }
            })
            addUpdateListener {
                if (!TextUtils.isEmpty(startAmount)) {
                    // grow the amount with the animation while keeping the start amount's width
                    var current = NumberUtils.addFormatted(
                        startAmount,
                        NumberUtils.multiplyDecimal(endAmount, it.animatedValue.toString()).toString()
                    )
                    // With startAmount "10.20" (5 chars), an interim "10.3" is padded to "10.30",
                    // and an interim "100.35" is cut to "100.3".
                    val missing = startAmount.length - current.length
                    if (missing > 0) {
                        for (index in 0 until missing) {
                            current = current + "0"
                        }
                    } else {
                        current = current.substring(0, startAmount.length)
                    }
                    amountTextView?.text = current + prefix
                }
            }
        }

        animatorSet.playTogether(popupAnim, numberAnim)
        runningAnimators[container] = animatorSet
        animatorSet.start()

        // The tip waits 400 ms, fades in over 100 ms, rises 64dp over 1000 ms and fades out over
        // 100 ms; it ends at alpha 0 but stays VISIBLE.
        if (tipView != null) {
            tipView.alpha = 0f
            tipView.visibility = View.VISIBLE
            tipView.translationY = this.dp64
            runningAnimators[tipView]?.cancel()
            val tipAnimatorSet = AnimatorSet()
            val fadeInAnim = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                addUpdateListener {
                    tipView.alpha = it.animatedValue as Float
                }
            }
            val moveUpAnim = ValueAnimator.ofFloat(this.dp64, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1000L
                addUpdateListener {
                    tipView.translationY = it.animatedValue as Float
                }
            }
            val fadeOutAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100L
                addUpdateListener {
                    tipView.alpha = it.animatedValue as Float
                }
            }
            tipAnimatorSet.playSequentially(fadeInAnim, moveUpAnim, fadeOutAnim)
            tipAnimatorSet.setStartDelay(400)
            runningAnimators[tipView] = tipAnimatorSet
            tipAnimatorSet.start()
        }
    }

    /**
     * Each location array is read as [x, y, width, height]: x and y set the icon's translation
     * inside the container and width and height its layout size. The icons are added to the
     * container and shrink to nothing, but are only removed at the next switchAnimatePlay.
     */
    private fun playTicketFlyAnimations(
        ticketLocation: IntArray?,
        balanceLocation: IntArray?,
        ticketNumPosition: IntArray?,
        container: ViewGroup,
        balanceNumPosition: IntArray?,
        delay: Long
    ) {
        if (ticketLocation != null && ticketNumPosition != null) {
            // The ticket icon is created only inside the operate mode callback, so it can appear
            // after the balance icon below; modes 4 and 5 fly the experience image and other modes
            // the movie ticket image.
            OperateModeUtil.getInstance()
                .getOperateMode {
                    val recordIcon = ImageView(container.context)
                    val recordLayoutParams = FrameLayout.LayoutParams(ticketLocation[2], ticketLocation[3])
                    recordIcon.setScaleType(ImageView.ScaleType.FIT_XY)
                    if (it == 4 || it == 5){
                        recordIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                    }else{
                        recordIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    }

                    container.addView(recordIcon, recordLayoutParams)
                    val startX = ticketLocation[0].toFloat()
                    val startY = ticketLocation[1].toFloat()
                    // Centres the flying icon on the target: for ticketLocation [100,200,60,60]
                    // and target [300,40,20,20], endX = 300 − (60−20)/2 = 280, so the 60-wide icon
                    // is centred at 310, the same as the target's centre.
                    val endX = ticketNumPosition[0] - (ticketLocation[2] - ticketNumPosition[2]) / 2f
                    val endY = ticketNumPosition[1] - (ticketLocation[3] - ticketNumPosition[3]) / 2f
                    recordIcon.translationX = startX
                    recordIcon.translationY = startY
                    val recordAnimatorSet = AnimatorSet()
                    val recordStartDelay = delay
                    val translateXAnim = ValueAnimator.ofFloat(startX, endX).apply {
                        // A tension of 20 makes the ticket swing far past its horizontal end
                        // before settling, whereas the balance icon below uses 1 and runs 500 ms
                        // instead of 800.
                        interpolator = OvershootInterpolator(20f)
                        duration = 800L
                        addUpdateListener {
                            recordIcon.translationX = it.animatedValue as Float
                        }
                    }

                    val translateYAnim = ValueAnimator.ofFloat(startY, endY).apply {
                        interpolator = LinearInterpolator()
                        duration = 800L
                        addUpdateListener {
                            recordIcon.translationY = it.animatedValue as Float
                        }
                    }

                    val scaleDownAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                        interpolator = LinearInterpolator()
                        duration = 800L
                        addUpdateListener {
                            recordIcon.scaleX = it.animatedValue as Float
                            recordIcon.scaleY = it.animatedValue as Float
                        }
                    }

                    recordAnimatorSet.playTogether(translateXAnim, translateYAnim, scaleDownAnim)
                    recordAnimatorSet.setStartDelay(recordStartDelay)
                    recordAnimatorSet.start()
                }
        }

        if (balanceLocation != null && balanceNumPosition != null) {
            val balanceIcon = ImageView(container.context)
            val balanceLayoutParams = FrameLayout.LayoutParams(balanceLocation[2], balanceLocation[3])
            balanceIcon.scaleType = ImageView.ScaleType.FIT_XY
            balanceIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)

            container.addView(balanceIcon, balanceLayoutParams)
            val startX = balanceLocation[0].toFloat()
            val startY = balanceLocation[1].toFloat()
            val endX = balanceNumPosition[0] - (balanceLocation[2] - balanceNumPosition[2]) / 2f
            val endY = balanceNumPosition[1] - (balanceLocation[3] - balanceNumPosition[3]) / 2f

            balanceIcon.translationX = startX
            balanceIcon.translationY = startY
            val balanceAnimatorSet = AnimatorSet()
            val translateXAnim = ValueAnimator.ofFloat(startX, endX).apply {
                interpolator = OvershootInterpolator(1f)
                duration = 500L
                addUpdateListener {
                    balanceIcon.translationX = it.animatedValue as Float
                }
            }

            val translateYAnim = ValueAnimator.ofFloat(startY, endY).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener {
                    balanceIcon.translationY = it.animatedValue as Float
                }
            }

            val scaleDownAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 500L
                addUpdateListener {
                    balanceIcon.scaleX = it.animatedValue as Float
                    balanceIcon.scaleY = it.animatedValue as Float
                }
            }

            balanceAnimatorSet.playTogether(translateXAnim, translateYAnim, scaleDownAnim)
            balanceAnimatorSet.setStartDelay(delay)
            balanceAnimatorSet.start()
        }
    }

    /**
     * Undoes showTicketGuide and the guide part of show(): it restores the normal background and
     * stops the balance row from taking clicks.
     */
    private fun hideTicketGuide() {
        guideView2.visibility = View.GONE
        fingerGuideView.cancelAnimation()
        fingerGuideView.visibility = View.GONE
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
        llBalanceNum.isClickable = false
    }

    /**
     * Asynchronous; null data leaves the hint unchanged. Each character of the amount becomes one
     * image, so "0.3" gives three images 14, 7 and 14 dp wide and 22 dp high. Calling it again
     * rebuilds the digits and moves the fade-out to 3 s after the latest call.
     */
    override fun showWithdrawHint() {
        DataCenter.getInstance().getNextBalanceWithdrawInfo { data ->
            if (data != null) {
                val amount = data.amount
                val chars = amount.toCharArray()
                llNextWithdrawHintMiddle.removeAllViews()


                chars.forEach { it ->
                    val innerView = ImageView(context)
                    val innerLayoutParams = LinearLayout.LayoutParams(
                        if (it == '.') dp7 else dp14, dp22
                    )
                    innerView.layoutParams = innerLayoutParams
                    innerView.scaleType = ImageView.ScaleType.FIT_XY
                    innerView.setImageResource(getDigitDrawable(it))
                    llNextWithdrawHintMiddle.addView(innerView)
                }

                if (hideHintRunnable == null) {
                    hideHintRunnable = Runnable {
                        rlNextWithdrawHint
                            .animate()
                            .alpha(0f)
                            .setDuration(300)
                            .start()
                    }
                }

                // Cancel first so that an earlier pending fade cannot hide the hint that is about
                // to be shown.
                llNextWithdrawHintMiddle.removeCallbacks(hideHintRunnable)
                llNextWithdrawHintMiddle.postDelayed(hideHintRunnable, 3000)

                // The fade-in starts at once, while the fade-out above waits 3000 ms and then
                // takes 300 ms.
                rlNextWithdrawHint.animate().alpha(1f).setDuration(300).start()
            }
        }
    }

    override fun setNavigable(navigable: Boolean) {
        this.navigable = navigable
    }

    /**
     * A user who signed today gets the clickable balance, the finger guide and a web preload, and
     * the guide animation starts after 300 ms. When the caller gives no start positions but a
     * reward is pending, the ticket flies from this view's ivAniRight and the balance from
     * ivAniLeft; otherwise the given positions are used, and if both are null nothing flies.
     */
    override fun show(
        container: ViewGroup?,
        ivAniLeftLocation: IntArray?,
        ivAniRightLocation: IntArray?,
        info: UserInfo4
    ) {
        if (info.hasSignedToday) {
            llBalanceNum.isClickable = true
            guideView2.visibility = View.VISIBLE
            fingerGuideView.visibility = View.VISIBLE
            DramaCommonWebView.getInstance().preload("")
            guideView2.postDelayed({
                showTicketGuide()
            }, 300)
        } else {
            vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint2)
            guideView2.visibility = View.GONE
        }

        if (ivAniLeftLocation == null && ivAniRightLocation == null && info.hasPendingReward) {
            val balanceLocation = ViewBounds.getBounds(ivAniLeft)
            switchAnimatePlay(container, ViewBounds.getBounds(ivAniRight), balanceLocation, info)
        } else {
            switchAnimatePlay(container, ivAniLeftLocation, ivAniRightLocation, info)
        }
    }

    /**
     * Reports the back press as handled while the guide is visible, without hiding the guide.
     */
    override fun onBackPressed(): Boolean = guideView2.visibility == View.VISIBLE

    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels every tracked set but keeps them in the map; the next play on a view cancels its
        // set again before replacing it.
        runningAnimators.forEach { (_, animatorSet) ->
            animatorSet.cancel()
        }
    }

    /**
     * The three loads finish in any order, each updating only its own views. The click listeners
     * are set again on every call, each one replacing the listener before it.
     */
    override fun refresh() {

        DataCenter.getInstance().fetchBalanceInfo { balance ->
            tvBalanceNum.text = balance.showBalance
            tvBalanceNumUnit.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        DataCenter.getInstance().getUserExpAndLevel { _, ticketNum ->
            tvTicketNum.text = ticketNum.toString()
        }
        UserCenter.getInstance().loadUserInfo(true) {
            if (it != null) {
                // Login state is decided by headUrl, while the image is loaded from avatarUrl, or
                // fallbackAvatarUrl when avatarUrl is empty.
                if (it.headUrl.isNullOrEmpty()) {
                    loggedIn = false
                    ivUserHead.setImageResource(R.drawable.drama_user_head_default_icon)
                } else {
                    loggedIn = true
                    GlideRequestHelper
                        .getRequestManager(ivUserHead.context)
                        .load(it.avatarUrl.takeIf { url -> !url.isNullOrEmpty() } ?: it.fallbackAvatarUrl)
                        .apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(ivUserHead)
                }
            }
        }
        ivUserHead.setOnClickListener {
            if (loggedIn) {
                return@setOnClickListener
            }
            val appName = ComponentManager.getInstance().getProvider().getAppInfo().getName()
            // Only outside the matching channel and app name is user info requested, and in that
            // case the sign guide is shown when signDays is 0.
            if (ChannelChecker.isTargetChannel(context)
                && StringDecoder.decode(byteArrayOf(), byteArrayOf()) == appName) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                UserCenter.getInstance().requestUserInfo(object : RefreshUserInfoCallback(this) {
                    override fun onRefresh(ubinfo: UserInfo2?, rrdit: RemoteConfig?) {
                    }

                    override fun showSignGuideIfNeed(user: UserInfo2?) {
                        if (user?.signDays == 0) {
                            guideView2.visibility = View.VISIBLE
                        }
                    }
                })
            }
        }
        tvWithdrawals.setOnClickListener {
            // While the guide is showing, the withdraw page opens directly and the guide is
            // hidden; otherwise the default withdraw guide flow opens.
            if (navigable) {
                ActivityUtils.getActivityByContext(context)?.apply {
                    if (guideView2.visibility == View.VISIBLE) {
                        DramaRouterPath.openWithdrawPageDirect(this, true)
                        hideTicketGuide()
                    } else {
                        DramaRouterPath.openWithdrawGuideDefault(this)
                    }

                }

            }

        }
    }

    /**
     * 根据字符返回对应的drawable
     *
     * @param ch 字符‘1’,‘2’,‘0’...
     * [R.drawable.drama_next_withdraw_hint_1]
     *[R.drawable.drama_next_withdraw_hint_2]
     * [R.drawable.drama_next_withdraw_hint_3]
     * [R.drawable.drama_next_withdraw_hint_4]
     * [R.drawable.drama_next_withdraw_hint_5]
     * [R.drawable.drama_next_withdraw_hint_6]
     * [R.drawable.drama_next_withdraw_hint_7]
     * [R.drawable.drama_next_withdraw_hint_8]
     * [R.drawable.drama_next_withdraw_hint_9]
     * [R.drawable.drama_next_withdraw_hint_0]
     * [R.drawable.drama_next_withdraw_hint_point] '.'
     */
    @DrawableRes
    private fun getDigitDrawable(ch: Char): Int {
        // Any character other than a digit or '.', such as ',', also gets the point image, so
        // every character of the amount takes one slot.
        return when (ch) {
            '0' -> R.drawable.drama_next_withdraw_hint_0
            '1' -> R.drawable.drama_next_withdraw_hint_1
            '2' -> R.drawable.drama_next_withdraw_hint_2
            '3' -> R.drawable.drama_next_withdraw_hint_3
            '4' -> R.drawable.drama_next_withdraw_hint_4
            '5' -> R.drawable.drama_next_withdraw_hint_5
            '6' -> R.drawable.drama_next_withdraw_hint_6
            '7' -> R.drawable.drama_next_withdraw_hint_7
            '8' -> R.drawable.drama_next_withdraw_hint_8
            '9' -> R.drawable.drama_next_withdraw_hint_9
            '.' -> R.drawable.drama_next_withdraw_hint_point
            else -> R.drawable.drama_next_withdraw_hint_point
        }
    }
    /**
     * The balance provider must be set before startGuide so that the guide has the red pocket row
     * to work with.
     */
    private fun showTicketGuide() {
        vBalanceNum.setBackgroundResource(R.drawable.drama_detail_top_ticket_blance_hint3)
        guideView2.setBalanceProvider(redPocketHolder)
        guideView2.startGuide()
        fingerGuideView.playAnimation()
    }

    /**
     * On animation end it writes the formatted sum of amount and addend followed by unit; an empty
     * or null amount leaves the text untouched.
     */
    class AnimationEndListener(val amount: String?, val addend: String?, val tvBalanceAmount: TextView?, val unit: String?) : AnimatorListenerAdapter() {
        @SuppressLint("")
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)

            if (!amount.isNullOrEmpty()) {
                val sumStr = NumberUtils.addFormatted(amount, addend)
                tvBalanceAmount?.text = "${sumStr}${unit}"
            }
        }

    }

    /**
     * Nothing to reset: this view keeps no state that reset or setInteractive would change.
     */
    override fun reset() {
    }

    override fun setInteractive(interactive: Boolean) {
    }
}
