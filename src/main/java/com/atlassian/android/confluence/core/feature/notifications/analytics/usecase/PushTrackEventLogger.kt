/*
 * Declares logging calls across a push notification's life: received, to be displayed, opened,
 * cleared singly, and cleared by sync. Opening takes the page request, not the push, and sync
 * clearing takes only a count.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

import com.atlassian.android.confluence.core.push.data.PushNotification
import com.atlassian.android.confluence.viewpagecomments.viewpage.navigation.ui.request.ViewPageRequest

interface PushTrackEventLogger {
    fun logPushReceivedEvent(pushNotification: PushNotification)
    fun logPushToBeDisplayed(pushNotification: PushNotification)
    fun logPushOpenedEvent(request: ViewPageRequest)
    fun logPushClearedEvent(pushNotification: PushNotification)
    fun logPushesClearedBySyncEvent(notificationsCount: Int)
}
