/*
 * Shows two counter rows (a ticket or experience row and a balance row) and animates rewards into
 * them when show() is called. show() reads the operate mode from OperateModeUtil and, outside
 * modes 4 and 5, the user status from DataCenter. From these it picks the icons and texts and sets
 * which counter icon each flying image aims at. It then calls playRewardAnimation for each counter
 * whose award is positive, which fades the row in, counts its number up, pulses the icon, raises a
 * "+N" tip and fades the row out. It also launches three staggered waves of flying images into the
 * flAni layer. runningAnimators is the shared state: it keeps the last AnimatorSet per animated
 * view, so a new animation on that view cancels the old one, and onDetachedFromWindow cancels them
 * all.
 */
package com.syvetor.drama.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil

import org.greenrobot.eventbus.EventBus

import unnamed.BalanceViewCallback
import unnamed.DimenUtils
import unnamed.UserInfo4
import unnamed.NumberUtils
import unnamed.PlayActivityEventSubscriber
import unnamed.StringDecoder
import unnamed.ViewBounds

class DramaBalanceView1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceViewCallback {

    /**
     * Height the "+N" tip starts below its laid-out position. Its translationY runs from this
     * value down to 0, so the tip rises by exactly this distance.
     */
    private val iconSize by lazy { DimenUtils.getDimenPx(R.dimen.gz_dp_64).toFloat() }

    /**
     * Keyed by row container and by tip view. An entry is overwritten by the next set for the same
     * view and is never removed, so the map holds at most one set per view.
     */
    private val runningAnimators = HashMap<View, AnimatorSet>()

    /**
     * The view lookups are lazy: each findViewById runs once, on first read, and its result is
     * cached. They only find children after init has inflated the layout.
     */
    private val ticketNumLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_ticket_num) }

    private val ticketNumIcon: ImageView by lazy { findViewById(R.id.iv_ticket_num) }
    private val ticketNumText: TextView by lazy { findViewById(R.id.tv_ticket_num) }
    private val ticketNumUnitText: TextView by lazy { findViewById(R.id.tv_ticket_num_unit) }

    private val balanceNumLayout: ViewGroup by lazy { findViewById<ViewGroup>(R.id.ll_balance_num) }

    private val balanceAddTip: View by lazy { findViewById(R.id.ll_balance_add_tip) }
    private val expAddTip: View by lazy { findViewById(R.id.ll_exp_add_tip) }

    private val expAddIcon: ImageView by lazy { findViewById(R.id.iv_exp_add) }
    private val expAddText: TextView by lazy { findViewById(R.id.tv_exp_add) }
    private val expAddUnitText: TextView by lazy { findViewById(R.id.tv_exp_add_unit) }

    private val balanceAddUnitText: TextView by lazy { findViewById(R.id.tv_balance_add_unit) }
    private val balanceAddIcon: ImageView by lazy { findViewById(R.id.iv_balance_add) }

    private val balanceNumIcon: ImageView by lazy { findViewById(R.id.iv_balance_num) }
    private val balanceNumText: TextView by lazy { findViewById(R.id.tv_balance_num) }
    private val balanceNumUnitText: TextView by lazy { findViewById(R.id.tv_balance_num_unit) }
    private val balanceAddText: TextView by lazy { findViewById(R.id.tv_balance_add) }

    private val aniLeft: View by lazy { findViewById(R.id.iv_ani_left) }
    private val aniRight: View by lazy { findViewById(R.id.iv_ani_right) }
    private val aniCenter: View by lazy { findViewById(R.id.iv_ani_center) }

    /**
     * Inflation has to come before the unit-text assignments below, because those assignments are
     * the first reads of their lazy lookups.
     */
    init {
        inflate(context, R.layout.gz_drama_balance_1, this)
        // The unit labels get their initial texts here. show() may overwrite them, hide them or
        // set them to "", depending on the branch it takes.
        ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun reset() {
    }

    override fun onVisibleChanged(visible: Boolean) {
    }

    override fun onBackPressed(): Boolean {
        return false
    }

    override fun refresh() {
    }

    /**
     * Each of these listener helpers casts animatedValue to Float. This holds only because every
     * animator that uses them is built with ValueAnimator.ofFloat; an ofInt animator would fail at
     * the cast.
     */
    private fun fadeOutAlpha(view: View, animation: ValueAnimator) {
        view.alpha = (animation.animatedValue as Float)
    }

    /**
     * Both axes get the same value, so the icon grows and shrinks evenly around its pivot.
     */
    private fun pulseScale(view: View, animation: ValueAnimator) {
        view.scaleX = (animation.animatedValue as Float)
        view.scaleY = (animation.animatedValue as Float)
    }

    private fun fadeInAlpha(view: View, animation: ValueAnimator) {
        view.alpha = (animation.animatedValue as Float)
    }

    private fun fadeInTip(view: View, animation: ValueAnimator) {
        view.alpha = (animation.animatedValue as Float)
    }

    private fun fadeOutTip(view: View, animation: ValueAnimator) {
        view.alpha = (animation.animatedValue as Float)
    }

    /**
     * Drives the tip's vertical offset. The values come from the animator built with iconSize and
     * 0 in playRewardAnimation.
     */
    private fun slideTranslationY(view: View, animation: ValueAnimator) {
        view.translationY = (animation.animatedValue as Float)
    }

    // Shows startValue + endValue * progress, padded or cut to the length of startValue
    private fun animateNumberText(
        startValue: String, endValue: String, tvCurrency: TextView, numValue: String, animation: ValueAnimator
    ) {
        // The progress fraction is turned into a string and multiplied with endValue, then added
        // to startValue. At fraction 0 the sum is startValue itself, and at fraction 1 it is
        // startValue plus endValue.
        val result: String = NumberUtils.addFormatted(
            startValue,
            NumberUtils.multiplyDecimal(endValue, animation.animatedValue.toString()).toString()
        )
        // The shown text is kept exactly as long as startValue. A shorter sum is padded with
        // trailing zeros, and a longer one is cut off.
        val diff = startValue.length - result.length
        if (diff > 0) {
            val zeros = StringBuilder()
            // (0 until diff).count() equals diff, so exactly diff zeros are appended. For example,
            // a sum of "1" against a startValue of "100" gives diff 2 and shows "100".
            repeat((0 until diff).count()) { zeros.append("0") }
            tvCurrency.text = result + zeros + numValue
        } else {
            // When diff is 0 or less, only the first startValue.length characters are kept. For
            // example, startValue "100" with a sum of "105.5" shows "105". numValue is always
            // appended after the cut.
            tvCurrency.text = result.substring(0, startValue.length) + numValue
        }
    }

    /**
     * End listener for the count-up. It replaces the length-bound text written by
     * animateNumberText with the full sum of text1 and text2, plus the suffix.
     */
    private class EndTextListener(
        private val text1: String, private val text2: String, private val target: TextView, private val suffix: String
    ) : AnimatorListenerAdapter() {
        @SuppressLint("")
        override fun onAnimationEnd(animation: Animator?) {
            // On Android, onAnimationEnd also runs when the animator is cancelled. A cancelled
            // count-up therefore still writes its final total.
            super.onAnimationEnd(animation)
            val result: String = NumberUtils.addFormatted(text1, text2)
            target.text = result + suffix
        }
    }

    /**
     * Plays one counter's reward. The row fades in, the number counts from startValue toward
     * startValue plus endValue, the icon pulses, and the row fades out about two seconds later. If
     * a tip is given, the tip rises from below on its own timeline. Both sets are recorded in
     * runningAnimators so a later call on the same views can cancel them.
     */
    private fun playRewardAnimation(
        container: View,
        icon: View,
        numberText: TextView,
        startValue: String,
        endValue: String,
        tip: View?,
        numValue: String,
    ) {
        // Cancelling the previous set for this row stops two sets from writing alpha and text at
        // the same time. Through EndTextListener, it also settles the old count on its final total
        // before the new count starts.
        runningAnimators[container]?.cancel()

        val allAni = AnimatorSet()

        // The row is made visible here but is never hidden again in this class. After the fade-out
        // it stays VISIBLE with alpha 0.
        container.visibility = View.VISIBLE

        // Timeline inside the set: the row fades in from 0 to 150 ms.
        val containerAlphaAni = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 150
            addUpdateListener { animation -> fadeInAlpha(container, animation) }
        }

        // The pulse starts at 500 ms. Each 100 ms pass scales 1 to 1.2 to 1, and repeatCount 1
        // adds a second pass, so the pulse ends at about 700 ms.
        val iconScaleUpAni = ValueAnimator.ofFloat(1f, 1.2f, 1f).apply {
            interpolator = LinearInterpolator()
            repeatCount = 1
            startDelay = 500
            duration = 100
            addUpdateListener { animation -> pulseScale(icon, animation) }
        }

        // The count-up runs from 0 to 200 ms, while the row is fading in.
        val textAni = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 200
            addListener(EndTextListener(startValue, endValue, numberText, numValue))
            addUpdateListener { animation -> animateNumberText(startValue, endValue, numberText, numValue, animation) }
        }

        // The fade-out starts at 1800 ms and ends at about 1950 ms. From then on the row is
        // transparent until the next call.
        val containerFadeOutAnim = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = LinearInterpolator()
            startDelay = 1800
            duration = 150
            addUpdateListener { animation -> fadeOutAlpha(container, animation) }
        }

        // playTogether starts all four animators at once. Their own startDelay values then space
        // them out on the timeline traced above.
        allAni.playTogether(containerAlphaAni, iconScaleUpAni, textAni, containerFadeOutAnim)

        // The set is stored before start() so the next call for this container can find and cancel
        // it.
        runningAnimators[container] = allAni
        allAni.start()

        if (tip != null) {
            // The tip is set to transparent and shifted down before its 400 ms start delay.
            // Without this, it would show at its laid-out spot until its set begins.
            tip.alpha = 0f
            tip.visibility = View.VISIBLE
            tip.translationY = iconSize

            // A tip has its own entry, separate from the row, so restarting the tip cancels only
            // the tip's previous set.
            runningAnimators[tip]?.cancel()

            val tipAni = AnimatorSet()

            val tipFadeInAni = ValueAnimator.ofFloat(0f, 1f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animation -> fadeInTip(tip, animation) }
            }

            // Although it is named tipValueX, this animator moves translationY, from iconSize to
            // 0, over one second.
            val tipValueX = ValueAnimator.ofFloat(iconSize, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 1_000
                addUpdateListener { animation -> slideTranslationY(tip, animation) }
            }

            val tipFadeOutAni = ValueAnimator.ofFloat(1f, 0f).apply {
                interpolator = LinearInterpolator()
                duration = 100
                addUpdateListener { animation -> fadeOutTip(tip, animation) }
            }

            // The steps run one after another: 100 ms fade-in, 1000 ms rise, 100 ms fade-out. With
            // the 400 ms delay, the tip is shown from about 400 to 1600 ms. Afterwards it keeps
            // VISIBLE with alpha 0.
            tipAni.playSequentially(tipFadeInAni, tipValueX, tipFadeOutAni)
            tipAni.startDelay = 400
            runningAnimators[tip] = tipAni
            tipAni.start()
        }
    }

    /**
     * Fills both counter rows from bean and plays their reward animations. If flAni is given, it
     * also flies images from moveTicketBounds and redPocketBounds toward the counter icons. The
     * chosen branch depends on the operate mode and, outside modes 4 and 5, on the user status.
     * Each bounds array is read as left, top, width, height.
     */
    override fun show(
        flAni: ViewGroup?, moveTicketBounds: IntArray?, redPocketBounds: IntArray?, bean: UserInfo4
    ) {
        // The event is posted whenever hasSignedToday is true, before any mode lookup or
        // animation.
        if (bean.hasSignedToday) {
            EventBus.getDefault().post(PlayActivityEventSubscriber())
        }

        // Adds one flying image per available pair of source and target bounds to container. Each
        // image moves from its source's top-left so that it ends centred on its target, shrinking
        // to nothing on the way. It is used three times with growing delays to make trailing
        // waves.
        fun startIvMoveTickectBalanceAni(
            moveTicketBounds: IntArray?,
            redPocketBounds: IntArray?,
            ticketNumBounds: IntArray?,
            parentLayout: ViewGroup,
            container: ViewGroup,
            balanceNumBounds: IntArray?,
            delayUpdate: Long,
        ) {
            // The ticket flight needs both bounds. show() sets ticketNumBounds to null whenever no
            // flight should go to the ticket or experience target.
            if (moveTicketBounds != null && ticketNumBounds != null) {
                // 飞舞票的动画
                OperateModeUtil.getInstance().getOperateMode { operateMode ->
                    val moveTicketImage = ImageView(parentLayout.context)
                    // The image is given the source's width and height. That size is used again
                    // below to centre it on the target.
                    val params = LayoutParams(moveTicketBounds[2], moveTicketBounds[3])
                    moveTicketImage.scaleType = ImageView.ScaleType.FIT_XY

                    // In modes 4 and 5 this flight carries the experience image; in every other
                    // mode it carries the ticket image.
                    if (operateMode == 4 || operateMode == 5) {
                        moveTicketImage.setImageResource(R.drawable.hh_drama_detail_exp)
                    } else {
                        moveTicketImage.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                    }

                    // The image is never removed when its animation ends. It stays at scale 0 in
                    // container until the next show() clears the layer.
                    container.addView(moveTicketImage, params)

                    // 开始位置（ImageView的left,top）
                    val startX = moveTicketBounds[0].toFloat()
                    val startY = moveTicketBounds[1].toFloat()

                    // 结束位置（考虑ImageView的尺寸，使其中心位于视图中心）
                    val endX: Float = ticketNumBounds[0].toFloat() -
                            0.5f * (moveTicketBounds[2] - ticketNumBounds[2])
                    // Worked example: a source 100 wide and a target at left 300 that is 40 wide
                    // give endX = 300 - 0.5 * (100 - 40) = 270. The 100-wide image then spans 270
                    // to 370, centred on the target's centre at 320. Y is derived the same way
                    // from the heights.
                    val endY: Float = ticketNumBounds[1].toFloat() -
                            0.5f * (moveTicketBounds[3] - ticketNumBounds[3])

                    // The start offset is set before the delayed set begins, so the image waits at
                    // its source position rather than at the container's origin.
                    moveTicketImage.translationX = startX
                    moveTicketImage.translationY = startY

                    val aniSet = AnimatorSet()

                    val transXValue = ValueAnimator.ofFloat(startX, endX).apply {
                        // Only X overshoots, while Y runs linearly. As a result, the path bends
                        // past the target horizontally before it settles.
                        interpolator = OvershootInterpolator()
                        duration = 800
                        addUpdateListener { animation ->
                            moveTicketImage.translationX = (animation.animatedValue as Float)
                        }
                    }

                    val transYValue = ValueAnimator.ofFloat(startY, endY).apply {
                        interpolator = LinearInterpolator()
                        duration = 800
                        addUpdateListener { animation ->
                            moveTicketImage.translationY = (animation.animatedValue as Float)
                        }
                    }

                    // 缩小动画
                    val scaleDownAnim = ValueAnimator.ofFloat(1f, 0f).apply {
                        // The image shrinks from full size to 0 over the same 800 ms as the move,
                        // so it disappears as it reaches the target.
                        interpolator = LinearInterpolator()
                        duration = 800
                        addUpdateListener { animation ->
                            val value = (animation.animatedValue as Float)
                            moveTicketImage.scaleX = value
                            moveTicketImage.scaleY = value
                        }
                    }

                    aniSet.playTogether(transXValue, transYValue, scaleDownAnim)
                    // Set by the caller to 0, 100 or 200 ms, so the three waves trail each other.
                    aniSet.startDelay = delayUpdate
                    aniSet.start()
                }
            }

            // Same flight shape for the red-pocket image, but shorter (500 ms). It is not wrapped
            // in a mode lookup and always uses the red-pocket image.
            if (redPocketBounds != null && balanceNumBounds != null) {
                val redPocketImage = ImageView(parentLayout.context)
                val params = LayoutParams(redPocketBounds[2], redPocketBounds[3])
                redPocketImage.scaleType = ImageView.ScaleType.FIT_XY

                redPocketImage.setImageResource(R.drawable.hh_drama_detail_red_pocket)

                container.addView(redPocketImage, params)

                // 开始位置（ImageView的left,top）
                val startX = redPocketBounds[0].toFloat()
                val startY = redPocketBounds[1].toFloat()

                // 结束位置（考虑ImageView的尺寸，使其中心位于视图中心）
                val endX: Float = balanceNumBounds[0].toFloat() -
                        0.5f * (redPocketBounds[2] - balanceNumBounds[2])
                val endY: Float = balanceNumBounds[1].toFloat() -
                        0.5f * (redPocketBounds[3] - balanceNumBounds[3])

                redPocketImage.translationX = startX
                redPocketImage.translationY = startY

                val aniSet = AnimatorSet()

                val transXValue = ValueAnimator.ofFloat(startX, endX).apply {
                    interpolator = OvershootInterpolator()
                    duration = 500
                    addUpdateListener { animation ->
                        redPocketImage.translationX = (animation.animatedValue as Float)
                    }
                }

                val transYValue = ValueAnimator.ofFloat(startY, endY).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener { animation ->
                        redPocketImage.translationY = (animation.animatedValue as Float)
                    }
                }

                // 缩小动画
                val scaleDownAnimRedPocket = ValueAnimator.ofFloat(1f, 0f).apply {
                    interpolator = LinearInterpolator()
                    duration = 500
                    addUpdateListener { animation ->
                        val value = (animation.animatedValue as Float)
                        redPocketImage.scaleX = value
                        redPocketImage.scaleY = value
                    }
                }

                aniSet.playTogether(transXValue, transYValue, scaleDownAnimRedPocket)
                aniSet.startDelay = delayUpdate
                aniSet.start()
            }
        }

        // Everything below runs inside the mode callback. The counters and the flights are set up
        // only once a mode is delivered.
        OperateModeUtil.getInstance().getOperateMode { operateMode ->
            val rlMove = flAni
            // stage is this view. Its rows are both updated and measured for flight targets.
            this.let { stage ->
                // Target of the flying ticket / exp image
                var ticketNumBounds: IntArray? = null
                // Target of the flying red pocket image
                var balanceNumBounds: IntArray? = null
                // Starts as the caller's source. The red-pocket flight may instead start from
                // aniCenter in one branch.
                var finalRedPocketBounds = redPocketBounds

                when {
                    operateMode == 4 || operateMode == 5 -> {
                        // The targets are swapped on purpose. In this mode the ticket row shows
                        // the red-pocket icon and the balance row shows the experience icon, so
                        // the red pocket flies to ticketNumIcon and the experience image flies to
                        // balanceNumIcon.
                        balanceNumBounds = ViewBounds.getBounds(stage.ticketNumIcon)
                        ticketNumBounds = ViewBounds.getBounds(stage.balanceNumIcon)

                        stage.ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        stage.expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                        stage.ticketNumText.text = bean.nickname.toString()
                        stage.ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        stage.expAddText.text = "+" + bean.userId
                        stage.expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                        stage.balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                        stage.balanceAddIcon.setImageResource(R.drawable.hh_drama_detail_exp)
                        stage.balanceAddText.text = "+" + bean.awardExp
                        stage.balanceAddText.setTextColor(
                            Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        )
                        // The row shows the value before the award so the count ends at userExp.
                        // For example, userExp 150 with awardExp 20 shows 130, the tip reads
                        // "+20", and the row counts up to 150.
                        stage.balanceNumText.text = (bean.userExp - bean.awardExp).toString()
                        stage.balanceNumUnitText.text = ""
                        stage.balanceAddUnitText.text = ""

                        // With no experience award, the row is not animated and the experience
                        // image gets no target, so it does not fly.
                        if (bean.awardExp > 0L) {
                            playRewardAnimation(
                                stage.balanceNumLayout,
                                stage.balanceNumIcon,
                                stage.balanceNumText,
                                (bean.userExp - bean.awardExp).toString(),
                                bean.awardExp.toString(),
                                stage.balanceAddTip,
                                ""
                            )
                        } else {
                            ticketNumBounds = null
                        }

                        // The gate is awardBalance, but the count-up starts from
                        // subtractDecimal(nickname, userId), formatted, and adds userId.
                        // EndTextListener finishes on addFormatted of those two strings.
                        if (bean.awardBalance > 0.0) {
                            val balanceDecimalText: String = NumberUtils.formatNumber(
                                NumberUtils.subtractDecimal(bean.nickname, bean.userId).toDouble()
                            )
                            playRewardAnimation(
                                stage.ticketNumLayout,
                                stage.ticketNumIcon,
                                stage.ticketNumText,
                                balanceDecimalText,
                                bean.userId,
                                stage.expAddTip,
                                ""
                            )
                        } else {
                            // With no balance award, the red-pocket flight loses its target and is
                            // skipped.
                            balanceNumBounds = null
                        }
                    }

                    else -> {
                        // Default targets for this branch. Both of the branches below replace or
                        // clear them.
                        balanceNumBounds = ViewBounds.getBounds(stage.ticketNumIcon)
                        ticketNumBounds = ViewBounds.getBounds(stage.balanceNumIcon)

                        val userStatus = DataCenter.getInstance().userStatus
                        // When any of the three UserUtil status checks passes, only the red-pocket
                        // counter in the ticket row is used.
                        if (UserUtil.isStatus1102(userStatus) ||
                            UserUtil.isStatus1103(userStatus) ||
                            UserUtil.isStatus1104(userStatus)
                        ) {
                            // No ticket flight in this status, whatever moveTicketBounds holds.
                            ticketNumBounds = null

                            stage.ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                            stage.expAddIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                            stage.ticketNumText.text = bean.nickname.toString()
                            stage.ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            stage.expAddText.text = "+" + bean.userId
                            stage.expAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            if (bean.awardBalance > 0.0) {
                                val balanceDecimalText: String = NumberUtils.formatNumber(
                                    NumberUtils.subtractDecimal(
                                        bean.nickname, bean.userId
                                    ).toDouble()
                                )
                                playRewardAnimation(
                                    stage.ticketNumLayout,
                                    stage.ticketNumIcon,
                                    stage.ticketNumText,
                                    balanceDecimalText,
                                    bean.userId,
                                    stage.expAddTip,
                                    ""
                                )
                            } else {
                                balanceNumBounds = null
                            }

                            // With a pending reward, the red pocket starts its flight from
                            // aniCenter instead of the caller's redPocketBounds.
                            if (bean.hasPendingReward) {
                                finalRedPocketBounds = ViewBounds.getBounds(stage.aniCenter)
                            }
                        } else {
                            // Targets are not swapped here: the ticket image goes to the ticket
                            // row and the red pocket goes to the balance row.
                            ticketNumBounds = ViewBounds.getBounds(stage.ticketNumIcon)
                            balanceNumBounds = ViewBounds.getBounds(stage.balanceNumIcon)

                            stage.balanceNumText.text = bean.nickname.toString()
                            stage.balanceNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            stage.balanceAddText.text = "+" + bean.userId
                            stage.balanceAddUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            stage.balanceAddText.setTextColor(
                                Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            )
                            stage.balanceNumIcon.setImageResource(R.drawable.hh_drama_detail_red_pocket)
                            stage.ticketNumIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                            stage.expAddIcon.setImageResource(R.drawable.hh_drama_detail_move_tickect)
                            stage.expAddText.text = "+" + bean.awardMovieTicket
                            // The unit label is made visible explicitly. The view does not hide it
                            // anywhere else.
                            stage.expAddUnitText.visibility = View.VISIBLE
                            // Pre-award ticket count, for the same count-up reason as the
                            // experience row. For example, 12 current and 3 awarded shows 9, then
                            // counts to 12.
                            stage.ticketNumText.text = (bean.currMovieTicket - bean.awardMovieTicket).toString()
                            stage.ticketNumUnitText.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            // 动画：票证
                            if (bean.awardMovieTicket > 0) {
                                playRewardAnimation(
                                    stage.ticketNumLayout,
                                    stage.ticketNumIcon,
                                    stage.ticketNumText,
                                    (bean.currMovieTicket - bean.awardMovieTicket).toString(),
                                    bean.awardMovieTicket.toString(),
                                    stage.expAddTip,
                                    ""
                                )
                            } else {
                                // With no ticket award, the ticket flight is skipped.
                                ticketNumBounds = null
                            }

                            // 动画：余额
                            if (bean.awardBalance > 0.0) {
                                val balanceDecimalText = NumberUtils.formatNumber(
                                    NumberUtils.subtractDecimal(
                                        bean.nickname, bean.userId
                                    ).toDouble()
                                )
                                playRewardAnimation(
                                    stage.balanceNumLayout,
                                    stage.balanceNumIcon,
                                    stage.balanceNumText,
                                    balanceDecimalText,
                                    bean.userId,
                                    stage.balanceAddTip,
                                    ""
                                )
                            } else {
                                // With no balance award, the red-pocket flight is skipped.
                                balanceNumBounds = null
                            }
                        }
                    }
                }

                // Without a flight layer, the counters still animate but no images fly. return@let
                // leaves only this block.
                if (rlMove == null) return@let

                // Clears every child of flAni, including images left at scale 0 by earlier calls,
                // before the new waves are added.
                rlMove.removeAllViews()
                // First wave, with no delay. All three calls get the same bounds, so each flying
                // image appears three times, 100 ms apart.
                startIvMoveTickectBalanceAni(
                    moveTicketBounds,
                    finalRedPocketBounds,
                    ticketNumBounds,
                    rlMove,
                    rlMove,
                    balanceNumBounds,
                    0
                )
                // Second wave, 100 ms later. In modes 4 and 5 each call's ticket flight also makes
                // its own mode lookup before adding its image.
                startIvMoveTickectBalanceAni(
                    moveTicketBounds,
                    finalRedPocketBounds,
                    ticketNumBounds,
                    rlMove,
                    rlMove,
                    balanceNumBounds,
                    100
                )
                // Third and last wave, 200 ms after the first.
                startIvMoveTickectBalanceAni(
                    moveTicketBounds,
                    finalRedPocketBounds,
                    ticketNumBounds,
                    rlMove,
                    rlMove,
                    balanceNumBounds,
                    200
                )
            }
        }
    }

    /**
     * Only the sets stored in runningAnimators are cancelled here. Because cancelling also runs
     * EndTextListener, each row's number text ends on its full total.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        runningAnimators.forEach { (_, animatorSet) ->
            animatorSet.cancel()
        }
    }
}
