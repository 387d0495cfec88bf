/*
 * Builds the operational analytics event for a notification content fetch, labelled with a fixed
 * task name and task id. The caller supplies the notification group, the event types, an optional
 * error message and the action name. The private companion function turns the first three into the
 * attribute map handed to OperationalEvent at construction, alongside the action and a fixed "ui"
 * subject.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent
import com.atlassian.android.confluence.core.common.message.applyIf
import com.atlassian.android.confluence.core.feature.notifications.view.GroupNotification
import org.joda.time.Instant

private const val TIME = "time"
private const val START_TIME = "startTime"
private const val ERROR_MESSAGE = "errorMessage"
private const val ERROR = "error"
private const val NOTIFICATION_TYPE = "notificationType"
private const val NOTIFICATION_ID = "notificationId"
private const val TASK_ID = "taskId"
private const val NOTIFICATION_FETCH_COMMENTS_TASK_ID = 1882333864
private const val NOTIFICATION_CLEAR_ALL_TASK = "clear-all-notification"
private const val NOTIFICATION_UNREAD_COUNT = "unreadCount"
private const val NOTIFICATION_TOTAL_COUNT = "totalCount"
private const val NOTIFICATION_FETCH_COMMENT_TASK = "fetch-notification-content"

/**
 * Public action names for this event. The class forwards whatever action string it receives
 * unchanged as actionName, so nothing limits it to these four.
 */
const val ACTION_TASK_START = "taskStart"
const val ACTION_TASK_FAIL = "taskFail"
const val ACTION_TASK_SUCCESS = "taskSuccess"
const val ACTION_TASK_ABORT = "taskAbort"

data class NotificationCommentFetchEvent(
  private val notifications: GroupNotification,
  private val eventTypes: List<String>,
  private val errorMessage: String? = null,
  private val action: String
) : OperationalEvent(actionName = action, actionSubject = "ui", attributes = attributes(
  notifications, eventTypes, errorMessage)) {
  companion object {
    private fun attributes(
      notifications: GroupNotification,
      eventTypes: List<String>,
      errorMessage: String?
    ) = Instant.now().run {
      hashMapOf(
        "task" to NOTIFICATION_FETCH_COMMENT_TASK,
        TASK_ID to NOTIFICATION_FETCH_COMMENTS_TASK_ID,
        NOTIFICATION_ID to notifications.cloudNotificationIds,
        NOTIFICATION_TYPE to eventTypes,
        START_TIME to millis
      ).applyIf(errorMessage != null) {
        put(ERROR_MESSAGE, errorMessage!!)
      }
    }
  }
}
