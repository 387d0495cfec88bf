/*
 * Declares logging calls for marking notifications read: all at once, per page, or a single one
 * dismissed from a push, identified by id strings.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

interface NotificationsMarkedAsReadAnalyticsDelegate {

    fun logMarkAllAsReadClicked()

    fun logMarkAllAsReadTrackEvent(notificationIds: List<String>)

    fun logMarkPageNotificationsAsRead(notificationIds: List<String>)

    fun logMarkAsReadFromPushDismissTrackEvent(notificationId: String)
}
