/*
 * Gson model of a notification's content container, where the JSON field "id" maps to containerId.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.google.gson.annotations.SerializedName

data class CloudNotificationContentContainer(
    @SerializedName("id") val containerId: String,
    val contentType: String
)
