package com.atlassian.android.confluence.core.feature.notifications.analytics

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
