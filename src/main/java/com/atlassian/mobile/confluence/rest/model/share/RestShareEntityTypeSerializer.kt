package com.atlassian.mobile.confluence.rest.model.share

import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Writes a share entity type as its name, e.g. "page".
 */
class RestShareEntityTypeSerializer : JsonSerializer<RestShareEntityType> {

    override fun serialize(src: RestShareEntityType, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        JsonPrimitive(src.name)
}
