/*
 * Declares the logging calls for clearing notifications, by section, all at once, or by swipe with
 * the cleared ids. Clear-all also has start, success, abort and fail calls, and only fail carries
 * an error, given as a String.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

import com.atlassian.android.confluence.core.feature.notifications.view.NotificationSection

interface NotificationsClearedAnalyticsDelegate {

    fun logClearSectionUiEvent(section: NotificationSection)

    fun logClearSectionTrackEvent(section: NotificationSection)

    fun logClearAllClicked()

    fun logClearAllTrackEvent(notificationIds: List<String>)

    fun logClearNotificationsFromSwipeTrackEvent(notificationIds: List<String>)

    fun logNotificationsClearAllStart()

    fun logNotificationsClearAllSuccess()

    fun logNotificationsClearAllAbort()

    fun logNotificationsClearAllFail(error: String)

}
