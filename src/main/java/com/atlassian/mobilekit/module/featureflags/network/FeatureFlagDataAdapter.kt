/*
 * Gson deserializer that turns one flag JSON object into FeatureFlagData. It reads key and reason
 * as plain strings and normalizes value through getValue. It reads ruleId through asStringOrNull,
 * so a missing ruleId and a JSON-null ruleId both end up as null.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

// Example JSON
//    {
//    "key": "sample",
//    "value": "maybe",
//    "reason": "ORDERED",
//    "ruleId": "target-ios", -  will be null if None
//    }
internal class FeatureFlagDataAdapter : JsonDeserializer<FeatureFlagData> {

    override fun deserialize(
        jsonElement: JsonElement,
        type: Type?,
        context: JsonDeserializationContext?
    ): FeatureFlagData {
        val jsonObject = jsonElement.asJsonObject

        // Key and reason are required. If either is missing, get returns null and the asString
        // call throws, which fails the whole parse.
        val key = jsonObject.get("key").asString

        val value = getValue(jsonObject.get("value"))

        val reason = jsonObject.get("reason").asString

        val ruleId = jsonObject.get("ruleId")?.let { asStringOrNull(it) }

        return FeatureFlagData(
            key = key,
            reason = reason,
            value = value,
            ruleId = ruleId
        )
    }

    private fun getValue(jsonElement: JsonElement): Any? {
        return when {
            jsonElement.isJsonNull -> null
            jsonElement.isJsonPrimitive -> {
                val jsonPrimitive = jsonElement.asJsonPrimitive
                when {
                    // Every JSON number becomes a Double, so 3 arrives as 3.0. Arrays and objects
                    // fall through to their JSON text, and strings stay strings.
                    jsonPrimitive.isNumber -> jsonPrimitive.asDouble
                    jsonPrimitive.isBoolean -> jsonPrimitive.asBoolean
                    else -> jsonPrimitive.asString
                }
            }
            else -> jsonElement.toString()
        }
    }

    private fun asStringOrNull(jsonElement: JsonElement): String? {
        return when {
            jsonElement.isJsonNull -> null
            else -> jsonElement.asString
        }
    }
}
