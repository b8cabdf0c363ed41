/*
 * Makes sure a low-importance notification channel exists before notifications are posted, using
 * CHANNEL_ID as both its id and its visible name. It does nothing below Android O, and it skips
 * creation when the channel is already registered.
 */
package com.syvetor.basis.componentprovider

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.Utils

class NotificationService {

    fun prepare() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val manager = Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    companion object {
        const val CHANNEL_ID = "drama"
    }
}
