/*
 * Gson model of one reaction as the service returns it. @SerializedName maps the JSON keys to
 * fields, for example "ari" to objectAri and "reacted" to isReacted.
 */
package com.atlassian.mobilekit.module.reactions

import com.google.gson.annotations.SerializedName

class ReactionResponse(
    @SerializedName("id") val id: String,
    @SerializedName("containerAri") private val containerAri: String,
    @SerializedName("ari") private val objectAri: String,
    @SerializedName("emojiId") val emojiId: String,
    @SerializedName("reacted") val isReacted: Boolean,
    @SerializedName("count") val count: Int
)
