/*
 * Gson model describing the client's version, platform and capability names under same-named JSON
 * keys.
 */
package com.atlassian.mobilekit.pubsub

import com.google.gson.annotations.SerializedName

data class ClientInfo(
    @SerializedName("version")
    val version: String,
    @SerializedName("platform")
    val platform: String,
    @SerializedName("capabilities")
    val capabilities: List<String>
)
