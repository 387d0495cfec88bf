/*
 * Models a profile picture: the JSON "path" field is read into url, with optional width, height
 * and default flag.
 */
package com.atlassian.mobile.confluence.rest.model.picture

import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrl
import com.google.gson.annotations.SerializedName

data class RestPicture(
    @SerializedName("path") val url: RestConnieUrl,
    val width: Int?,
    val height: Int?,
    val isDefault: Boolean?
)
