/*
 * Loads drama details through DataCenter and builds the drama detail widget through the
 * third-party SDK service, handing each result back to the listener. Both flows run inside
 * asynchronous callbacks and read the mutable listener only when the callback fires, so clearing
 * it earlier drops the result. The three spacing values are read from dimension resources and
 * converted once, when the presenter is built. The pause, resume and destroy lifecycle hooks do
 * nothing.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.BasePresenter
import unnamed.DimenUtils
import unnamed.DramaDetailListener
import unnamed.DramaItem2
import unnamed.LogFileWriter
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: DramaDetailListener?) : BasePresenter {

    /**
     * Holds a dp value converted from a pixel dimension and is passed as the first spacing
     * argument to showDramaDetail.
     */
    private val smallSpacePx = SizeUtils.px2dp(DimenUtils.getDimension(R.dimen.gz_dp_10).toFloat())

    private val mediumSpacePx = SizeUtils.px2dp(DimenUtils.getDimension(R.dimen.gz_dp_20).toFloat())

    private val largeSpacePx = SizeUtils.px2dp(DimenUtils.getDimension(R.dimen.gz_dp_62).toFloat())

    fun requestDramaDetail(dramaId: String) {
        DataCenter.getInstance().requestDramaDetail(dramaId) { dramaDetail ->
            LogFileWriter.writeLog(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            // The second log entry ends with "true" or "false", depending on whether the listener
            // is null.
            LogFileWriter.writeLog(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener == null)
            )
            listener?.requestDramaDetailResult(dramaDetail)
        }
    }

    fun createDramaDetail(context: Context, dramaItem: DramaItem2) {
        DataCenter.getInstance().checkLotteryAndLevelWithdraw { success, level ->
            val detailListener = listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem)
                ?: return@checkLotteryAndLevelWithdraw
            // Only a successful check with level exactly 2 picks the large spacing, so success
            // with level 1 falls back to the medium spacing.
            val rightSpacePx = if (success && level == 2) {
                largeSpacePx
            } else {
                mediumSpacePx
            }
            ComponentManager.getInstance().getThirdGGSdkService().showDramaDetail(
                context,
                dramaItem.gzdpDrama,
                smallSpacePx,
                rightSpacePx,
                null,
                detailListener
            ) {
                listener?.requestDramaDetailResultDpWidget(it)
            }
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
    }
}
