/*
 * Gson model of one message entry: its type, timestamp and untyped payload, each nullable.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

internal data class MessageResponse(
    @SerializedName("type")
    val type: String?,
    @SerializedName("time")
    val time: Long?,
    @SerializedName("payload")
    val payload: Any?
)
