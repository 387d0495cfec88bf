package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType

/**
 * Constants without a modifier here are file-private. Only ALL_NOTIFS, DIRECT and DIRECT_ONLY can
 * be used from other files.
 */
private const val CLEARED_LIST = "clearedList"

private const val BUTTON = "button"

private const val MARK_ALL_READ_NOTIFICATION = "markAllAsRead"
private const val REFRESH_NOTIFICATION = "refreshNotifications"
private const val CLEAR_ALL_NOTIFICATIONS = "clearAllNotifications"
private const val CLEAR_NOTIFICATION = "clearNotifications"
private const val EXPAND_GROUP_NOTIFICATION = "expandGroupNotification"

private const val PAGE = "page"
private const val NOTIFICATION_IDS = "notificationIds"
private const val NOTIFICATION_ID_LIST = "notificationIdList"
private const val CURRENT_FILTER = "currentFilter"

private const val NOTIFICATIONS_FILTER = "notificationsFilter"
private const val NOTIFICATIONS_FILTER_DIRECT = "notificationsFilterDirect"

/**
 * Public so other files can use them: PushAnalyticsEvents.PushCleared sends DIRECT as its "method"
 * value, so changing it changes that event too.
 */
const val ALL_NOTIFS = "all"
const val DIRECT = "direct"
const val DIRECT_ONLY = "directOnly"

private const val FILTER = "filter"
private const val UNREAD_COUNT = "unreadCount"
private const val MENU_ITEM = "menuItem"
private const val ENABLED = "enabled"
private const val DISABLED = "disabled"
private const val TOGGLE = "toggle"
private const val CLICKED = "clicked"
private const val PERIOD_LABEL = "periodLabel"
private const val TOTAL_COUNT = "totalCount"

/**
 * Nested classes implement UiEvent directly, not this sealed class, so they are not its subtypes
 * and a `when` over it does not list them; the sealed class only groups them by name.
 */
sealed class NotificationUiAnalyticsEvents : UiEvent {
    data class NotificationOpenedUi(
        val notificationIds: List<String>,
        val contentType: ContentType,
        val pageId: Long,
        val eventTags: List<String>,
        val direct: String
    ) : UiEvent {
        override fun getContainerType(): String = TODO()
        override fun getContainerId(): String = TODO()
        /**
         * Sends the enum constant's name in lower case, so renaming a ContentType constant changes
         * the emitted object type.
         */
        override fun getObjectType(): String = contentType.name.lowercase()
        override fun getObjectId(): String = pageId.toString()
        /**
         * "direct" is nested under a "filter" map here, while the mark-all and clear-all events
         * send it as a flat key. Keep each shape as it is, because changing it changes the event's
         * attribute structure.
         */
        override fun getAttributeMap(): Map<String, Any> = hashMapOf(
            "notificationIds" to notificationIds,
            "filter" to hashMapOf("direct" to direct)
        )

        override fun getTags(): List<String> = eventTags
        override fun getActionName(): String = "clicked"
        override fun getActionSubject(): String = "button"
        override fun getActionSubjectId(): String = "notification"
    }

    // region notifications markAllAsRead event
    data class NotificationMarkAllAsReadClickedUi(
        val eventTags: List<String>,
        val unreadCount: Int,
        val totalCount: Int,
        val direct: String
    ) : UiEvent {
        override fun getContainerType(): String = TODO()
        override fun getContainerId(): String = TODO()
        override fun getAttributeMap(): Map<String, Any> = hashMapOf(
            "unreadCount" to unreadCount,
            "totalCount" to totalCount,
            "direct" to direct
        )

        override fun getTags(): List<String> = eventTags
        override fun getActionName(): String = "clicked"
        override fun getActionSubject(): String = "button"
        override fun getActionSubjectId(): String = "markAllAsRead"
        /**
         * This event has no target object, so its object id and type are always empty strings.
         */
        override fun getObjectId(): String = ""
        override fun getObjectType(): String = ""
    }
    // endregion

    // region notifications refresh and clear event
    data class NotificationClearUi(
        val notificationIds: List<String>,
        val sectionLabel: String,
        val eventTags: List<String>
    ) : UiEvent {
        override fun getContainerType(): String = TODO()
        override fun getContainerId(): String = TODO()
        /**
         * Attribute keys differ from property names: sectionLabel is sent as "periodLabel" and
         * notificationIds as "clearedList". Renaming a property leaves the emitted keys unchanged.
         */
        override fun getAttributeMap(): Map<String, Any> = hashMapOf(
            "periodLabel" to sectionLabel,
            "clearedList" to notificationIds
        )

        override fun getTags(): List<String> = eventTags
        override fun getActionName(): String = "clicked"
        override fun getActionSubject(): String = "button"
        override fun getActionSubjectId(): String = "clearNotifications"
        override fun getObjectId(): String = ""
        override fun getObjectType(): String = ""
    }

    /**
     * The tags are private, yet the data class still includes them in equals, hashCode and
     * toString.
     */
    data class NotificationRefreshUi(
        private val platformTags: List<String>
    ) : UiEvent {
        override fun getContainerType(): String = TODO()
        override fun getContainerId(): String = TODO()
        override fun getAttributeMap(): Map<String, Any> = emptyMap()
        override fun getTags(): List<String> = platformTags
        override fun getActionName(): String = "clicked"
        override fun getActionSubject(): String = "button"
        override fun getActionSubjectId(): String = "refreshNotifications"
        override fun getObjectId(): String = ""
        /**
         * The object id is empty, but the object type is still "notification", unlike the other
         * events that have no target.
         */
        override fun getObjectType(): String = "notification"
    }
    // endregion

    data class NotificationExpandUi(
        val notificationIds: List<Long>,
        val pageId: Long,
        val eventTags: List<String>
    ) : UiEvent {
        override fun getContainerType(): String = TODO()
        override fun getContainerId(): String = TODO()
        override fun getObjectType(): String = "page"
        override fun getObjectId(): String = pageId.toString()
        override fun getTags(): List<String> = eventTags
        /**
         * Ids are Long here but String in the other events. "eventType" is always the literal
         * "ui".
         */
        override fun getAttributeMap(): Map<String, Any> = hashMapOf(
            "notificationIdList" to notificationIds,
            "eventType" to "ui"
        )

        override fun getActionName(): String = "clicked"
        override fun getActionSubject(): String = "button"
        override fun getActionSubjectId(): String = "expandGroupNotification"
    }

    // region notification clearAll
    data class NotificationClearAllUi(
        val unreadCount: Int,
        val totalCount: Int,
        val direct: String
    ) : UiEvent {
        override fun getContainerType(): String = TODO()
        override fun getContainerId(): String = TODO()
        /**
         * This event always sends an empty tag list, with no caller tags.
         */
        override fun getTags(): List<String> = emptyList()
        override fun getAttributeMap(): Map<String, Any> = hashMapOf(
            "unreadCount" to unreadCount,
            "totalCount" to totalCount,
            "direct" to direct
        )

        override fun getActionName(): String = "clicked"
        override fun getActionSubject(): String = "menuItem"
        override fun getActionSubjectId(): String = "clearAllNotifications"
        override fun getObjectId(): String = ""
        override fun getObjectType(): String = ""
    }
    // endregion

    data class NotificationFilterIconTapped(
        val direct: String
    ) : UiEvent {
        override fun getContainerType(): String = TODO()
        override fun getContainerId(): String = TODO()
        override fun getTags(): List<String> = emptyList()
        override fun getAttributeMap(): Map<String, Any> = hashMapOf(
            "currentFilter" to hashMapOf("direct" to direct)
        )

        override fun getActionName(): String = "clicked"
        override fun getActionSubject(): String = "button"
        override fun getActionSubjectId(): String = "notificationsFilter"
        override fun getObjectId(): String = ""
        override fun getObjectType(): String = ""
    }

    data class NotificationFilterToggleSwitched(
        val toggled: Boolean
    ) : UiEvent {
        override fun getContainerType(): String = TODO()
        override fun getContainerId(): String = TODO()
        /**
         * The action name carries the new state: true sends "enabled", false sends "disabled". No
         * attributes are added.
         */
        override fun getActionName(): String = if (toggled) "enabled" else "disabled"
        override fun getTags(): List<String> = emptyList()
        override fun getAttributeMap(): Map<String, Any> = emptyMap()
        override fun getActionSubject(): String = "toggle"
        override fun getActionSubjectId(): String = "notificationsFilterDirect"
        override fun getObjectId(): String = ""
        override fun getObjectType(): String = ""
    }
}
