/*
 * Declares the notification operations the app needs, along with constants shared by
 * implementations in this package.
 */
package com.atlassian.android.confluence.core.notification

import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import java.util.concurrent.TimeUnit

private const val TAG = "NotificationManager"

interface NotificationManager {

    fun notify(
        pushNotification: PushNotification,
        type: NotificationType
    )

    fun cancel(cloudNotifications: List<CloudNotification>)

    fun cancelClearedNotifications(cloudNotifications: List<CloudNotification>)

    fun cancelAll()

    fun isPushEnabled(): Boolean

    fun unSubscribeAllSubscriptions()
}

/**
 * Its inferred type is Nothing?, so it can only ever be null.
 */
internal val SUMMARY_NOTIFICATION_TAG = null

/**
 * Five minutes, that is 300000 milliseconds.
 */
internal val SOUND_VIBRATE_TIMEOUT_MS = TimeUnit.MINUTES.toMillis(5)

/** An empty vibration pattern, used to disable vibration */
internal val DISABLED_VIBRATION_PATTERN = LongArray(0)

/** The summary notification id is derived from the page id */
internal fun summaryNotificationIdOf(pushNotification: PushNotification) = pushNotification.pageId.toInt()
