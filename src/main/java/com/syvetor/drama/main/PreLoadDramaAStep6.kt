/*
 * Sixth preload step: a true isPreload triggers one ACompareLoadCenter preload for the activity,
 * and false does nothing.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * DramaA-步骤6
 */
class PreLoadDramaAStep6(private val activity:Activity):(Boolean)->Unit {

    override fun invoke(isPreload: Boolean) {
        if(isPreload) {//需要预加载
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            StringDecoder.getString(byteArrayOf(), byteArrayOf())
            // The key is produced by StringDecoder at the call itself.
            ACompareLoadCenter.getInstance().preload(StringDecoder.getString(byteArrayOf(), byteArrayOf()),activity)
        }
    }
}
