/*
 * Registered with Gson, this adapter lets values round-trip: serialize emits Joda's toString form,
 * which is ISO-8601 in UTC, and Instant.parse reads that form back.
 */
package com.atlassian.mobile.confluence.rest

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import org.joda.time.Instant
import java.lang.reflect.Type

/**
 * Reads an [Instant] from epoch milliseconds or from an ISO-8601 string, and writes it as ISO-8601.
 */
class InstantSerializer : JsonSerializer<Instant>, JsonDeserializer<Instant> {

    override fun serialize(src: Instant, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.toString())

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Instant? {
        // A JSON null yields a null Instant instead of an error.
        if (json.isJsonNull) return null
        val primitive = json.asJsonPrimitive
        // A number is taken as epoch milliseconds, so 0 gives 1970-01-01T00:00:00.000Z. A
        // malformed string makes Instant.parse throw, and an object or array fails at
        // asJsonPrimitive.
        return if (primitive.isNumber) Instant(primitive.asLong) else Instant.parse(primitive.asString)
    }
}
