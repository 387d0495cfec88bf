/*
 * Maps the raw event-type string of a notification onto the fixed kinds used by the category and
 * predicate helpers.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

/**
 * Type of the notification
 */
enum class CloudNotificationEventType {
    CREATE,
    UPDATE,
    LIKE,
    MENTION,
    SHARE,
    UNKNOWN;

    companion object {

        /**
         * Matching is exact and case-sensitive, so "create" or any other text becomes UNKNOWN.
         */
        fun from(content: String): CloudNotificationEventType = when (content) {
            "Create" -> CREATE
            "Update" -> UPDATE
            "Like" -> LIKE
            "Mention" -> MENTION
            "Share" -> SHARE
            else -> UNKNOWN
        }
    }
}
