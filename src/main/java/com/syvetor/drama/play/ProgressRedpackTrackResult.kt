/*
 * Parameterless callback that sends one red packet tracking event built from the play activity's
 * drama item, module name, module order, search keywords and two decoded strings.
 */
package com.syvetor.drama.play

import unnamed.DramaTracker
import unnamed.StringDecoder

class ProgressRedpackTrackResult(private val dramaActivity: DramaPlayActivity) : () -> Unit {
    override fun invoke() {
        DramaTracker.trackRedpacket7(
            dramaActivity.dramaItem, dramaActivity.moduleName, dramaActivity.moduleOrder,
            dramaActivity.searchKeywords, StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
    }
}
