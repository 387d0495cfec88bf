/*
 * Defines the track analytics events for the notifications screen: marking notifications, opening
 * one, refreshing the list and changing the list filter. Each event is an immutable data class
 * whose TrackEvent properties are overridden as computed getters. Because of this, attributeMap
 * builds a fresh HashMap from the constructor values on every read, and each event sets its action
 * name, subject and object type to fixed values.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.common.analytics.TrackEvent
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification

/**
 * NotificationsMarked takes method and toState as plain strings. These public constants are the
 * named values for them, and no check rejects other strings.
 */
const val METHOD_INDIVIDUAL = "individual"
const val METHOD_BULK = "bulk"
const val TO_STATE_READ = "READ"
const val TO_STATE_CLEARED = "CLEARED"
private const val COUNT_UPDATED = "countUpdated"
private const val NOTIFICATION_IDS = "notificationIds"
private const val TO_STATE = "toState"
private const val UPDATED = "updated"
private const val FILTERED = "filtered"
private const val MARKED = "marked"
private const val IS_READ = "isRead"
private const val CURRENT_FILTER = "currentFilter"
private const val FILTER = "filter"
private const val REFRESH_SOURCE = "refreshSource"
private const val NOTIFICATIONS = "notifications"

/**
 * The nested events implement TrackEvent directly instead of extending this sealed class. It
 * therefore groups them by name only, and a when over its subtypes does not reach them.
 */
sealed class NotificationTrackAnalyticsEvents : TrackEvent {

  data class NotificationsMarked(
    val toState: String,
    val method: String,
    val notificationIds: List<String>,
    val direct: String
  ) : TrackEvent {

    override val containerType: String get() = throw NotImplementedError()

    override val containerId: String get() = throw NotImplementedError()

    /**
     * countUpdated is the list size with duplicates included: marking ids ["a", "b", "a"] reports
     * 3 alongside the full list.
     */
    override val attributeMap: Map<String, Any> get() =
      hashMapOf(
        TO_STATE to toState,
        METHOD to method,
        COUNT_UPDATED to notificationIds.size,
        NOTIFICATION_IDS to notificationIds,
        "direct" to direct
      )

    override val tags: List<String> get() = emptyList()

    override val actionName: String get() = MARKED

    override val actionSubject: String get() = "notification"

    override val actionSubjectId: String? get() = null

    override val objectId: String get() = ""

    override val objectType: String get() = ""
  }

  data class NotificationOpened(
    val notification: Notification,
    val eventTags: List<String>,
    val isBatched: Boolean,
    val direct: String
  ) : TrackEvent {

    override val containerType: String get() = throw NotImplementedError()

    override val containerId: String get() = throw NotImplementedError()

    override val objectType: String get() = notification.objectType

    /**
     * The id is converted with toString because the overridden property is declared as String.
     */
    override val objectId: String get() = notification.objectId.toString()

    override val actionSubjectId: String get() = notification.id

    /**
     * Two separate direct values are sent. The top-level one is the notification's own isDirect,
     * with null read as false. The one nested under filter is the direct string passed into this
     * event.
     */
    override val attributeMap: Map<String, Any> get() {
      return hashMapOf(
        IS_READ to notification.isRead,
        "direct" to (notification.isDirect ?: false),
        "eventType" to notification.category.eventType,
        FILTER to hashMapOf(
          "direct" to direct
        )
      )
    }

    /**
     * Tags are passed through from the caller unchanged.
     */
    override val tags: List<String> get() = eventTags

    override val actionName: String get() = OPENED

    override val actionSubject: String get() = "notification"
  }

  data class NotificationRefreshed(
    val refreshSource: String,
    val eventTags: List<String>
  ) : TrackEvent {

    override val containerType: String get() = throw NotImplementedError()

    override val containerId: String get() = throw NotImplementedError()

    /**
     * Only the refresh source is recorded as an attribute; eventTags go out as tags instead.
     */
    override val attributeMap: Map<String, Any> get() = hashMapOf(
      REFRESH_SOURCE to refreshSource
    )

    override val tags: List<String> get() = eventTags

    override val actionName: String get() = UPDATED

    /**
     * Unlike the other events, the subject here is the screen, and the notification appears only
     * as the objectType.
     */
    override val actionSubject: String get() = "notificationsScreen"

    override val actionSubjectId: String? get() = null

    override val objectId: String get() = ""

    override val objectType: String get() = "notification"
  }

  data class NotificationListFiltered(
    val currentFilter: String
  ) : TrackEvent {

    override val containerType: String get() = throw NotImplementedError()

    override val containerId: String get() = throw NotImplementedError()

    /**
     * Records only the filter value passed in, under the currentFilter key.
     */
    override val attributeMap: Map<String, Any> get() = hashMapOf(
      CURRENT_FILTER to currentFilter
    )

    override val tags: List<String> get() = emptyList()

    override val actionName: String get() = FILTERED

    /**
     * This event uses the plural notifications constant as its subject, while NotificationsMarked
     * and NotificationOpened use the literal singular notification.
     */
    override val actionSubject: String get() = NOTIFICATIONS

    override val actionSubjectId: String? get() = null

    override val objectId: String get() = ""

    override val objectType: String get() = ""
  }
}
