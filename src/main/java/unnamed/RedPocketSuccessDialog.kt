/*
 * Shows a reward dialog that can't be cancelled, with the added balance and, when showExp is set,
 * experience points, and reports where the red pocket and experience icons sit when it closes.
 * bindViews wires the views and onStart fills in the numbers and texts. applyTicketState measures
 * the icons and starts balanceView's display in aniContainer. onDismissing measures them again and
 * passes both rectangles to whichever action the go or close button chose.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RedPocketSuccessDialog(activity: Activity) : PermissionRequestDialog(activity) {

    private var goView: TextView? = null
    private var balanceView: DramaBalanceView? = null
    private var redPocketImage: ImageView? = null
    /**
     * Window rectangle of the red pocket icon as [x, y, width, height], or null while the view has
     * no size.
     */
    private var redPocketRect: IntArray?=null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var expImage: android.widget.ImageView? = null
    private var expRect: IntArray?=null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var aniContainer: ViewGroup? = null
    private var titleImage: android.widget.ImageView? = null
    private var rootContainer: ViewGroup? = null
    /**
     * Set by the go or close click just before dismiss(); if the dialog closes any other way it
     * stays null and onDismissing calls nothing.
     */
    private var dismissAction: ((IntArray?, IntArray?) -> Unit)? = null

    //是否展示经验
    var showExp :Boolean = false
    /**
     * showExp, goText and descText are read in onStart, so they must be set before the dialog is
     * shown; an empty goText or descText falls back to a built-in string.
     */
    var goText = ""
    var  descText = ""


    override fun getLayoutId(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun bindViews() {
        super.bindViews()
        // Back presses and outside taps don't close the dialog, which leaves the two click
        // handlers below as the places here that choose dismissAction.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        rootContainer = findViewById(R.id.container)

        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        expImage = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        goView = findViewById(R.id.iv_go)

        goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        goView?.setOnClickListener {
            dismissAction = onGoAction
            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            dismissAction = onCloseAction
            dismiss()
        }

        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setInteractive(false)
        aniContainer = findViewById(R.id.fl_ani)
    }

    private fun getViewRect(view: View): IntArray? {
        val location = intArrayOf(0, 0)
        // A view that has not been measured yet has zero size and gets null rather than an empty
        // box; for example, a 120x90 view at window position (40, 300) gives [40, 300, 120, 90].
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(location)
        return intArrayOf(location[0], location[1], view.width, view.height)
    }

    override fun applyTicketState() {
        super.applyTicketState()

        expImage?.let {
            // Without showExp, expRect keeps its last value, null until first measured, and is
            // passed to balanceView as it is.
            if ( showExp)
            expRect = getViewRect(it)
        }

        redPocketImage?.let {
            redPocketRect = getViewRect(it)
        }

        // The display starts only when ticketBalance is set and the animation container was found.
        ticketBalance?.let {
            aniContainer?.let { it1 ->
                balanceView?.show(it1, expRect, redPocketRect, it)
            }
        }
    }

    override fun onDismissing() {
        // Measured again at close time so the action gets current positions, and handed over
        // before super.onDismissing runs.
        this.redPocketImage?.let {
            redPocketRect = getViewRect(it)
        }


        if ( showExp){

            expImage?.let {
                expRect = getViewRect(it)
            }
        }

        dismissAction?.let {
            it(redPocketRect, expRect)
        }

        super.onDismissing()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val info = this.ticketBalance
        info?.let {
            // Without ticketBalance, the number and experience views keep what the layout gives
            // them.
            balanceNumView?.text = "+" + it.userId
            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

            if (showExp) {
                expImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE

                expNumView?.text = "+" + it.awardExp
                expUnitView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                expImage?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }

        if (descText.isNotEmpty()) {
            balanceDescView?.text = descText
        } else {
            balanceDescView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        if (goText.isNotEmpty()) {
            goView?.text = goText
        } else {
            goView?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
