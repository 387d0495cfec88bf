/*
 * Push registration request body. Gson writes deviceType under the key os, and build defaults to
 * release.
 */
package com.atlassian.android.confluence.core.push.data.network.model

import com.google.gson.annotations.SerializedName

data class RestPushRegistrationRequest(
        val token: String,
        val build: String = "release",
        @SerializedName("os") val deviceType: String = DEVICE_TYPE_ANDROID
)
