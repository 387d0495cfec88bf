/*
 * Posts and cancels Android notifications for the app's notification types. showNotification maps
 * the type to channel metadata, makes sure the channel exists, builds a tap intent to the type's
 * target activity carrying the notification's extras, and posts it under the notification's unique
 * tag and the channel uid. hideNotification cancels by that same tag and uid pair. Only the
 * site-ready type has metadata; any other type is logged and rejected.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import android.app.LauncherActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.SiteReadyActivity
import com.atlassian.mobilekit.appchrome.plugin.auth.signup.siteready.SiteReadyPrompt
import com.atlassian.mobilekit.base.contract.AtlassianNotification
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.base.contract.AtlassianNotificationType
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.authnotification.AuthNotificationType

/**
 * icNotificationResId is the small icon for every notification this service posts, whatever its
 * type.
 */
class DefaultAtlassianNotificationService(
    private val context: Context,
    @DrawableRes private val icNotificationResId: Int
) : AtlassianNotificationService {

    override fun hideNotification(uid: Int, uniqueTag: String) {
        val manager = NotificationManagerCompat.from(context)
        // This only removes a notification if uniqueTag and uid match what notify used: the
        // caller's tag and the uid that showNotification returned.
        manager.cancel(uniqueTag, uid)
    }

    override fun showNotification(
        notification: AtlassianNotification<out AtlassianNotificationType>
    ): Int {
        val notificationChannelMeta = getNotificationChannelMeta(notification.type)

        // An unsupported type fails here, before any channel or notification is created. Callers
        // must pass the site-ready type or catch IllegalArgumentException.
        if (notificationChannelMeta == null) {
            Sawyer.safe.w("AtlassianNotificationService",
                "Unable to retrieve notification channel meta for notification title(${notification.title})")
            throw IllegalArgumentException("Invalid notification type")
        }

        // On Android O and above, a notification posted to a channel that does not exist is
        // dropped, so the channel is created first.
        createNotificationChannel(notificationChannelMeta)

        val notificationIntent = Intent().apply {
            setClass(context, getNotificationReceivingClass(notification.type))
            putExtras(notification.extras)
        }

        // Every type uses the same request code and target class. FLAG_UPDATE_CURRENT therefore
        // lets a later notification replace the extras of an earlier pending intent, so tapping an
        // older notification delivers the newest extras.
        val pendingIntent = PendingIntent.getActivity(
            context,
            SiteReadyPrompt.requestCode,
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = NotificationCompat.Builder(context, notificationChannelMeta.id).apply {
            setSmallIcon(icNotificationResId)
            setContentTitle(notification.title)
            setContentText(notification.text)
            setPriority(notificationChannelMeta.priority)
            setContentIntent(pendingIntent)
            // Auto-cancel removes the notification once the user taps it.
            setAutoCancel(true)
            // A pattern holding only a zero delay has no vibration segment.
            setVibrate(longArrayOf(0))
        }

        val manager = NotificationManagerCompat.from(context)

        manager.notify(
            notification.uniqueTag,
            notificationChannelMeta.uid,
            builder.build())

        // The uid is fixed per channel, so notifications of one type differ only by uniqueTag.
        // Posting again with the same tag replaces the earlier notification.
        return notificationChannelMeta.uid
    }

    /**
     * Retrieves the class that should be used to re-launch the app when a user taps on a notification
     */
    private fun getNotificationReceivingClass(type: AtlassianNotificationType): Class<*> {
        // Site-ready taps open SiteReadyActivity; every other type falls back to LauncherActivity.
        return when (type) {
            AuthNotificationType.SiteIsReadyNotification -> SiteReadyActivity::class.java
            else -> LauncherActivity::class.java // return launcher activity
        }
    }

    private fun getNotificationChannelMeta(
        type: AtlassianNotificationType
    ): NotificationChannelMeta? {
        // A null result is how showNotification detects an unsupported type.
        return when (type) {
            AuthNotificationType.SiteIsReadyNotification -> NotificationChannelMeta.SiteIsReady
            else -> null
        }
    }

    private fun createNotificationChannel(notificationChannelMeta: NotificationChannelMeta) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from API 26. Below that, the priority set on the builder
            // governs. The channel name is resolved from a string resource on each call.
            val channel = NotificationChannel(
                notificationChannelMeta.id,
                context.getString(notificationChannelMeta.channelResId),
                notificationChannelMeta.importance
            )

            // If the channel is already created, this will no-op
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.let {
                it.createNotificationChannel(channel)
            }
        }
    }
}
