/*
 * User whose accountId Gson reads from the JSON field atlassianId.
 */
package com.atlassian.android.confluence.core.feature.notifications.data.model

import com.google.gson.annotations.SerializedName

data class CloudNotificationUser(
    @SerializedName("atlassianId") val accountId: String,
    val name: String
)
