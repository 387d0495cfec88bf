package com.atlassian.android.confluence.core.notification

/**
 * The id that a notification is posted and cancelled with, next to its tag.
 */
enum class NotificationType(val id: Int) {
    PUSH(1),
    RETRY(2)
}
