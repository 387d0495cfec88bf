/*
 * Lists the avatar image kinds. Each constant carries a string value and a matching Gson
 * serialized name, so JSON "user" and "unknown" map to these constants.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client

import com.google.gson.annotations.SerializedName

enum class ImageType(val value: String) {
    @SerializedName(value = "user")
    User(value = "user"),
    @SerializedName(value = "unknown")
    Unknown(value = "unknown")
}
