/*
 * Gson target for a protocol response. Every field is nullable, because Gson leaves a field null
 * when its key is absent.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

data class StreamProtocolResponse(
    @SerializedName("authKey")
    val authKey: String?,
    @SerializedName("subscribeKey")
    val subscribeKey: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("userUuid")
    val userUuid: String?,
    @SerializedName("channels")
    val channels: List<String>?
)
