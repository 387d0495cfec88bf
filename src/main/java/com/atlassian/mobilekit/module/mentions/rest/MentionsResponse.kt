/*
 * Holds the mentions that Gson parses from either a "mentions" field or a "recommendedUsers"
 * field, and @Keep preserves the class.
 */
package com.atlassian.mobilekit.module.mentions.rest

import androidx.annotation.Keep
import com.atlassian.mobilekit.module.mentions.Mention
import com.google.gson.annotations.SerializedName

@Keep
class MentionsResponse(
    @field:SerializedName(
        value = "mentions",
        alternate = ["recommendedUsers"]
    )
    val mentions: List<Mention>
)
