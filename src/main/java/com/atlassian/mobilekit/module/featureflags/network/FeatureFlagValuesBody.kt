/*
 * Builds the JSON body of a flag-values request from the user, API key and fetcher metadata, and
 * turns device details into a custom-attribute map. Identifiers become objects with a type and a
 * value, and custom attributes become JSON primitives. Optional parts are left out when null
 * rather than written as JSON null. toMap and attributeName map each DeviceDetail to an attribute
 * name and skip values that are null.
 */
package com.atlassian.mobilekit.module.featureflags.network

import com.atlassian.mobilekit.module.featureflags.DeviceDetail
import com.atlassian.mobilekit.module.featureflags.FeatureFlagIdentifier
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser
import com.atlassian.mobilekit.module.featureflags.FetcherMetadata
import com.atlassian.mobilekit.module.featureflags.utils.DeviceDetails
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * The body of a featureFlagValues request: who the flags are for, the version the client holds and the client's
 * metadata.
 */
internal fun makeFeatureFlagValuesBody(user: FeatureFlagUser, apiKey: String, metadata: FetcherMetadata): JsonObject =
    JsonObject().apply {
        addProperty("apiKey", apiKey)
        add("identifier", user.identifier.toJson())
        addProperty("isAnonymous", user.anonymous)
        // Left out when null; an empty list still writes an empty array.
        user.additionalIdentifiers?.let { identifiers ->
            add("additionalIdentifiers", JsonArray().apply { identifiers.forEach { add(it.toJson()) } })
        }
        user.customAttributes?.let { attributes ->
            add("customAttributes", JsonObject().apply {
                // Each value goes through toJsonPrimitive: an Int 3 stays the number 3 and a
                // String stays text.
                attributes.forEach { (name, value) -> add(name, value.toJsonPrimitive()) }
            })
        }
        // With no featureFlagsVersion the key is absent.
        metadata.featureFlagsVersion?.let { addProperty("versionData", it) }
        add("metadata", JsonObject().apply {
            add("client", JsonObject().apply {
                addProperty("name", metadata.clientName)
                addProperty("version", metadata.clientVersion)
            })
            addProperty("platform", "android")
            // Enum names are lowercased, so a constant ABC_DEF is sent as "abc_def"; cause below
            // follows the same rule.
            metadata.visibility?.let { addProperty("visibility", it.name.lowercase()) }
            metadata.cause?.let { addProperty("cause", it.name.lowercase()) }
        })
    }

private fun FeatureFlagIdentifier.toJson(): JsonObject = JsonObject().apply {
    // The when has no else, so it compiles only while it covers every subtype; a new identifier
    // type needs its own type string here.
    addProperty(
        "type",
        when (this@toJson) {
            is FeatureFlagIdentifier.ClientAnonymousId -> "FF_CLIENT_ANONYMOUS_ID"
            is FeatureFlagIdentifier.TenantId -> "TENANT_ID"
            is FeatureFlagIdentifier.AtlassianAccountId -> "ATLASSIAN_ACCOUNT_ID"
        }
    )
    addProperty("value", value)
}

private fun Any.toJsonPrimitive(): JsonPrimitive = when (this) {
    is Boolean -> JsonPrimitive(this)
    is Number -> JsonPrimitive(this)
    is Char -> JsonPrimitive(this)
    else -> JsonPrimitive(toString())
}

/**
 * The requested device details as custom attributes, named as the flag service's rules name them; a detail that is
 * unknown on this device is left out.
 */
internal fun DeviceDetails.toMap(details: List<DeviceDetail>): MutableMap<String, Any> {
    // LinkedHashMap keeps the attributes in the order of details; a detail listed twice writes the
    // same key again.
    val map = LinkedHashMap<String, Any>()
    details.forEach { detail ->
        val value: Any? = when (detail) {
            DeviceDetail.APP_ID -> appId
            DeviceDetail.APP_VERSION -> appVersion
            DeviceDetail.APP_VERSION_CODE -> appVersionCode
            DeviceDetail.LANGUAGE -> language
            DeviceDetail.DEVICE_TYPE -> deviceType
            DeviceDetail.DEVICE_INFO -> deviceInfo
            DeviceDetail.OS_VERSION -> osVersion
            DeviceDetail.COUNTRY -> country
        }
        // A null value adds no key; for example, an unknown country gives no "country" attribute.
        value?.let { map[detail.attributeName()] = it }
    }
    return map
}

/**
 * This when has no else either, so adding a DeviceDetail constant forces an attribute name here.
 */
private fun DeviceDetail.attributeName(): String = when (this) {
    DeviceDetail.APP_ID -> "appId"
    DeviceDetail.APP_VERSION -> "appVersion"
    DeviceDetail.APP_VERSION_CODE -> "appVersionCode"
    DeviceDetail.LANGUAGE -> "language"
    DeviceDetail.DEVICE_TYPE -> "deviceType"
    DeviceDetail.DEVICE_INFO -> "deviceInfo"
    DeviceDetail.OS_VERSION -> "osVersion"
    DeviceDetail.COUNTRY -> "country"
}
