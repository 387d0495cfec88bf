/*
 * Derives storage keys for evaluation reasons, hashes a user's identity, merges device details
 * into a user's custom attributes and maps app state to fetch visibility.
 */
package com.atlassian.mobilekit.module.featureflags.extensions

import android.content.Context
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.module.datakit.Key
import com.atlassian.mobilekit.module.featureflags.EvaluationReason
import com.atlassian.mobilekit.module.featureflags.FetcherMetadata
import com.atlassian.mobilekit.module.featureflags.FeatureFlagUser
import com.atlassian.mobilekit.module.featureflags.network.toMap
import com.atlassian.mobilekit.module.featureflags.tracker.ApplicationState
import com.atlassian.mobilekit.module.featureflags.utils.DeviceDetailsProvider

/**
 * Builds the reason key by adding "_reason" to the flag key, so flag "dark_mode" stores its reason
 * under "dark_mode_reason".
 */
fun Key.Companion.createEvaluationReason(key: String): Key<EvaluationReason> =
    Key("${key}_reason", EvaluationReason::class)

/**
 * Sorts the additional identifiers and the custom attribute keys before hashing, so the same user
 * gives the same hash whatever order those collections arrive in; identifier "u1" with extra ids
 * ["b","a"] and no attributes hashes the string "u1--a-b".
 */
fun FeatureFlagUser.computeSHA256Hash(): String =
    StringBuilder(identifier.value)
        .append('-')
        .also { builder ->
            additionalIdentifiers
                ?.map { it.value }
                ?.sorted()
                ?.forEach {
                    builder.append('-').append(it)
                }
        }
        .also { builder ->
            customAttributes
                ?.toSortedMap()
                ?.forEach { (key, value) ->
                    builder.append('-').append(key).append('-').append(value)
                }
        }
        .let { builder -> builder.toString().toSHA256Hash() }

/**
 * Builds the custom attributes map by merging, if present, the deviceAttributes with
 * DeviceDetailsProvider.from(context) giving priority to the custom attributes when finding the same key.
 */
internal fun FeatureFlagUser.updateCustomAttributes(context: Context): FeatureFlagUser =
    deviceDetailsAttributes?.let { deviceDetailsAttributes ->
        val tempMap = DeviceDetailsProvider.from(context).toMap(deviceDetailsAttributes)
        customAttributes?.let { customAttributes ->
            tempMap.putAll(customAttributes)
        }
        // The user itself is not modified; a copy carries the merged map, and when
        // deviceDetailsAttributes is null the same user is returned with its custom attributes
        // untouched.
        this.copy(customAttributes = tempMap)
    } ?: this

/**
 * A null value adds nothing and leaves any existing entry under that key in place.
 */
internal fun <K, V> MutableMap<K, V>.putNotNull(key: K, value: V?) {
    if (value != null) put(key, value)
}

/**
 * The when has no else branch, so each ApplicationState value must be mapped here for this to
 * compile.
 */
internal fun ApplicationState.toFetcherVisibility() : FetcherMetadata.Visibility = when(this) {
    ApplicationState.FOREGROUND -> FetcherMetadata.Visibility.VISIBLE
    ApplicationState.BACKGROUND -> FetcherMetadata.Visibility.HIDDEN
}
