/*
 * Immutable model of one remote notification, with optional grouping plus metadata and avatars;
 * data-class equality compares every field, and metadata compares by content alone.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

import java.util.Date

data class CloudNotification(
    val id: String,
    val title: String,
    val template: String,
    val objectId: String,
    val eventType: String,
    val timestamp: Date,
    val isRead: Boolean,
    val direct: Boolean,
    val grouping: Grouping?,
    val metadata: Metadata,
    val avatars: List<NotificationAvatar>,
)
