/*
 * Builds the Gson request bodies and query-parameter maps that the notification endpoints are
 * called with. Each query builder starts from an empty mutable map and goes through putNotNull,
 * which leaves out null arguments and stores all others as strings, so optional parameters are
 * simply absent. Direct values pass through toBoolean first, so "direct" appears as "true",
 * "false" or not at all. The two markStateBody overloads put the target state's enum name under
 * "toState", and the second one also adds the ids as a JSON array.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote.retrofit

import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.Direct
import com.atlassian.mobilekit.module.cloudplatform.notifications.remote.NotificationState
import com.google.gson.JsonArray
import com.google.gson.JsonObject

internal fun markStateBody(toState: NotificationState): JsonObject = JsonObject().apply {
    addProperty("toState", toState.name)
}

internal fun markStateBody(toState: NotificationState, ids: List<String>): JsonObject = JsonObject().apply {
    // The ids are strings, so toJsonArray keeps every one of them in order.
    add("ids", ids.toJsonArray())
    addProperty("toState", toState.name)
}

internal fun markBulkQuery(source: String?) = mutableMapOf<String, String>().apply {
    putNotNull("source", source)
}

internal fun markAfterQuery(
    afterNotificationId: String,
    cloudId: String?,
    product: String?,
    direct: Direct,
    fromState: NotificationState?,
    source: String?
) = mutableMapOf<String, String>().apply {
    putNotNull("cloudId", cloudId)
    putNotNull("product", product)
    // DirectOnly stores "direct" as "true" and IndirectOnly stores it as "false"; All gives null,
    // so no entry is added.
    putNotNull("direct", direct.toBoolean())
    // The anchor id is non-null, so "afterInclusive" is present in every map this function
    // returns.
    putNotNull("afterInclusive", afterNotificationId)
    // The state is stored through its toString, unlike the request bodies, which use name.
    putNotNull("fromState", fromState)
    putNotNull("source", source)
}

internal fun fetchNotificationsQuery(
    afterNotificationId: String?,
    cloudId: String?,
    product: String?,
    direct: Direct,
    limit: Int?,
    source: String?,
    includeContent: Boolean?
) = mutableMapOf<String, String>().apply {
    putNotNull("cloudId", cloudId)
    putNotNull("product", product)
    putNotNull("direct", direct.toBoolean())
    // A limit of 20 is stored as the string "20"; a null limit leaves the server to choose.
    putNotNull("limit", limit)
    putNotNull("after", afterNotificationId)
    putNotNull("source", source)
    putNotNull("includeContent", includeContent)
}

// All maps to null so that the "direct" parameter is left out of the query.
internal fun Direct.toBoolean() = when (this) {
    Direct.All -> null
    Direct.DirectOnly -> true
    Direct.IndirectOnly -> false
}

internal fun List<Any>.toJsonArray() = JsonArray().apply {
    // Only Number, String, Boolean and Char elements are added; any other element type is left out
    // of the array.
    this@toJsonArray.forEach { element ->
        when (element) {
            is Number -> add(element)
            is String -> add(element)
            is Boolean -> add(element)
            is Char -> add(element)
        }
    }
}

internal fun <K> MutableMap<K, String>.putNotNull(key: K, value: Any?) {
    // Values are converted with toString, and a key that is already present is overwritten.
    if (value != null) {
        this[key] = value.toString()
    }
}
