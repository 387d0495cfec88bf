/*
 * Describes the clear-all-notifications outcome as an operational analytics event with the fixed
 * subject "ui" and task "clear-all-notification", carrying the timing and the unread and total
 * counts.
 */
package com.atlassian.android.confluence.core.feature.notifications.analytics

import com.atlassian.android.confluence.core.common.analytics.OperationalEvent

data class NotificationClearAllEvent(
    private val action: String,
    private val taskId: String,
    private val time: Long,
    private val unreadCount: Int,
    private val totalCount: Int,
    private val direct: String,
    private val error: String? = null
) : OperationalEvent(
    actionSubject = "ui",
    attributes = hashMapOf<String, Any>(
        "taskId" to taskId,
        "task" to "clear-all-notification",
        "time" to time,
        "unreadCount" to unreadCount,
        "totalCount" to totalCount,
        "direct" to direct
    ).also { event ->
        error?.let {
            // The error key is added only when an error is passed, so a successful clear sends no
            // error attribute at all.
            event["error"] = it
        }
    },
    actionName = action
)
