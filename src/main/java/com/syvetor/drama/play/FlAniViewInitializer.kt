/*
 * Returns the activity's fl_ani view as a FrameLayout, throwing if it is absent or of another
 * type.
 */
package com.syvetor.drama.play

import android.widget.FrameLayout
import com.syvetor.drama.R

class FlAniViewInitializer(
    private val activity: DramaPlayActivity
) : () -> FrameLayout {
    override fun invoke(): FrameLayout {
        return activity.findViewById(R.id.fl_ani) as FrameLayout
    }
}
