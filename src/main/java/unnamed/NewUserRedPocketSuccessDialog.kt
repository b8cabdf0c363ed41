/*
 * Reward dialog that shows the new and total balance from a RedPocketSuccessBean and closes
 * through one of two buttons. Setters only store values, and onStart, which runs on every show,
 * writes them into the views. init wires each button to dismiss and then notify its callbacks.
 * Close reports negative and false, go reports positive and true, and onCloseListener gets the red
 * pocket bounds as its first argument for close or its second for go.
 */
package unnamed

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog

class NewUserRedPocketSuccessDialog(activity: Activity) :
    NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2) {

    /**
     * Each view is looked up on first access and may be null.
     */
    private val ivRedPocket by lazy { findViewById<View?>(R.id.iv_red_pocket) }
    private val tvBalanceNum by lazy { findViewById<TextView?>(R.id.tv_balance_num) }
    private val tvTotalBalanceNum by lazy { findViewById<TextView?>(R.id.tv_total_balance_num) }
    private val tvTotalBalanceDesc by lazy { findViewById<TextView?>(R.id.tv_total_balance_desc) }
    private val ivGo by lazy { findViewById<TextView?>(R.id.iv_go) }

    private var data: RedPocketSuccessBean? = null
    private var strongMode = false
    private var withdrawText: String? = null
    private var goText: String? = null
    private var closeCallback: DialogInterface.OnClickListener? = null
    private var goCallback: DialogInterface.OnClickListener? = null
    private var onButtonClickListener: ((Boolean) -> Unit)? = null
    private var onCloseListener: ((IntArray?, IntArray?) -> Unit)? = null

    fun setData(data: RedPocketSuccessBean?) {
        this.data = data
    }

    fun setStrongMode(strongMode: Boolean) {
        this.strongMode = strongMode
    }

    fun setWithdrawText(text: String?) {
        withdrawText = text
    }

    fun setGoText(text: String?) {
        goText = text
        // goText is written again in onStart, so text set before the view exists still appears.
        ivGo?.text = text
    }

    fun setCloseCallback(callback: DialogInterface.OnClickListener?) {
        closeCallback = callback
    }

    fun setGoCallback(callback: DialogInterface.OnClickListener?) {
        goCallback = callback
    }

    fun setOnButtonClickListener(listener: ((Boolean) -> Unit)?) {
        onButtonClickListener = listener
    }

    fun setOnCloseListener(listener: ((IntArray?, IntArray?) -> Unit)?) {
        onCloseListener = listener
    }

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog_v2
    }

    override fun init() {
        super.init()
        // Back presses and outside taps cannot close the dialog; only the two buttons can.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        findViewById<View?>(R.id.iv_close)?.setOnClickListener {
            // The bounds are read before dismiss, while the view is still on screen.
            val bounds = ivRedPocket?.let { ViewBounds.getBounds(it) }
            dismiss()
            closeCallback?.onClick(this, DialogInterface.BUTTON_NEGATIVE)
            onButtonClickListener?.invoke(false)
            onCloseListener?.invoke(bounds, null)
        }
        ivGo?.setOnClickListener {
            val bounds = ivRedPocket?.let { ViewBounds.getBounds(it) }
            dismiss()
            goCallback?.onClick(this, DialogInterface.BUTTON_POSITIVE)
            onButtonClickListener?.invoke(true)
            onCloseListener?.invoke(null, bounds)
        }
    }

    override fun onStart() {
        super.onStart()
        data?.let {
            // Values are formatted with NumberUtils on each show, so a setData made between shows
            // appears the next time.
            tvBalanceNum?.text = NumberUtils.formatNumber(it.amount).toString()
            tvTotalBalanceNum?.text = NumberUtils.formatNumber(it.totalAmount).toString()
        }
        goText?.let { ivGo?.text = it }
        // Shows withdrawText only in strong mode, or an empty text when it is null; otherwise the
        // line stays blank.
        tvTotalBalanceDesc?.text = if (strongMode) withdrawText ?: "" else ""
    }
}
