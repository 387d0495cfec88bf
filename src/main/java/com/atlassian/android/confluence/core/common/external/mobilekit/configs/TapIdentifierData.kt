/*
 * Collects identifier attributes for a signed-in site. The user-level hook returns nothing; the
 * site-level hook uses an injected Apollo GraphQL client or builds one for the site's "graphql"
 * endpoint, fetches TAP attributes, and merges them with the site's cloud id and the account's
 * remote id. A failed fetch is logged and replaced by an empty map, so the cloud id and account id
 * entries are still returned. Both the component lookup and the TAP fetch block the calling thread
 * until they finish.
 */
package com.atlassian.android.confluence.core.common.external.mobilekit.configs

import android.app.Application

import com.apollographql.apollo.ApolloClient
import com.atlassian.android.confluence.core.app.confluenceComponentResolver
import com.atlassian.android.confluence.core.common.apollo.ApolloClient
import com.atlassian.android.confluence.core.common.apollo.createApolloHttpCache
import com.atlassian.android.confluence.core.common.error.extension.isLogoutError
import com.atlassian.android.confluence.core.common.error.extension.isNetworkError
import com.atlassian.android.confluence.core.common.internal.featureflag.data.network.DefaultTapAttributesClient
import com.atlassian.android.confluence.core.common.internal.featureflag.provider.DefaultTapAttributesProvider
import com.atlassian.android.confluence.core.common.internal.featureflag.provider.TapAttributesProvider
import com.atlassian.android.confluence.core.di.unauthenticated.ConfluenceComponent
import com.atlassian.android.confluence.core.external.graphql.ApolloBreadcrumbInterceptor
import com.atlassian.mobilekit.appchrome.ScopePromoter
import com.atlassian.mobilekit.appchrome.plugin.auth.AuthIdentifierData
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccount
import com.atlassian.mobilekit.appchrome.promoteToScopeAsSingle
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

import okhttp3.OkHttpClient

/**
 * When apolloClient is given, it is reused for every site and account instead of a new client
 * being built per call.
 */
class TapIdentifierData(
    private val application: Application,
    private val apolloClient: ApolloClient? = null
) : AuthIdentifierData {
    /**
     * User-level data is always empty; every identifier here comes from the site-level hook.
     */
    override fun identifierDataForUser(
        authAccount: SignedInAuthAccount,
        authenticatedOkHttpClient: OkHttpClient
    ): Map<String, Any> = emptyMap()

    override fun identifierDataForSite(
        authAccount: SignedInAuthAccount,
        authSite: AuthSite,
        authenticatedOkHttpClient: OkHttpClient
    ): Map<String, Any> {
        // Resolved on each call through ScopePromoter, blocking until the Confluence component is
        // available.
        val siteUrlBuilder = confluenceComponent().siteUrlBuilder
        // Without an injected client, each call builds a fresh one that uses the authenticated
        // OkHttp client and an HTTP cache under the app's cache directory.
        val apollo = apolloClient
            ?: ApolloClient(
                siteUrlBuilder.build(authSite, authAccount.authDomainConfig, "graphql", null),
                createApolloHttpCache(application.cacheDir),
                authenticatedOkHttpClient,
                ApolloBreadcrumbInterceptor(),
                null
            )

        // Map plus map or pair lets the right side win on a key clash, so a TAP value under
        // cloudID, ATLcloudid or ATLaaid is overwritten by the site or account value.
        return fetchTapAttributes(DefaultTapAttributesProvider(DefaultTapAttributesClient(apollo))) +
                authSite.cloudIdPair + authAccount.aaidPair
    }
}

private fun fetchTapAttributes(provider: TapAttributesProvider): Map<String, Any> =
    try {
        // blockingGet rethrows the Single's error here, which sends it to the catch below.
        val result = provider.fetchTapAttributes().blockingGet()
        handleTapSuccess(result)
    } catch (e: Throwable) {
        handleTapFailure(e)
    }

private fun handleTapSuccess(result: Map<String, Any>): Map<String, Any> =
    result.also {
        Sawyer.safe.d(TAG, "Successfully loaded TAP values. Result=[%1s]", result)
    }

// TAP attributes are optional; any failure falls back to an empty map
private fun handleTapFailure(throwable: Throwable) = emptyMap<String, Any>().also {
    // Network and logout failures are logged at error level; any other cause is logged with wtf.
    if (throwable.isNetworkError() || throwable.isLogoutError()) {
        Sawyer.safe.e(TAG, throwable, "Unexpected networking error, unable to load TAP data.")
    } else {
        Sawyer.safe.wtf(TAG, throwable, "Unable to load TAP data. Defaulting to empty map.")
    }
}

private fun confluenceComponent(): ConfluenceComponent =
    ScopePromoter()
        .promoteToScopeAsSingle(confluenceComponentResolver)
        .blockingGet()

private val AuthSite.cloudIdPair
    get() = mapOf(CLOUD_ID_KEY to cloudId, "ATLcloudid" to cloudId)

private val SignedInAuthAccount.aaidPair
    get() = "ATLaaid" to remoteId

private const val CLOUD_ID_KEY = "cloudID"
private const val TAG = "TapIdentifierData"
