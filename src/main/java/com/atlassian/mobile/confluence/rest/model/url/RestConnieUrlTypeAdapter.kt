package com.atlassian.mobile.confluence.rest.model.url

import com.atlassian.mobile.confluence.rest.model.util.resolvePictureUrl
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import okhttp3.HttpUrl
import java.lang.reflect.Type

/**
 * Reads a site-relative path (a string, or an object with a "path") and keeps it with its url resolved against
 * the site's [baseUrl].
 */
class RestConnieUrlTypeAdapter(
    private val baseUrl: HttpUrl
) : JsonDeserializer<RestConnieUrl> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): RestConnieUrl? {
        val path = when {
            json.isJsonNull -> return null
            json.isJsonObject -> json.asJsonObject.get("path")?.takeUnless { it.isJsonNull }?.asString ?: return null
            else -> json.asString
        }
        return RestConnieUrl(path, resolvePictureUrl(baseUrl, path))
    }
}
