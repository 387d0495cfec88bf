package com.atlassian.android.confluence.core.feature.notifications.view

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.notifications.data.model.Notification
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import org.joda.time.Instant

/**
 * Line item bundling the notifications of one page within one section, newest first. The first
 * notification is the primary one: the group's time, type, ids and category are read from it.
 */
data class GroupNotification(
    override val pageId: Long,
    val section: NotificationSection,
    override val isHidden: Boolean,
    val isExpanded: Boolean,
    override val isRead: Boolean,
    val notifications: List<Notification>
) : NotificationLineItem() {

    val primaryNotification: Notification
        get() = notifications.first()

    val key: GroupNotificationKey
        get() = GroupNotificationKey(pageId, section)

    /**
     * Keyed by page and section type, so a group keeps its id when notifications join it.
     */
    override val lineItemId = "group:$pageId:${section.type.name}".hashCode().toLong()

    override val notificationIds: List<Long> = notifications.map { it.notificationId }

    override val cloudNotificationIds: List<String> = notifications
        .filterIsInstance<Notification.PlatformNotification>()
        .map { it.cloudNotificationId }

    override val sortTime: Instant
        get() = primaryNotification.eventTime

    override val direct: Boolean?
        get() = (primaryNotification as? Notification.PlatformNotification)?.isDirect

    override val contentType: ContentType
        get() = primaryNotification.page.contentType

    override val commentId: Long?
        get() = primaryNotification.commentId

    override val taskId: Long?
        get() = primaryNotification.taskId

    override val category: NotificationCategory
        get() = primaryNotification.category

    override val validId: String
        get() = when (val primary = primaryNotification) {
            is Notification.PlatformNotification -> primary.cloudNotificationId
            else -> primary.notificationId.toString()
        }

    override val tags: List<String>
        get() = if (notifications.any { it is Notification.PlatformNotification }) {
            listOf("notificationsPlatform")
        } else {
            emptyList()
        }
}
