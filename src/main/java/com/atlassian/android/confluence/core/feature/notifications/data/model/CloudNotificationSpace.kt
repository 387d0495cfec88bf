/*
 * Space reference held as url, display name and key strings.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

data class CloudNotificationSpace(
    val url: String,
    val name: String,
    val key: String
)
