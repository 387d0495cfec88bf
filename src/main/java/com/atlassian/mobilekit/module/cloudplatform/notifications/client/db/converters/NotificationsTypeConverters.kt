/*
 * Room type converters that store maps of JSON objects, avatar lists, ARIs and dates as strings or
 * longs. A shared Gson instance carries a custom adapter for the ArrayList<NotificationAvatar>
 * type: its serializer writes user avatars as-is and any other kind as the unknown marker, and its
 * deserializer rebuilds a user avatar only when all three fields are present. Maps of JSON objects
 * are stored as one JSON object whose values are the stringified objects.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db.converters

import androidx.room.TypeConverter
import com.atlassian.mobilekit.ari.Ari
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.NotificationAvatar
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date
import org.json.JSONObject

class NotificationsTypeConverters {

    companion object {
        /**
         * The adapter is bound only to this exact parameterized type; element-level calls inside
         * it use this same Gson, which has no adapter for single avatars, so they fall back to
         * reflection instead of recursing.
         */
        val gson: Gson = GsonBuilder().registerTypeAdapter(
            object : TypeToken<ArrayList<NotificationAvatar>>() {}.type,
            NotificationAvatarDeserializer()
        ).create()

        class NotificationAvatarDeserializer :
            JsonDeserializer<ArrayList<NotificationAvatar>>,
            JsonSerializer<ArrayList<NotificationAvatar>> {

            override fun serialize(
                src: ArrayList<NotificationAvatar>?,
                typeOfSrc: Type?,
                context: JsonSerializationContext?
            ): JsonElement {

                val result = JsonArray()
                // A null list serializes to an empty JSON array.
                src?.forEach {
                    when (it) {
                        is NotificationAvatar.UserNotificationAvatar -> {
                            result.add(gson.toJsonTree(it))
                        }
                        else -> {
                            result.add(gson.toJsonTree(NotificationAvatar.UnknownNotificationAvatar))
                        }
                    }
                }
                return result
            }

            override fun deserialize(
                json: JsonElement,
                typeOfT: Type?,
                context: JsonDeserializationContext?
            ): ArrayList<NotificationAvatar> {
                // asJsonArray throws IllegalStateException when the stored JSON is not an array.
                return createImagesList(json.asJsonArray)
            }

            private fun createImagesList(jsonArray: JsonArray?): ArrayList<NotificationAvatar> {
                val avatars: ArrayList<NotificationAvatar> = ArrayList()
                // Each element yields exactly one avatar, keeping input length and order: for
                // example [{"value","url","altText"}, {"url"}] gives a user avatar followed by the
                // unknown marker.
                jsonArray?.forEach { jsonObject ->
                    jsonObject?.asJsonObject?.let { jsonObject ->
                        val shouldCreate =
                            listOf("value", "url", "altText").all { jsonObject.has(it) }
                        if (shouldCreate) {
                            avatars.add(
                                NotificationAvatar.UserNotificationAvatar(
                                    value = jsonObject["value"].asString,
                                    url = jsonObject["url"].asString,
                                    altText = jsonObject["altText"].asString
                                )
                            )
                        } else {
                            avatars.add(NotificationAvatar.UnknownNotificationAvatar)
                        }
                    }
                    ?: avatars.add(NotificationAvatar.UnknownNotificationAvatar)
                }
                return avatars
            }
        }
    }

    @TypeConverter
    fun fromStringToMapOfStringsAndJsonObjects(value: String): HashMap<String, JSONObject> {
        val stringType = object : TypeToken<HashMap<String, String>>() {}.type
        val stringHashMap = gson.fromJson<HashMap<String, String>>(value, stringType)
        // Each stored value must be a JSON object string for org.json to parse it; any other text
        // throws JSONException.
        return HashMap<String, JSONObject>(stringHashMap.entries.associate { it.key to JSONObject(it.value) })
    }

    @TypeConverter
    fun fromMapOfStringsAndJsonObjectsToString(value: HashMap<String, JSONObject>): String {
        // Each JSONObject is flattened to text first, so a map {a: {k: 1}} is stored as
        // {"a":"{\"k\":1}"}.
        return gson.toJson(value.entries.associateTo(HashMap()) { it.key to it.value.toString() })
    }

    @TypeConverter
    fun fromStringToListOfAvatars(value: String): ArrayList<NotificationAvatar> {
        val stringType = object : TypeToken<ArrayList<NotificationAvatar>>() {}.type
        // This type token equals the registered one, so reading goes through the custom
        // deserializer and createImagesList.
        return gson.fromJson(value, stringType)
    }

    @TypeConverter
    fun fromListOfAvatarsToString(value: ArrayList<NotificationAvatar>): String {
        return gson.toJson(value)
    }

    @TypeConverter
    fun stringToAri(value: String): Ari {
        return Ari.parse(value)
    }

    @TypeConverter
    fun AriToString(value: Ari): String {
        return value.toString()
    }

    /**
     * Dates are stored as epoch milliseconds; Date(value) and date.time round-trip exactly.
     */
    @TypeConverter
    fun fromTimestamp(value: Long): Date {
        return Date(value)
    }

    @TypeConverter
    fun dateToTimestamp(date: Date): Long {
        return date.time
    }
}
