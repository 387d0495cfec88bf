/*
 * Writing keeps the value's zone offset through DateTime.toString(), while a number read back
 * lands in the default time zone.
 */
package com.atlassian.android.common.rest.utils.serializers

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.DateTime
import java.lang.reflect.Type

/**
 * Reads a [DateTime] from epoch milliseconds or from an ISO-8601 string, and writes it as ISO-8601.
 */
class DateTimeSerializer : JsonSerializer<DateTime>, JsonDeserializer<DateTime> {

    override fun serialize(src: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.toString())

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime? {
        // JSON null maps to a null DateTime rather than an error.
        if (json.isJsonNull) return null
        // Objects and arrays fail here, since only primitives are read.
        val primitive = json.asJsonPrimitive
        // A numeric string such as "42" goes to parse, not to the millisecond branch.
        return if (primitive.isNumber) DateTime(primitive.asLong) else DateTime.parse(primitive.asString)
    }
}
