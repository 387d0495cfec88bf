/*
 * Holds the URLs derived from one authenticated site and its domain config, and joins relative
 * paths onto the base URL. The factory function asks a SiteUrlBuilder for the GraphQL, REST and
 * base URLs, then reads the site URL and private API URL directly.
 */
package com.atlassian.android.confluence.core.common.internal.site

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

const val EMPTY_PATH = ""
private const val TAG = "Site"

data class Site(
    val cloudId: String,
    val siteName: String,
    val siteUrl: HttpUrl,
    val baseUrl: HttpUrl,
    val restUrl: HttpUrl,
    val graphQLUrl: HttpUrl,
    val apiPrivateUrl: HttpUrl
)

fun Site.resolveSiteUrlPath(path: String?): String {
    /**
     * A null path gives EMPTY_PATH and a log line, not an exception.
     */
    if (path == null) {
        Sawyer.safe.d(TAG, "Unable to resolve site URL for null path.")
        return EMPTY_PATH
    }

    /**
     * Leading slashes are trimmed, so "/wiki/a" and "wiki/a" both give baseUrl followed by
     * "wiki/a".
     */
    return baseUrl.toString() + path.trimStart('/')
}

fun Site(
    siteUrlBuilder: SiteUrlBuilder,
    authDomainConfig: AuthDomainConfig,
    authSite: AuthSite
): Site {
    val graphQlUrl = siteUrlBuilder.build(authSite, authDomainConfig,
        SiteEndpointConfig.graphQLPath,null)
    val restUrl = siteUrlBuilder.build(authSite, authDomainConfig,SiteEndpointConfig.restPath,null)
    // EMPTY_PATH adds no segments of its own, so baseUrl is only the builder's prefix.
    val baseUrl = siteUrlBuilder.build(authSite, authDomainConfig,EMPTY_PATH,null)
    // toHttpUrl throws IllegalArgumentException if the site URL is not a valid http or https URL.
    val siteUrl = authSite.url.toHttpUrl()
    val cloudId = authSite.cloudId
    val siteName = authSite.siteName.orEmpty()
    val apiPrivateUrl = authDomainConfig.apiPrivateURL.toString().toHttpUrl()

    return Site(cloudId, siteName, siteUrl, baseUrl, restUrl, graphQlUrl, apiPrivateUrl)
}
