/*
 * Turns a JSON metadata object into RetrofitResponses.Metadata. The result has two parts: an
 * optional typed Content built from the "content" key, and a map of every other top-level key.
 * Each of those other values is kept as an org.json JSONObject for later reading. Both parts read
 * the same JsonObject independently.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type
import org.json.JSONObject

internal class MetadataDeserializer : JsonDeserializer<RetrofitResponses.Metadata> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): RetrofitResponses.Metadata {
        val content = createContent(json.asJsonObject)
        val data = createData(json.asJsonObject)
        return RetrofitResponses.Metadata(content, data)
    }

    // Every top-level entry except "content" is kept as raw JSON.
    private fun createData(jsonObject: JsonObject): Map<String, JSONObject> {
        val map = mutableMapOf<String, JSONObject>()
        jsonObject.keySet().filter { it != "content" }.forEach {
            val data = jsonObject.get(it)
            // Each non-content value must be a JSON object, because asJsonObject throws for
            // strings, numbers or arrays. The value is copied to org.json by re-serializing it to
            // text and parsing it again.
            map[it] = JSONObject(data.asJsonObject.toString())
        }
        return map
    }

    private fun createContent(jsonObject: JsonObject): RetrofitResponses.Content? {
        val contentObject = jsonObject.get("content")
        // If the "content" key is absent, Content is null. When it is present, id, title and url
        // are all read as strings and must exist.
        return contentObject?.let {
            val content = it.asJsonObject
            val id = content.get("id").asString
            val title = content.get("title").asString
            val url = content.get("url").asString
            RetrofitResponses.Content(id, title, url)
        }
    }
}
