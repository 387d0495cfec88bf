package com.atlassian.android.confluence.core.feature.account.notification.settings.analytics

/**
 * Constants that are used within User Track and User UI Events( e.g. PUSH_NOTIFICATION_SETTINGS ).
 */

const val PUSH_NOTIFICATION_SETTINGS = "pushNotificationSettings"

/**
 * These strings are the values analytics receives. Renaming one changes the reported data.
 */
const val OPTION_MY_NOTIFICATIONS = "myNotifications"
const val OPTION_NO_NOTIFICATIONS = "noNotifications"
const val OPTION_CUSTOM_NOTIFICATIONS = "customNotifications"
const val OPTION_ALL_NOTIFICATIONS = "allNotifications"
/**
 * Sent when the current setting cannot be read.
 */
const val OPTION_UNKNOWN_NOTIFICATIONS = "unknown"
