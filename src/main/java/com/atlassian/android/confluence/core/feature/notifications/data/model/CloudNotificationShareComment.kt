/*
 * Share comment text paired with the string naming its format.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

data class CloudNotificationShareComment(
    val format: String,
    val value: String
)
