/*
 * Holds one body's text and format name, with an optional content reference read from the JSON key
 * content.
 */
package com.atlassian.mobile.confluence.rest.model.content

import com.google.gson.annotations.SerializedName

data class RestContentStorage(
    val value: String,
    val representation: String,
    @SerializedName("content") val publishContentId: RestPublishContentId? = null
)
