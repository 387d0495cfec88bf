/*
 * Converts java.util.Date to and from UTC text with millisecond precision and a literal trailing
 * Z. One SimpleDateFormat instance serves both directions and is shared across calls.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class NotificationDateTypeAdapter : JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * SimpleDateFormat is not thread-safe, so every use below locks on this instance.
     */
    private val dateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }

    override fun serialize(date: Date, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(synchronized(dateFormat) { dateFormat.format(date) })

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date = runCatching { synchronized(dateFormat) { dateFormat.parse(json.asString) } }.getOrElse { throw JsonParseException(it) }
}
