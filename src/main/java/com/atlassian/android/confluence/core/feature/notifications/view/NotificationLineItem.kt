/*
 * Common shape of a row in the notifications list, which callers read for ids, read state, sort
 * time and routing details.
 */
package com.atlassian.android.confluence.core.feature.notifications.view

import com.atlassian.android.confluence.core.common.internal.model.content.ContentType
import com.atlassian.android.confluence.core.feature.notifications.data.model.NotificationCategory
import org.joda.time.Instant

sealed class NotificationLineItem {
    /**
     * Stable row key, which headings derive from their section type name.
     */
    abstract val lineItemId: Long
    abstract val notificationIds: List<Long>
    abstract val cloudNotificationIds: List<String>
    abstract val isRead: Boolean
    abstract val sortTime: Instant
    /**
     * Nullable so a row can leave directness unknown.
     */
    abstract val direct: Boolean?
    abstract val contentType: ContentType
    abstract val commentId: Long?
    abstract val taskId: Long?
    abstract val category: NotificationCategory
    abstract val pageId: Long
    abstract val validId: String
    abstract val isHidden: Boolean
    abstract val tags: List<String>
}
