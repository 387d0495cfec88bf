package com.atlassian.android.confluence.core.push

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.os.Build.VERSION_CODES
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.atlassian.android.confluence.core.common.external.android.context.themeAttributeColorFor
import com.atlassian.android.confluence.core.common.internal.preferences.AppPrefs
import com.atlassian.android.confluence.core.common.util.android.isDeviceOnOrAbove
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import com.atlassian.android.confluence.core.notification.NotificationType
import com.atlassian.android.confluence.core.notification.channels.Channel
import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.core.push.data.addExtra
import com.atlassian.android.confluence.core.push.provider.PNActionsProvider
import com.atlassian.android.confluence.core.push.provider.PNDismissEventHandlingReceiverPendingIntentProvider
import com.atlassian.android.confluence.core.push.provider.PNGroupIdProvider
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider
import java.util.concurrent.TimeUnit

/**
 * A null tag makes the page-derived id alone identify the summary, so a new summary for the same
 * page replaces the earlier one.
 */
private val SUMMARY_NOTIFICATION_TAG = null
private val DISABLED_VIBRATION_PATTERN = longArrayOf()
/**
 * Five minutes is 300,000 ms. Alerts closer together than this are posted silently.
 */
private val SOUND_VIBRATE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5)

@AccountScope
class PushNotificationPresenter(
    private val signedInAccountProvider: SignedInAuthAccountProvider,
    private val intentProvider: PushNotificationContentPendingIntentProvider,
    private val iconLoader: PushNotificationIconLoader,
    private val settingsProvider: PushNotificationSettingsProvider,
    private val androidNotificationManager: NotificationManager,
    private val actionProvider: PNActionsProvider,
    private val dismissEventHandlingReceiverIntentProvider: PNDismissEventHandlingReceiverPendingIntentProvider,
    private val pnGroupIdProvider: PNGroupIdProvider,
    private val context: Context,
    private val appPrefs: AppPrefs
) {
    // Computed once, on first use, and only read on Android O and above, where it scopes channel
    // ids to the signed-in account's localId.
    private val channelIdSuffix: String by lazy { signedInAccountProvider.get().localId }

    /**
     * Set notification properties - icon, title, text, pending intent, category and color.
     * Add the available actions to the notification and add sound/vibration options.
     */
    suspend fun presentPushNotification(pn: PushNotification) {
        val bitmap = iconLoader.loadNotificationIcon(context, pn.iconUrl)
        val notification = buildSystemNotification(bitmap, pn)
        // send the notification
        androidNotificationManager.notify(pn.id, NotificationType.PUSH.id, notification)
        // calling Android system api once Android version high enough to support PN bundling
        if (pn.shouldBeBundled && isDeviceOnOrAbove(VERSION_CODES.N)) {
            // The child is posted first, then the group summary. The summary's id is the same for
            // every push about one page.
            bundleNotificationsFor(pn)
        }
    }

    /**
     * Creates and posts a summary notification for a notifications group (also called bundle).
     * In order for the bundling to work, the summary notification's NotificationId must be exactly
     * the same for all the notifications bundled together.
     *
     * Note that the summary notification has no actions.
     */
    suspend fun bundleNotificationsFor(pushNotification: PushNotification) {
        // The summary gets alert preferences, but no large icon, actions, delete intent or extras.
        val notification = buildSystemNotification(pushNotification, isSummary = true).setAlertPreferences().build()

        androidNotificationManager.notify(
            SUMMARY_NOTIFICATION_TAG,
            summaryNotificationIdOf(pushNotification),
            notification
        )
    }

    /**
     * Each pushNotification in the bundle has an identical pageId, we use that as NotificationId
     * for the summary notification, it means that all PNs will be grouped in the bundle.
     */
    private fun summaryNotificationIdOf(pushNotification: PushNotification) = pushNotification.pageId.toInt()

    /**
     * Set notification properties - icon, title, text, pending intent, category and color.
     * Add the available actions to the notification and add sound/vibration options.
     */
    suspend fun buildSystemNotification(bitmap: Bitmap, pn: PushNotification): Notification =
        buildSystemNotification(pn, isSummary = false).run {
            setLargeIcon(bitmap)
            setStyle(NotificationCompat.BigTextStyle().bigText(pn.description))
            setDeleteIntent(dismissEventHandlingReceiverIntentProvider.getPNDismissedEventHandlingReceiverPendingIntent(context, pn))
            val extras = Bundle()
            extras.addExtra(pn)
            addExtras(extras)
            // Alert preferences are applied last, just before build, after all actions are added.
            addNotificationActions(pn).setAlertPreferences().build()
        }

    private fun buildSystemNotification(
        pn: PushNotification,
        isSummary: Boolean
    ): NotificationCompat.Builder {
        val pendingIntent: PendingIntent = intentProvider.getContentPendingIntent(context, pn, isSummary)
        // Before Android O this is always an empty string, because channels do not exist there. On
        // O and above it is also empty when the category maps to no channel.
        val channelId = getChannelId(pn.category)

        return NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_notification)
            setContentTitle(pn.title)
            setContentText(pn.description)
            setColor(context.themeAttributeColorFor(R.attr.colorPrimary).value)
            setContentIntent(pendingIntent)
            // Tapping opens the content and removes the notification.
            setAutoCancel(true)
            setOnlyAlertOnce(true)
            setGroup(pnGroupIdProvider.getGroupId(pn))
            setGroupSummary(isSummary)
            // With GROUP_ALERT_SUMMARY, only the group summary makes sound or vibration. Grouped
            // children post without alerting; a push that is not bundled has no summary, so it alerts.
            setGroupAlertBehavior(
                if (pn.shouldBeBundled) NotificationCompat.GROUP_ALERT_SUMMARY else NotificationCompat.GROUP_ALERT_ALL
            )
        }
    }

    /**
     * Add the available actions for this notification
     */
    private fun NotificationCompat.Builder.addNotificationActions(pushNotification: PushNotification): NotificationCompat.Builder {
        actionProvider.getNotificationActions(pushNotification).forEach {
            addAction(it)
        }
        return this
    }

    /**
     * Set the alert preferences for the user's notification.
     */
    private suspend fun NotificationCompat.Builder.setAlertPreferences(): NotificationCompat.Builder {
        // Only need to configure sound and vibration on pre-Oreo devices.
        if (isDeviceOnOrAbove(VERSION_CODES.O)) {
            // On O and above, the channel decides sound and vibration, so lastNotificationTime is
            // not updated here.
            return this
        }

        val preferences = settingsProvider.getSettingsPreferences()

        /*
            To avoid repeated sound & vibration, we keep track of the last notification and only make
            sound & vibrate if it's been at least 5 min since the last notification.
         */
        val shouldMakeSilentSoundAndVibrate = System.currentTimeMillis() < (appPrefs.lastNotificationTime + SOUND_VIBRATE_TIMEOUT_MS)

        // The sound and vibrate bits are cleared from DEFAULT_ALL below. Example: if the last
        // alert was 2 minutes ago, 2 < 5 minutes, so both are muted.
        var defaults = Notification.DEFAULT_ALL
        if (!preferences.isVibrate || shouldMakeSilentSoundAndVibrate) {
            // Clearing the bit alone still leaves the default pattern possible, so an empty
            // pattern is set explicitly.
            defaults = defaults and Notification.DEFAULT_VIBRATE.inv()
            setVibrate(DISABLED_VIBRATION_PATTERN)
        }

        // The sound is always set explicitly, so it is left out of the defaults
        defaults = defaults and Notification.DEFAULT_SOUND.inv()
        if (shouldMakeSilentSoundAndVibrate) {
            // A null sound plays nothing, even if a ringtone is configured.
            setSound(null)
        } else {
            setSound(preferences.ringtoneUri)
        }

        // This is updated on every call, silent or not. A steady stream of alerts each under 5
        // minutes apart therefore stays silent.
        appPrefs.lastNotificationTime = System.currentTimeMillis()
        setDefaults(defaults)
        return this
    }

    @TargetApi(VERSION_CODES.O)
    private fun getChannelId(pushEventCategory: String): String {
        val channelId = if (isDeviceOnOrAbove(VERSION_CODES.O)) {
            val channel = Channel.getChannelForCategory(NotificationCategory.from(pushEventCategory))
            channel?.getId(channelIdSuffix)
        } else {
            null
        }

        return channelId ?: ""
    }
}
