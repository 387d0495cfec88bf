/*
 * Defines the analytics payloads that the notifications screen sends for user actions: opening a
 * notification, marking all as read, clearing, refreshing, expanding a group, clearing all,
 * tapping the filter icon and switching the direct-only toggle. Each nested data class implements
 * UiEvent with computed getters, so its attribute map is rebuilt from the constructor values on
 * every read. The sealed parent only groups these classes by name, because each nested class
 * implements UiEvent directly rather than extending it. Events with no single target report empty
 * strings for objectId and objectType.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.common.analytics.UiEvent
import com.atlassian.android.confluence.core.common.internal.model.content.ContentType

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
 * These three values are public, so code outside this file can use them.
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

sealed class NotificationUiAnalyticsEvents : UiEvent {
    /**
     * Reported when a single notification is opened, with the opened content as the event's
     * object.
     */
    data class NotificationOpenedUi(
        val notificationIds: List<String>,
        val contentType: ContentType,
        val pageId: Long,
        val eventTags: List<String>,
        val direct: String
    ) : UiEvent {
        override val containerType: String get() = TODO()
        override val containerId: String get() = TODO()
        /**
         * Takes the enum entry's name and lowercases it, so an entry named PAGE would be reported
         * as "page".
         */
        override val objectType: String get() = contentType.name.lowercase()
        /**
         * A pageId of 42 is reported as the string "42".
         */
        override val objectId: String get() = pageId.toString()
        /**
         * The direct value is nested under "filter", so passing direct = "directOnly" yields
         * {"notificationIds": [...], "filter": {"direct": "directOnly"}}.
         */
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "notificationIds" to notificationIds,
            "filter" to hashMapOf("direct" to direct)
        )

        override val tags: List<String> get() = eventTags
        override val actionName: String get() = "clicked"
        override val actionSubject: String get() = "button"
        override val actionSubjectId: String get() = "notification"
    }

    // region notifications markAllAsRead event
    data class NotificationMarkAllAsReadClickedUi(
        val eventTags: List<String>,
        val unreadCount: Int,
        val totalCount: Int,
        val direct: String
    ) : UiEvent {
        override val containerType: String get() = TODO()
        override val containerId: String get() = TODO()
        /**
         * Unlike the opened event, direct sits at the top level of this map, next to the two
         * counts. For example, 3 unread out of 10 gives unreadCount 3 and totalCount 10.
         */
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "unreadCount" to unreadCount,
            "totalCount" to totalCount,
            "direct" to direct
        )

        override val tags: List<String> get() = eventTags
        override val actionName: String get() = "clicked"
        override val actionSubject: String get() = "button"
        override val actionSubjectId: String get() = "markAllAsRead"
        /**
         * Marking all as read has no single target, so both object fields are empty strings.
         */
        override val objectId: String get() = ""
        override val objectType: String get() = ""
    }
    // endregion

    // region notifications refresh and clear event
    data class NotificationClearUi(
        val notificationIds: List<String>,
        val sectionLabel: String,
        val eventTags: List<String>
    ) : UiEvent {
        override val containerType: String get() = TODO()
        override val containerId: String get() = TODO()
        /**
         * The section label is sent under the key "periodLabel" and the ids under "clearedList",
         * so the key names differ from the constructor parameter names.
         */
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "periodLabel" to sectionLabel,
            "clearedList" to notificationIds
        )

        override val tags: List<String> get() = eventTags
        override val actionName: String get() = "clicked"
        override val actionSubject: String get() = "button"
        override val actionSubjectId: String get() = "clearNotifications"
        override val objectId: String get() = ""
        override val objectType: String get() = ""
    }

    /**
     * The tags are held in a private property, but they still take part in this data class's
     * equals, hashCode and copy.
     */
    data class NotificationRefreshUi(
        private val platformTags: List<String>
    ) : UiEvent {
        override val containerType: String get() = TODO()
        override val containerId: String get() = TODO()
        /**
         * A refresh carries no attributes, so the map is always empty.
         */
        override val attributeMap: Map<String, Any> get() = emptyMap()
        override val tags: List<String> get() = platformTags
        override val actionName: String get() = "clicked"
        override val actionSubject: String get() = "button"
        override val actionSubjectId: String get() = "refreshNotifications"
        override val objectId: String get() = ""
        /**
         * The object type is set to "notification" even though objectId stays empty.
         */
        override val objectType: String get() = "notification"
    }
    // endregion

    data class NotificationExpandUi(
        val notificationIds: List<Long>,
        val pageId: Long,
        val eventTags: List<String>
    ) : UiEvent {
        override val containerType: String get() = TODO()
        override val containerId: String get() = TODO()
        override val objectType: String get() = "page"
        override val objectId: String get() = pageId.toString()
        override val tags: List<String> get() = eventTags
        /**
         * Ids here are Long values, unlike the String ids in the other events. "eventType" is a
         * fixed attribute that is always "ui".
         */
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "notificationIdList" to notificationIds,
            "eventType" to "ui"
        )

        override val actionName: String get() = "clicked"
        override val actionSubject: String get() = "button"
        override val actionSubjectId: String get() = "expandGroupNotification"
    }

    // region notification clearAll
    data class NotificationClearAllUi(
        val unreadCount: Int,
        val totalCount: Int,
        val direct: String
    ) : UiEvent {
        override val containerType: String get() = TODO()
        override val containerId: String get() = TODO()
        /**
         * This event has no tag parameter, so its tag list is always empty.
         */
        override val tags: List<String> get() = emptyList()
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "unreadCount" to unreadCount,
            "totalCount" to totalCount,
            "direct" to direct
        )

        override val actionName: String get() = "clicked"
        /**
         * Reported as a menu item rather than a button, unlike the other click events in this
         * file.
         */
        override val actionSubject: String get() = "menuItem"
        override val actionSubjectId: String get() = "clearAllNotifications"
        override val objectId: String get() = ""
        override val objectType: String get() = ""
    }
    // endregion

    data class NotificationFilterIconTapped(
        val direct: String
    ) : UiEvent {
        override val containerType: String get() = TODO()
        override val containerId: String get() = TODO()
        override val tags: List<String> get() = emptyList()
        /**
         * The direct value is nested under "currentFilter" rather than "filter", which keeps it
         * apart from the opened event's key.
         */
        override val attributeMap: Map<String, Any> get() = hashMapOf(
            "currentFilter" to hashMapOf("direct" to direct)
        )

        override val actionName: String get() = "clicked"
        override val actionSubject: String get() = "button"
        override val actionSubjectId: String get() = "notificationsFilter"
        override val objectId: String get() = ""
        override val objectType: String get() = ""
    }

    data class NotificationFilterToggleSwitched(
        val toggled: Boolean
    ) : UiEvent {
        override val containerType: String get() = TODO()
        override val containerId: String get() = TODO()
        /**
         * The toggle state is carried only in the action name: true becomes "enabled" and false
         * becomes "disabled". The attribute map stays empty.
         */
        override val actionName: String get() = if (toggled) "enabled" else "disabled"
        override val tags: List<String> get() = emptyList()
        override val attributeMap: Map<String, Any> get() = emptyMap()
        override val actionSubject: String get() = "toggle"
        /**
         * This subject id is distinct from the "notificationsFilter" id used by the filter icon
         * tap, so the two events can be told apart.
         */
        override val actionSubjectId: String get() = "notificationsFilterDirect"
        override val objectId: String get() = ""
        override val objectType: String get() = ""
    }
}
