/*
 * Describes the notification channels that auth notifications are posted to, with each entry
 * holding its id, display-name resource, importance, pending-intent request code and notification
 * priority.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.NotificationManager.IMPORTANCE_HIGH
import android.os.Build
import androidx.core.app.NotificationCompat.PRIORITY_DEFAULT
import androidx.core.app.NotificationCompat.PRIORITY_HIGH
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.SiteReadyPrompt
import com.atlassian.mobilekit.appchrome.plugins.R

internal enum class NotificationChannelMeta(
    val id: String,
    val channelResId: Int,
    val importance: Int,
    val requestCode: Int,
    val priority: Int,
) {
    SiteIsReady(
        "com.atlassian.mobilekit.appchrome.plugin.auth.siteReady",
        R.string.sire_ready_notification_channel_name,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IMPORTANCE_HIGH
        } else {
            PRIORITY_DEFAULT
        },
        SiteReadyPrompt.requestCode,
        PRIORITY_HIGH,
    ),
    ;

    /**
     * Derived from the channel id string, so it is the same on every run for a given id.
     */
    val uid: Int = id.hashCode()
}
