/*
 * Shows a cancelable purchase dialog that displays a price and an expiry text, and hands close,
 * pay and leave clicks to Runnables the caller sets. The views are looked up only in init, so
 * openNowPrice and expireTime may be set before or after that: each setter stores its value and
 * updates a view only if it is already bound, and init then applies the stored values. Each click
 * is also reported through SensorsDataAutoTrackHelper.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import unnamed.StringDecoder

/**
 * 剧场 - 内购挽留弹窗
 */
class DramaInnerBuyStayDialog(var activity: Activity) :
    AnimationDialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * All four stay null until init binds them, so the setters and init reach them only through
     * safe calls.
     */
    private var expireTimeTv: TextView? = null//到期时间
    private var freeDramaNumTv: TextView? = null//限免剧数
    private var titleDescTv: TextView? = null
    private var openNowPriceTv: TextView? = null

    /**
     * Runs only from the close icon; a back press or a touch outside cancels the dialog without
     * it.
     */
    var onCloseCallback: Runnable? = null

    //支付
    var onPayCallback: Runnable? = null

    //离开
    var onLeaveCallback: Runnable? = null

    var openNowPrice = ""
        set(value) {
            field = value
            openNowPriceTv?.text = value
        }
    var expireTime = ""
        set(value) {
            field = value
            // If the value equals this decoded string, the title description is cleared; otherwise
            // it gets a fixed decoded text.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == value) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            expireTimeTv?.text = value
        }

    var onShowCallback: Runnable? = null

    override fun callDismiss() {
        super.callDismiss()
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_inner_buy_stay_dialog
    }

    override fun init() {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        findViewById<TextView>(R.id.title_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.sure_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_text_tv)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.free_drama_num_desc)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        findViewById<TextView>(R.id.open_now_price_tv_unit)?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        expireTimeTv = findViewById(R.id.expire_time_tv)
        // This placeholder stays only when expireTime is empty; otherwise the block below replaces
        // it.
        expireTimeTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        freeDramaNumTv = findViewById(R.id.free_drama_num_tv)
        freeDramaNumTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        titleDescTv = findViewById(R.id.title_desc_tv)
        openNowPriceTv = findViewById(R.id.open_now_price_tv)


        // An empty expireTime leaves the title description untouched here, whereas the setter
        // always sets or clears it.
        if (!TextUtils.isEmpty(expireTime)) {
            expireTimeTv?.text = expireTime
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == expireTime) {
                titleDescTv?.text = ""
            } else {
                titleDescTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
        // Applied even when empty, so an unset price shows blank text.
        openNowPriceTv?.text = openNowPrice


        //关闭
        findViewById<View>(R.id.close_iv)?.setOnClickListener { v ->
            this.dismiss()
            if (null != onCloseCallback) {
                onCloseCallback!!.run()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Pay does not dismiss the dialog, so it stays open unless the callback closes it.
        findViewById<View>(R.id.sure_tv)?.setOnClickListener {
            if (null != onPayCallback) {
                onPayCallback!!.run()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // apply returns the same TextView, so the listener goes on the view just labelled; if the
        // view is missing, both steps are skipped.
        findViewById<TextView>(R.id.cancel_tv)?.apply {
            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }?.setOnClickListener { v ->
            this.dismiss()
            if (null != onLeaveCallback) {
                onLeaveCallback!!.run()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()

    }

    override fun show() {
        super.show()
        // Runs after super.show() on every call to show.
        onShowCallback?.run()
    }

}
