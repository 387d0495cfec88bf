/*
 * Section heading row in the notifications list. Only its id, read state, hidden flag and tags
 * have values. Every other property throws UnsupportedOperationException when read, so code
 * handling mixed rows must check for headings before touching notification fields.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import org.joda.time.Instant

data class NotificationListHeading(val section: NotificationSection) : NotificationLineItem() {
    /**
     * The hash of the type's name, widened to Long, stays the same for a given type across
     * instances and runs.
     */
    override val lineItemId = section.type.name.hashCode().toLong()

    override val notificationIds: List<Long>
        get() =
            throw UnsupportedOperationException("Heading does not contain notifications")

    override val cloudNotificationIds: List<String>
        get() = throw UnsupportedOperationException("Heading does not contain cloud notifications")

    /**
     * Reported as read, since a heading has nothing unread.
     */
    override val isRead = true

    /**
     * Throws rather than returning a value, so any sort over rows must leave headings out or place
     * them separately.
     */
    override val sortTime: Instant
        get() =
            throw UnsupportedOperationException("Headings should never need to be sorted")

    override val direct: Boolean?
        get() =
            throw UnsupportedOperationException("Heading cannot be direct")

    override val contentType: ContentType
        get() =
            throw UnsupportedOperationException("Heading does not have a content Type")

    override val commentId: Long?
        get() =
            throw UnsupportedOperationException("Heading does not have a commentId")

    override val taskId: Long?
        get() =
            throw UnsupportedOperationException("Heading does not have a taskId")

    override val category: NotificationCategory
        get() =
            throw UnsupportedOperationException("Heading does not have a category")

    override val pageId: Long
        get() =
            throw UnsupportedOperationException("Heading does not have a pageId")

    override val validId: String
        get() =
            throw UnsupportedOperationException("Heading does not have a valid id")
    /**
     * Headings are never hidden and carry no tags.
     */
    override val isHidden: Boolean = false
    override val tags: List<String> = emptyList()
}
