/*
 * Wraps one Notification as a row of the notifications list and derives each line-item property
 * from it. Platform notifications supply their cloud id, directness flag and a tag. Other kinds
 * fall back to the numeric id, null or empty lists.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import org.joda.time.Instant

data class IndividualNotification(
    val notification: Notification,
    override val isHidden: Boolean
) : NotificationLineItem() {
    override val lineItemId = notification.notificationId

    override val notificationIds = listOf(notification.notificationId)

    /**
     * Only platform notifications carry a cloud id, so other kinds yield an empty list.
     */
    override val cloudNotificationIds: List<String> = when (notification) {
        is Notification.PlatformNotification -> listOf(notification.cloudNotificationId)
        else -> emptyList()
    }

    override val isRead = notification.isRead

    override val sortTime: Instant = notification.eventTime

    /**
     * Null means directness is unknown, not false, and only platform notifications report it.
     */
    override val direct: Boolean? = when (notification) {
        is Notification.PlatformNotification -> notification.isDirect
        else -> null
    }

    override val contentType: ContentType = notification.page.contentType

    override val commentId = notification.commentId

    override val taskId = notification.taskId

    override val category: NotificationCategory = notification.category

    override val pageId = notification.page.pageId

    /**
     * Platform notifications are keyed by their cloud id string, and others by the numeric id as
     * text, so 42 becomes "42".
     */
    override val validId = when (notification) {
        is Notification.PlatformNotification -> notification.cloudNotificationId
        else -> notification.notificationId.toString()
    }

    override val tags: List<String> = when (notification) {
        is Notification.PlatformNotification -> listOf("notificationsPlatform")
        else -> emptyList()
    }
}
