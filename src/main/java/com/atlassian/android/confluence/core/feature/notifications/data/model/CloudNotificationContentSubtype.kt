/*
 * Holds only the content type string of a notification content subtype.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

data class CloudNotificationContentSubtype(
    val contentType: String
)
