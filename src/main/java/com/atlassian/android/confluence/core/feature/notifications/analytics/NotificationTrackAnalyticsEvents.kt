package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification

const val METHOD_INDIVIDUAL = "individual"
const val METHOD_BULK = "bulk"
const val TO_STATE_READ = "READ"
const val TO_STATE_CLEARED = "CLEARED"
private const val COUNT_UPDATED = "countUpdated"
private const val NOTIFICATION_IDS = "notificationIds"
private const val TO_STATE = "toState"
private const val METHOD = "method"
private const val OPENED = "opened"
private const val UPDATED = "updated"
private const val FILTERED = "filtered"
private const val MARKED = "marked"
private const val IS_READ = "isRead"
private const val CURRENT_FILTER = "currentFilter"
private const val FILTER = "filter"
private const val REFRESH_SOURCE = "refreshSource"
private const val NOTIFICATIONS = "notifications"

sealed class NotificationTrackAnalyticsEvents : TrackEvent {

  /**
   * toState and method are plain strings; the TO_STATE_* and METHOD_* constants supply their
   * values.
   */
  data class NotificationsMarked(
    val toState: String,
    val method: String,
    val notificationIds: List<String>,
    val direct: String
  ) : TrackEvent {

    /**
     * Throws on every call, so code handling this event must not read its container type or id.
     */
    override fun getContainerType(): String = throw NotImplementedError()

    override fun getContainerId(): String = throw NotImplementedError()

    override fun getAttributeMap(): Map<String, Any> =
      hashMapOf(
        TO_STATE to toState,
        METHOD to method,
        COUNT_UPDATED to notificationIds.size,
        NOTIFICATION_IDS to notificationIds,
        "direct" to direct
      )

    override fun getTags(): List<String> = emptyList()

    override fun getActionName(): String = MARKED

    override fun getActionSubject(): String = "notification"

    override fun getActionSubjectId(): String? = null

    /**
     * Empty string rather than null, because the return type is non-null.
     */
    override fun getObjectId(): String = ""

    override fun getObjectType(): String = ""
  }

  data class NotificationOpened(
    val notification: Notification,
    val eventTags: List<String>,
    val isBatched: Boolean,
    val direct: String
  ) : TrackEvent {

    override fun getContainerType(): String = throw NotImplementedError()

    override fun getContainerId(): String = throw NotImplementedError()

    override fun getObjectType(): String = NotificationAnalyticsFactory.getObjectType(notification)

    override fun getObjectId(): String = NotificationAnalyticsFactory.getObjectId(
      notification).toString()

    override fun getActionSubjectId(): String = NotificationAnalyticsFactory.getId(notification)

    /**
     * The two "direct" values differ: the top-level one comes from the notification itself, while
     * the one nested under filter is the constructor's direct argument.
     */
    override fun getAttributeMap(): Map<String, Any> {
      return hashMapOf(
        IS_READ to notification.isRead,
        "direct" to NotificationAnalyticsFactory.isDirect(notification),
        "eventType" to NotificationAnalyticsFactory.getEventType(
          notification.category),
        FILTER to hashMapOf(
          "direct" to direct
        )
      )
    }

    override fun getTags(): List<String> = eventTags

    override fun getActionName(): String = OPENED

    override fun getActionSubject(): String = "notification"
  }

  data class NotificationRefreshed(
    val refreshSource: String,
    val eventTags: List<String>
  ) : TrackEvent {

    override fun getContainerType(): String = throw NotImplementedError()

    override fun getContainerId(): String = throw NotImplementedError()

    /**
     * Only refreshSource goes in the attributes; tags are returned by getTags.
     */
    override fun getAttributeMap(): Map<String, Any> = hashMapOf(
      REFRESH_SOURCE to refreshSource
    )

    override fun getTags(): List<String> = eventTags

    override fun getActionName(): String = UPDATED

    override fun getActionSubject(): String = "notificationsScreen"

    override fun getActionSubjectId(): String? = null

    override fun getObjectId(): String = ""

    /**
     * Unlike the other events, the object type here is the fixed "notification", with an empty
     * object id.
     */
    override fun getObjectType(): String = "notification"
  }

  data class NotificationListFiltered(
    val currentFilter: String
  ) : TrackEvent {

    override fun getContainerType(): String = throw NotImplementedError()

    override fun getContainerId(): String = throw NotImplementedError()

    override fun getAttributeMap(): Map<String, Any> = hashMapOf(
      CURRENT_FILTER to currentFilter
    )

    override fun getTags(): List<String> = emptyList()

    override fun getActionName(): String = FILTERED

    override fun getActionSubject(): String = NOTIFICATIONS

    override fun getActionSubjectId(): String? = null

    override fun getObjectId(): String = ""

    override fun getObjectType(): String = ""
  }
}
