package com.atlassian.android.confluence.core.feature.notifications.analytics.usecase

import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotification

/**
 * Extends both the mark-as-read and cleared delegates, so any implementation must also provide all
 * of their methods.
 */
interface NotificationAnalyticsDelegate : NotificationsMarkedAsReadAnalyticsDelegate, NotificationsClearedAnalyticsDelegate {

    fun logNotificationOpenedEvent(pageId: Long, notifications: List<Notification>)

    fun logRefreshEvent(source: String)

    fun logNotificationExpandEvent(notifications: GroupNotification)

    fun logNotificationsCommentFetchStartEvent(groupNotification: GroupNotification)

    /**
     * Callers can omit error, and it then stays null.
     */
    fun logNotificationsCommentFetchComplEvent(groupNotification: GroupNotification, error: Throwable? = null)

    fun setNotificationsCounts(unreadCount: Int, totalCount: Int)

    fun logNotificationsExperienceStartEvent()

    fun logNotificationsExperienceCompleteEvent(count: Int, notificationExperienceState: NotificationExperience)

    fun logNotificationFilterIconTapped()

    /**
     * Starts the filter experience; it ends with [logNotificationFilterSuccessFail] or
     * [logNotificationFilterAbort].
     */
    fun logNotificationFilterStart()

    fun logNotificationFilterToggleSwitched(toggled: Boolean)

    fun logNotificationFilterAbort()

    /**
     * [from] and [to] are the filters before and after, "all" or "directOnly".
     */
    fun logNotificationFilterSuccessFail(from: String, to: String)

    /**
     * Called on the first render after the filter changed; a non-null [error] fails the filter
     * experience.
     */
    fun notifyNotifsRenderedWithFilterChange(error: Throwable?)

    fun logNotificationListFiltered()
}

/**
 * Shared analytics keys and values. TASK and TASK_OBJECT_TYPE hold the same text but are separate
 * constants, so editing one leaves the other unchanged.
 */
const val ALL = "all"
const val EVENT_TYPE = "eventType"
const val TASK = "task"
const val NOTIFICATION = "notification"
const val UI = "ui"
const val SOURCE = "source"
const val NOTIFICATION_SCREEN = "notificationsScreen"
const val NOTIFICATION_PLATFORM_TAG = "notificationsPlatform"
const val COMMENT_OBJECT_TYPE = "comment"
const val TASK_OBJECT_TYPE = "task"
