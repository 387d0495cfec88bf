/*
 * Top-level shape Gson reads a push payload into; the JSON key icon fills iconUrl, the only
 * property declared nullable.
 */
package com.atlassian.android.confluence.core.push.data.network.model

import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrl
import com.google.gson.annotations.SerializedName

internal data class ReceivedPushNotification(
    val id: String,
    val title: String,
    val description: String,
    @SerializedName("icon") val iconUrl: RestConnieUrl?,
    val action: RestNotificationAction
)
