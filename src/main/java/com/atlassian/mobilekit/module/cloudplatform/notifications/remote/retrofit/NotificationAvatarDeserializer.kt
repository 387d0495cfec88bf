/*
 * Deserializes a JSON array of avatars into NotificationAvatar values. Exactly one output element
 * is produced per input element, in the same order. Only the user image type is recognised; any
 * other element becomes the UnknownNotificationAvatar placeholder, so new kinds do not break
 * parsing.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

internal class NotificationAvatarDeserializer : JsonDeserializer<List<RetrofitResponses.NotificationAvatar>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<RetrofitResponses.NotificationAvatar> {
        return createImagesList(json.asJsonArray)
    }

    private fun createImagesList(json: JsonArray?): List<RetrofitResponses.NotificationAvatar> {
        val result = mutableListOf<RetrofitResponses.NotificationAvatar>()
        // A null array yields an empty list rather than failing.
        json?.forEach { item ->
            val jsonImage = item?.asJsonObject
            val type = RetrofitResponses.ImageType.User
            // An element is a user avatar only when its "type" string equals ImageType.User's
            // value. Such an element must also carry value, url and altText. For example, an array
            // holding one user element and one element of another type gives a
            // UserNotificationAvatar followed by Unknown.
            if (jsonImage != null && type.value == jsonImage.get("type").asString) {
                result.add(
                    RetrofitResponses.NotificationAvatar.UserNotificationAvatar(
                        type,
                        jsonImage.get("value").asString,
                        jsonImage.get("url").asString,
                        jsonImage.get("altText").asString
                    )
                )
            } else {
                result.add(RetrofitResponses.NotificationAvatar.UnknownNotificationAvatar)
            }
        }
        return result
    }

}
