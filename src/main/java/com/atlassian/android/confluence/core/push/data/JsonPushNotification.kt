package com.atlassian.android.confluence.core.push.data

import com.atlassian.android.confluence.core.feature.notifications.data.network.model.RestNotificationAction
import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrl
import com.google.gson.annotations.SerializedName

/**
 * Push notification as parsed from its JSON payload.
 * The icon arrives under the "icon" key as a connie url.
 */
data class JsonPushNotification(
    val id: String,
    val title: String,
    val description: String,
    @SerializedName("icon") val iconUrl: RestConnieUrl?,
    val action: RestNotificationAction
)
