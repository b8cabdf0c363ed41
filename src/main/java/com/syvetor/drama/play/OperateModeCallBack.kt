/*
 * Routes an operate mode to one of five handlers, one per OperateModeUtil constant; any other
 * value is ignored. Subclasses must handle the first two modes; the last three do nothing by
 * default.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil

abstract class OperateModeCallBack : (Int) -> Unit {

    override fun invoke(operateMode: Int) {
        when (operateMode) {
            OperateModeUtil.MODE_ONE -> onAModeCallBack()
            OperateModeUtil.MODE_TWO -> onBModeCallBack()
            OperateModeUtil.MODE_THREE -> onCModeCallBack()
            OperateModeUtil.MODE_FOUR -> onDModeCallBack()
            OperateModeUtil.MODE_FIVE -> onEModeCallBack()
        }
    }

    abstract fun onAModeCallBack()

    abstract fun onBModeCallBack()

    open fun onCModeCallBack() {}

    open fun onDModeCallBack() {}

    open fun onEModeCallBack() {}
}
