/*
 * Builds a RestMediaToken from Gson JSON that is either a bare token object or a full response
 * that wraps it under body.atlas_doc_format.mediaToken. deserialize chooses the path by whether a
 * top-level "token" key exists. Both paths return null when the token is JSON null or an empty
 * string, and otherwise share getRestMediaToken to read the fields.
 */
package com.atlassian.android.confluence.core.feature.viewpage.fabric.media.data.network.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import org.joda.time.Instant

class RestMediaTokenDeserializer : JsonDeserializer<RestMediaToken> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RestMediaToken? {
        val jsonObject = json.asJsonObject

        // Check for the presence of the "token" key to understand if this a full response or just the "mediaToken" object.
        return if (jsonObject.get("token") == null) {
            deserializeFullResponse(json, context)
        } else {
            deserializeMediaToken(json, context)
        }
    }

    private fun deserializeFullResponse(
        json: JsonElement,
        context: JsonDeserializationContext
    ): RestMediaToken? {
        val body = json.asJsonObject.getAsJsonObject("body")
        val atlasDocFormat = body?.getAsJsonObject("atlas_doc_format")
        val mediaToken = atlasDocFormat?.getAsJsonObject("mediaToken")

        // The key is checked for presence before isJsonNull, because get returns null for a
        // missing key. A missing body, atlas_doc_format or mediaToken level also leads to null.
        return if (mediaToken?.get("token") != null && !mediaToken["token"].isJsonNull && !mediaToken["token"].asString.isNullOrEmpty()) {
            getRestMediaToken(mediaToken, context)
        } else {
            null
        }
    }

    private fun deserializeMediaToken(
        json: JsonElement,
        context: JsonDeserializationContext
    ): RestMediaToken? {
        val mediaToken = json.asJsonObject

        // Here "token" is known to be present, so only a JSON null or an empty string is rejected.
        // The isJsonNull test must come first because calling asString on a JsonNull throws.
        return if (mediaToken.get("token").isJsonNull || mediaToken.get("token").asString.isNullOrEmpty()) {
            null
        } else {
            getRestMediaToken(mediaToken, context)
        }
    }

    private fun getRestMediaToken(
        mediaToken: JsonObject,
        context: JsonDeserializationContext
    ): RestMediaToken {
        val contentId = mediaToken["contentId"].asString

        val token = mediaToken["token"].asString

        // Joda parses the string as an ISO-8601 instant, and a malformed value throws.
        val expiryDateTime = Instant(mediaToken["expiryDateTime"].asString)

        // Missing or JSON null entries deserialize to null, which the nullable fields allow.
        val fileIds = context.deserialize<List<String>>(
            mediaToken["fileIds"],
            List::class.java
        )
        val collectionIds = context.deserialize<List<String>>(
            mediaToken["collectionIds"],
            List::class.java
        )

        return RestMediaToken(contentId, token, expiryDateTime, fileIds, collectionIds)
    }
}
