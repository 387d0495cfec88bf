/*
 * Handles a dismissed push notification by asking the notification provider to mark it as read and
 * waiting on that Rx call with await; it returns Successful, or Failed carrying whatever was
 * thrown.
 */
package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.model.provider.notification.NotificationProvider
import com.atlassian.android.confluence.core.push.data.PushNotification

import kotlinx.coroutines.rx2.await

internal class DefaultPNDismissEventHandler(
    private val cloudNotificationProvider: NotificationProvider
) : PushNotificationDismissedEventHandler {
    override suspend fun onPushNotificationDismissed(pushNotification: PushNotification): PNDismissEventHandlerResult {
        return try {
            cloudNotificationProvider.markAsRead(pushNotification).await()
            PNDismissEventHandlerResult.Successful
        } catch (cause: Throwable) {
            PNDismissEventHandlerResult.Failed(cause)
        }
    }
}
