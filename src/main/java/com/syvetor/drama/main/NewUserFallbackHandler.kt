/*
 * Callback for the new-user check: when it reports a new user, it asks the shared
 * ACompareLoadCenter to preload an entry named by a decoded string, passing the held activity.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.a.ACompareLoadCenter
import unnamed.StringDecoder

/**
 * 新用户回调处理
 */
class NewUserFallbackHandler(private val activity: Activity) : (Boolean) -> Unit {
    override fun invoke(newUser: Boolean) {
        if (newUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ACompareLoadCenter.lazyInstance().preload(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                activity
            )
        }
    }
}
