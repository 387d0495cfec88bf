/*
 * Turns Gson JSON into RestPicture, replacing each missing or null field with a fixed default and
 * logging every fallback. The path becomes a RestConnieUrl that pairs the raw path with the URL
 * that resolvePictureUrl derives from the injected baseUrl.
 */
package com.atlassian.mobile.confluence.rest.model.picture

import com.atlassian.mobile.confluence.rest.model.url.RestConnieUrl
import com.atlassian.mobile.confluence.rest.model.util.resolvePictureUrl
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import okhttp3.HttpUrl
import java.lang.reflect.Type

class RestPictureTypeAdapter(
    private val baseUrl: HttpUrl
) : JsonDeserializer<RestPicture> {

    companion object {
        private const val TAG = "RestPictureTypeAdapter"

        /**
         * A missing picture falls back to this path at 48 by 48, marked as default. hasDefaults
         * checks against the same 48 values.
         */
        const val defaultImagePath = "/wiki/images/icons/profilepics/default.png"
        const val defaultWidth = 48
        const val defaultHeight = 48
        const val isDefault = true
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RestPicture {
        val jsonObject = json.asJsonObject

        if (jsonObject.isJsonNull) {
            logError(TAG, "RestPicture::json is null")
            return RestPicture(
                RestConnieUrl(defaultImagePath, resolvePictureUrl(baseUrl, defaultImagePath)),
                defaultWidth,
                defaultHeight,
                isDefault
            )
        }

        // Example: {"path":"/a.png","width":96} gives width 96, height 48 and isDefault true, and
        // logs errors for height and isDefault.
        val path = jsonObject.optString(TAG, "path", defaultImagePath)

        return RestPicture(
            RestConnieUrl(path, resolvePictureUrl(baseUrl, path)),
            jsonObject.optInt(TAG, "width", defaultWidth),
            jsonObject.optInt(TAG, "height", defaultHeight),
            jsonObject.optBoolean(TAG, "isDefault", isDefault)
        )
    }
}
