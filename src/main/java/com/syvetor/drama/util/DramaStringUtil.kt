/*
 * Builds SpannableStrings in which one or two stretches of decoded text become tappable links to
 * the cash or share page. Each builder decodes its text, then stacks three spans on each link
 * range: a ClickableSpan subclass that calls DramaRouterPath on tap, NoUnderlineSpan, and a
 * ForegroundColorSpan with a decoded color. The builders keep no state and return a new string on
 * every call.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import unnamed.StringDecoder

object DramaStringUtil {


    /**
     * 构建双链接文本
     */
    fun buildDualLinkText(): SpannableString {
        // The link ranges are fixed offsets, so the decoded text must be at least 19 characters
        // long or setSpan throws IndexOutOfBoundsException.
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // Ends are exclusive, so 2 to 10 links the eight characters at indices 2 through 9; this
        // link opens the cash page.
        spannableString.setSpan(FifthRouteLinkSpan(), 2, 10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        // SpannableString text cannot change, so the differing INCLUSIVE flag here has no
        // practical effect.
        spannableString.setSpan(NoUnderlineSpan(), 2, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // Color.parseColor throws IllegalArgumentException if the decoded value is not a color
        // string it accepts.
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 2, 10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // The second link starts at 11, leaving index 10 unlinked between the two, and opens the
        // share page.
        spannableString.setSpan(SecondRouteLinkSpan(), 11, 19,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), 11, 19, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 11, 19,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * 双链接点击跳转处理类
     */
    class FifthRouteLinkSpan() : ClickableSpan() {

        override fun onClick(widget: View) {
            DramaRouterPath.openCashPage()
        }
    }

    /**
     * 构建动态双链接文本
     */
    fun buildDynamicDualLinkText(): SpannableString {
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        // 链接处理1
        val startIndex1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // The range runs from the length of one decoded string to the length of another, so if
        // they are 5 and 12, indices 5 to 11 are linked; setSpan throws unless the start is no
        // greater than the end and the end fits the text.
        val endIndex1 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        spannableString.setSpan(FourthRouteLinkSpan(), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), startIndex1, endIndex1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 链接处理2
        val startIndex2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        val endIndex2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // This second link opens the share page, while the first opens the cash page.
        spannableString.setSpan(ThirdRouteLinkSpan(), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), startIndex2, endIndex2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * 构建单链接文本
     */
    fun buildSingleLinkText(): SpannableString {
        // Uses the same 2 to 10 range as the first dual link, so the text needs at least 10
        // characters.
        val spannableString = SpannableString(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        spannableString.setSpan(FirstRouteLinkSpan(), 2, 10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(NoUnderlineSpan(), 2, 10, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))), 2, 10,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }
    class NoUnderlineSpan : UnderlineSpan() {
        override fun updateDrawState(tp: TextPaint) {
            // Paints with the paint's link color and turns underlining off for the covered range.
            tp.color = tp.linkColor
            tp.isUnderlineText = false
        }
    }

    /**
     * 单链接点击跳转处理类
     */
    class FirstRouteLinkSpan() : ClickableSpan() {

        /**
         * The View passed in is not used; routing depends only on the span class.
         */
        override fun onClick(widget: View) {
            DramaRouterPath.openCashPage()
        }
    }

    /**
     * 双链接点击跳转处理类
     */
    class SecondRouteLinkSpan() : ClickableSpan() {

        override fun onClick(widget: View) {
            DramaRouterPath.openSharePage()
        }
    }

    /**
     * 双链接点击跳转处理类
     */
    class ThirdRouteLinkSpan() : ClickableSpan() {

        override fun onClick(widget: View) {
            DramaRouterPath.openSharePage()
        }
    }

    /**
     * 双链接点击跳转处理类
     */
    class FourthRouteLinkSpan() : ClickableSpan() {

        override fun onClick(widget: View) {
            DramaRouterPath.openCashPage()
        }
    }
}
