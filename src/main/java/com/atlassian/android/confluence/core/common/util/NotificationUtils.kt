package com.atlassian.android.confluence.core.common.util

import android.content.Context
import android.content.Intent

object NotificationUtils {

    /**
     * Collapses the notification tray after an action was run from a notification.
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun closeNotificationTray(context: Context) {
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }
}
