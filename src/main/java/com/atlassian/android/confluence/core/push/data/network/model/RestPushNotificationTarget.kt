/*
 * Gson model holding a push target's content type under the JSON key "type".
 */
package com.atlassian.android.confluence.core.push.data.network.model

import com.google.gson.annotations.SerializedName

data class RestPushNotificationTarget(@SerializedName("type") val contentType: String)
