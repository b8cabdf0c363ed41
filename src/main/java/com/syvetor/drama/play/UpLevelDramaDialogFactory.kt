/*
 * Each invoke builds a new UpLevelDramaDialog bound to the given activity.
 */
package com.syvetor.drama.play

class UpLevelDramaDialogFactory(val activity: DramaPlayActivity) : () -> UpLevelDramaDialog {
    override fun invoke() = UpLevelDramaDialog(activity)
}
