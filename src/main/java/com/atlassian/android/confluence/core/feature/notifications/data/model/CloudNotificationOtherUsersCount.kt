/*
 * Holds a count and a name, both as strings.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

data class CloudNotificationOtherUsersCount(
    val count: String,
    val name: String
)
