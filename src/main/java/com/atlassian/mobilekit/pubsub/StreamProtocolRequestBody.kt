/*
 * Request body that Gson serializes under the clientInfo, channels and productId keys.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

internal data class StreamProtocolRequestBody(
    @SerializedName("clientInfo")
    val clientInfo: ClientInfo,
    @SerializedName("channels")
    val channels: List<String>,
    @SerializedName("productId")
    val productId: String
)
