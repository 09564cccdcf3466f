/*
 * Reports whether notifications are enabled for the app as a whole, not per channel, asking the
 * NotificationManager the caller passes in.
 */
package com.mb.multibrand.presentation.site.messenger

import android.app.NotificationManager
import javax.inject.Inject

interface PushReach {
    /** Whether the app may show notifications. */
    fun checkPushIsAvailable(notificationManager: NotificationManager): Boolean

    class Base @Inject constructor() : PushReach {
        override fun checkPushIsAvailable(notificationManager: NotificationManager) =
            notificationManager.areNotificationsEnabled()
    }
}
