/*
 * Wraps an optional share comment; shareComment may be null.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

data class CloudNotificationShare(
    val shareComment: CloudNotificationShareComment?
)
