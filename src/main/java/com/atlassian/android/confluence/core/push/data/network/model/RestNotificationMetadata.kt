/*
 * Optional extras for a notification; the JSON key message becomes shareMessage, and taskId feeds
 * the model.
 */
package com.atlassian.android.confluence.core.push.data.network.model

import com.google.gson.annotations.SerializedName

internal class RestNotificationMetadata(
    val taskId: Long?,
    val groupName: String?,
    @SerializedName("message") val shareMessage: String?
)
