/*
 * Ignores the user mode and stores the drama item on the activity before the over-dialog setup
 * runs with that activity.
 */
package com.syvetor.drama.play

import unnamed.DramaItem2

class OnDramaOverCallback(
    private val dramaItem: DramaItem2,
    private val activity: DramaPlayActivity
) : (String?) -> Unit {
    override fun invoke(userMode: String?) {
        activity.dramaItem = dramaItem
        DramaPlayCallBack.setupDramaOverDialog(activity)
    }
}
