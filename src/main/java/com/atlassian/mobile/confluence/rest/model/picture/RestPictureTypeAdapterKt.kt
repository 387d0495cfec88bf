/*
 * Field readers that return the value when the field is present and not null. Otherwise they log
 * under the caller's tag and return the supplied default. hasDefaults checks a parsed picture
 * against the adapter's fallback values.
 */
@file:JvmName("RestPictureTypeAdapterKt")

package com.atlassian.mobile.confluence.rest.model.picture

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.JsonObject

/**
 * In all three readers, only a missing or JSON-null field falls back. A present value of the wrong
 * kind still throws from Gson's asString, asInt or asBoolean.
 */
internal fun JsonObject.optString(tag: String, name: String, defaultValue: String): String {
    if (!this.isJsonNull && this.has(name) && !this[name].isJsonNull) {
        return this[name].asString
    }
    val message = "$tag::$name is missing or null"
    logError(tag, message)
    return defaultValue
}

internal fun JsonObject.optInt(tag: String, name: String, defaultValue: Int): Int {
    if (!this.isJsonNull && this.has(name) && !this[name].isJsonNull) {
        return this[name].asInt
    }
    val message = "$tag::$name is missing or null"
    logError(tag, message)
    return defaultValue
}

internal fun JsonObject.optBoolean(tag: String, name: String, defaultValue: Boolean): Boolean {
    if (!this.isJsonNull && this.has(name) && !this[name].isJsonNull) {
        return this[name].asBoolean
    }
    val message = "$tag::$name is missing or null"
    logError(tag, message)
    return defaultValue
}

internal fun logError(tag: String, errorMessage: String) {
    Sawyer.safe.e(tag, Throwable(errorMessage), errorMessage)
}

/**
 * A null isDefault counts as default, so 48, 48, null gives true, while 48, 48, false gives false.
 */
fun RestPicture.hasDefaults(): Boolean {
    return this.width == 48 && this.height == 48 && this.isDefault ?: true
}
