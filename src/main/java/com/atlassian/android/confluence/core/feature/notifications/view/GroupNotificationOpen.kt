package com.atlassian.android.confluence.core.feature.notifications.view

/**
 * Open request for a bundled group of notifications of one page.
 */
data class GroupNotificationOpen(val groupNotification: GroupNotification) : NotificationOpenEvent()
