/*
 * Holds the JSON error body of a failed notifications call; the status code is accepted under
 * either "statusCode" or "code".
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.annotations.SerializedName

internal data class NotificationErrorModel(
    @SerializedName(value = "statusCode", alternate = ["code"])
    val statusCode: Int?,
    @SerializedName("message")
    val message: String?
)
