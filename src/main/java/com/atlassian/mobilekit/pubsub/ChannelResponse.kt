/*
 * Gson model of a channel payload; the JSON "version" key maps to id, and every field is nullable.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

internal data class ChannelResponse(
    @SerializedName("version")
    val id: String?,
    @SerializedName("channel")
    val channel: String?,
    @SerializedName("messages")
    val messages: List<MessageResponse>?
)
