/*
 * Gson target for the outer object; protocol is null when absent.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

internal data class StreamProtocolResponseWrapper(
    @SerializedName("protocol")
    val protocol: StreamProtocolResponse?
)
