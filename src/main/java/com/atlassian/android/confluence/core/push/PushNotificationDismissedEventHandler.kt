/*
 * Contract for reacting to a dismissed push notification, suspending and returning a handling
 * result.
 */
package com.atlassian.android.confluence.core.push

import com.atlassian.android.confluence.core.push.data.PushNotification

interface PushNotificationDismissedEventHandler {
    suspend fun onPushNotificationDismissed(pushNotification: PushNotification): PNDismissEventHandlerResult
}
