/*
 * Builds a client through a top-level function that Java callers reach as a static method of the
 * FeatureFlagClientFactory class. It first adds context-derived custom attributes to the user,
 * then derives the client identifier from the store scope passed through toSHA256Hash.
 */
@file:JvmName("FeatureFlagClientFactory")

package com.atlassian.mobilekit.module.featureflags

import android.content.Context
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider
import com.atlassian.mobilekit.module.featureflags.extensions.updateCustomAttributes

fun FeatureFlagClient(
    context: Context,
    user: FeatureFlagUser,
    fetcherApiKey: String,
    fetcherEnvironment: FetcherEnvironment,
    storeScope: String?,
    analyticsContextProvider: AnalyticsContextProvider?
): FeatureFlagClient {
    val updatedUser = user.updateCustomAttributes(context)
    // A null scope falls back to the updated user's identifier, so unscoped clients for one user
    // get the same identifier.
    val scopeHash = storeScope?.toSHA256Hash() ?: updatedUser.identifier.value.toSHA256Hash()

    return FeatureFlagClientImpl(
        context = context,
        user = updatedUser,
        fetcherApiKey = fetcherApiKey,
        fetcherEnvironment = fetcherEnvironment,
        identifier = scopeHash,
        provider = analyticsContextProvider
    )
}
