/*
 * Holds a container's id and type, and Gson reads the type from either type or contentType.
 */
package com.atlassian.mobile.confluence.rest.model.content

import com.google.gson.annotations.SerializedName

data class RestContentContainer(
    val id: Long,
    @SerializedName(value = "type", alternate = ["contentType"]) val contentType: String
)
