/*
 * Reads a media token either from a bare token object or from a full content response that nests
 * it under body.atlas_doc_format.mediaToken. deserialize picks the shape by whether a top-level
 * token key exists. Both paths return null for a JSON-null or empty token before building the
 * object.
 */
package com.atlassian.mobile.confluence.rest.model.content

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import org.joda.time.Instant

class RestMediaTokenDeserializer : JsonDeserializer<RestMediaToken> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RestMediaToken? {
        val jsonObject = json.asJsonObject
       // A top-level token key, even one holding JSON null, selects the bare shape. Its absence
       // means the full response.
       return if (jsonObject["token"] == null) {
           deserializeFullResponse(json, context)
        } else {
           deserializeMediaToken(json, context)
        }
    }

    private fun deserializeFullResponse(json: JsonElement, context: JsonDeserializationContext): RestMediaToken? {
        return json.asJsonObject
            .getAsJsonObject("body")
            ?.getAsJsonObject("atlas_doc_format")
            ?.getAsJsonObject("mediaToken")?.let { mediaToken ->
                when {
                    mediaToken["token"] != null && !mediaToken["token"].isJsonNull && !mediaToken["token"].asString.isNullOrEmpty() -> getRestMediaToken(mediaToken, context)
                    else -> null
                }
            }
    }

    private fun deserializeMediaToken(json: JsonElement, context: JsonDeserializationContext): RestMediaToken? {
        return json.asJsonObject.let { mediaToken ->
            when {
                // isJsonNull is checked first because asString on a JsonNull throws.
                mediaToken["token"].isJsonNull || mediaToken["token"].asString.isNullOrEmpty() -> null
                else -> getRestMediaToken(mediaToken, context)
            }
        }
    }

    /**
     * contentId, token and expiryDateTime must be present, and Instant parses the expiry string.
     * fileIds and collectionIds are deserialized as generic lists and come back null when absent.
     */
    private fun getRestMediaToken(mediaToken: JsonObject, context: JsonDeserializationContext): RestMediaToken {
        return RestMediaToken(
            mediaToken["contentId"].asString,
            mediaToken["token"].asString,
            Instant(mediaToken["expiryDateTime"].asString),
            context.deserialize<List<String>>(mediaToken["fileIds"], MutableList::class.java),
            context.deserialize<List<String>>(mediaToken["collectionIds"], MutableList::class.java)
        )
    }
}
