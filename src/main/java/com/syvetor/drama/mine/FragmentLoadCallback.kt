/*
 * Turns a web view load result into the finished signal for DramaMineFragment.
 */
package com.syvetor.drama.mine

import org.greenrobot.eventbus.EventBus
import unnamed.MainTabEventSubscriber
import unnamed.ResultCallback

class FragmentLoadCallback : ResultCallback<Boolean?>() {
    override fun onResult(aBoolean: Boolean?) {
        // Only an explicit false posts the error event, while null and true just signal
        // completion.
        if (aBoolean != null && !aBoolean) {
            val hasErrorEvent = MainTabEventSubscriber(
                false,
                "",
                0L,
                ""
            )
            EventBus.getDefault().post(hasErrorEvent)
        }
        DramaMineFragment.notifyLoadFinished()
    }
}
