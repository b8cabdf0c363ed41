/*
 * Invoked with a status code, it updates the tip view: statuses passing the 1101 to 1104 checks
 * swap the icon and hint, and the tip text is set by one branch for those statuses plus 1004 and
 * by another for every other status.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class NewUserTipViewIconCallback(private val tipView: NewUserTipView) : (Int) -> Unit {
    override fun invoke(status: Int) {
        if (UserUtil.isStatus1101(status) || UserUtil.isStatus1102(status) || UserUtil.isStatus1103(status) || UserUtil.isStatus1104(
                status
            )
        ) {
            tipView.iconView?.setImageResource(R.drawable.drama_video_icon2)
            tipView.updateHint(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }
        // Adding the 1004 check makes this branch wider than the icon branch above, so a 1004
        // status sets this tip text but keeps the current icon and hint.
        if (UserUtil.isStatus1004(status) || UserUtil.isStatus1101(status) || UserUtil.isStatus1102(
                status
            ) || UserUtil.isStatus1103(status) || UserUtil.isStatus1104(
                status
            )
        ) {
            tipView.tipText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            tipView.tipText?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
