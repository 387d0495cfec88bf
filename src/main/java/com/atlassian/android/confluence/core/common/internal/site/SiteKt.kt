/*
 * Builds a Site from an authenticated site and its domain config. SiteUrlBuilder supplies the
 * GraphQL, REST and base URLs, each without a query, while the site's own URL is parsed directly.
 * resolveSiteUrlPath then joins relative paths onto the stored baseUrl.
 */
@file:JvmName("SiteKt")

package com.atlassian.android.confluence.core.common.internal.site

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

import okhttp3.HttpUrl

/**
 * Resolves the path against baseUrl, dropping any leading slashes of the path.
 */
fun Site.resolveSiteUrlPath(path: String?): String {
    // A null path logs a debug message and returns an empty string instead of throwing.
    if (path == null) {
        Sawyer.safe.d(TAG, "Unable to resolve site URL for null path.")
        return ""
    }

    val relativePath = path.trimStart('/')

    // No separator is added here, so the result is well formed only when baseUrl's string form
    // ends in a slash.
    return "${baseUrl}$relativePath"
}

fun Site(
    siteUrlBuilder: SiteUrlBuilder,
    authDomainConfig: AuthDomainConfig,
    authSite: AuthSite
) : Site {

    val graphQLUrl = siteUrlBuilder.build(
        authSite = authSite,
        authDomainConfig = authDomainConfig,
        pathSegments = STARGATE_GRAPHQL_URL_PATH,
        query = null
    )

    val restUrl = siteUrlBuilder.build(
        authSite = authSite,
        authDomainConfig = authDomainConfig,
        pathSegments = STARGATE_REST_URL_PATH,
        query = null
    )

    // EMPTY_PATH asks for the bare site root, which resolveSiteUrlPath later builds on.
    val baseUrl = siteUrlBuilder.build(
        authSite = authSite,
        authDomainConfig = authDomainConfig,
        pathSegments = EMPTY_PATH,
        query = null
    )

    val siteUrl = HttpUrl.get(authSite.url)

    return Site(
        cloudId = authSite.cloudId,
        siteName = authSite.siteName,
        siteUrl = siteUrl,
        baseUrl = baseUrl,
        restUrl = restUrl,
        graphQLUrl = graphQLUrl,
        apiPrivateUrl = HttpUrl.get(authDomainConfig.apiPrivateURL)!!
    )
}

const val EMPTY_PATH = ""

private const val TAG = "Site"
