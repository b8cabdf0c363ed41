/*
 * Third preload step, with the same (Boolean, Int) shape as steps 2, 4 and 5. A true isRunning
 * triggers four ACompareLoadCenter preloads for the activity, while a false one leaves everything
 * untouched; stageId is ignored.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * DramaA-步骤3
 */
class PreLoadDramaAStep3(private val activity:Activity):(Boolean, Int)->Unit {

    override fun invoke(isRunning: Boolean, stageId: Int) {
        if(isRunning) {
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            // The four requests are issued in sequence, each with its own StringDecoder key and
            // the same activity reference.
            ACompareLoadCenter.getInstance().preload(StringDecoder.getString(byteArrayOf(), byteArrayOf()),activity)
            ACompareLoadCenter.getInstance().preload(StringDecoder.getString(byteArrayOf(), byteArrayOf()),activity)
            ACompareLoadCenter.getInstance().preload(StringDecoder.getString(byteArrayOf(), byteArrayOf()),activity)
            ACompareLoadCenter.getInstance().preload(StringDecoder.getString(byteArrayOf(), byteArrayOf()),activity)
        }
    }
}
