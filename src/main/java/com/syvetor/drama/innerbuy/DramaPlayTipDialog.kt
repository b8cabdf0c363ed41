/*
 * Shows a non-cancelable prompt dialog with a title, a body holding two tappable link ranges, and
 * cancel and agree buttons. Each button dismisses the dialog and stores either cancelRunnable or
 * agreeRunnable in runnable. callDismiss then runs whatever runnable holds after the base
 * dismissal, so callers set the two public runnables before showing the dialog.
 */
package com.syvetor.drama.innerbuy

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import unnamed.StringDecoder

class DramaPlayTipDialog(context: Context) : AnimationDialog(context) {
    /**
     * Holds the action chosen by the last button press; while it is null, callDismiss runs
     * nothing.
     */
    private var runnable: Runnable? = null
    var agreeRunnable: Runnable? = null
    var cancelRunnable: Runnable? = null
    override fun init() {
        setCancelable(false)
        val tvContent = findViewById<TextView>(R.id.tv_content)
        val tvCancel = findViewById<TextView>(R.id.tv_cancel)
        val tvAgree = findViewById<TextView>(R.id.tv_agree)
        val titleTv = findViewById<TextView>(R.id.tv_title)
        titleTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvContent?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvCancel?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAgree?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())



        // Replaces the plain body text set above with the spanned version. LinkMovementMethod is
        // what lets the ClickableSpan ranges receive taps, and the transparent highlight hides the
        // press background.
        tvContent?.text = vipAndSubscribeProtocolSpanB
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.highlightColor = Color.TRANSPARENT
        tvCancel?.setOnClickListener {
            dismiss()
            runnable = cancelRunnable
        }
        tvAgree?.setOnClickListener {
            dismiss()
            runnable = agreeRunnable
        }
    }

    override fun getLayoutResource(): Int = R.layout.hh_drama_play_tip_dialog

    /**
     * Builds a fresh SpannableString on every read. Each range's start and end are lengths of
     * decoded strings used as offsets into the full text: lengths 5 and 11 would cover characters
     * 5 through 10. setSpan rejects an end before start or past the text, and Color.parseColor
     * throws on an unparseable color.
     */
    private val vipAndSubscribeProtocolSpanB: SpannableString
        private get() {
            val string: SpannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            var start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            var end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            string.setSpan(PrivacyPolicySpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(DramaStringUtil.NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            string.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            end = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
            string.setSpan(UserAgreementSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(DramaStringUtil.NoUnderlineSpan(), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            string.setSpan(
                    ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return string
        }

    /**
     * Tapping the first range calls DramaRouterPath.openCashPage.
     */
    internal class PrivacyPolicySpan : ClickableSpan() {
        public override fun onClick(view: View) {
            DramaRouterPath.openCashPage()
        }
    }

    /**
     * Tapping the second range calls DramaRouterPath.openSharePage.
     */
    internal class UserAgreementSpan : ClickableSpan() {
        public override fun onClick(view: View) {
            DramaRouterPath.openSharePage()
        }
    }

    /**
     * Runs the stored action only after the base class has finished its dismissal.
     */
    override fun callDismiss() {
        super.callDismiss()
        runnable?.run()
    }
}
