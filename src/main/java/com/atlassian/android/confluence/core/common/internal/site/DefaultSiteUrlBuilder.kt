package com.atlassian.android.confluence.core.common.internal.site

import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * A [SiteUrlBuilder] where the base of the url comes from authenticated [authSite]
 * domain specific values from [AuthDomainConfig].
 *
 * The URL is prefixed with the cloud id, thus becoming
 * `https://[api_private_domain]/ex/confluence/[cloud_id]`.
 *
 * This is accomplished using the [addPathSegments] function on [HttpUrl]s [Builder] which appends
 * the path segments passed in to the currently set path. This allows the base url ie.
 * `https://[api_private_domain]' in this case to be combined with `/ex/confluence/[cloud_id]` to
 * construct the final url.
 */
class DefaultSiteUrlBuilder: SiteUrlBuilder {

    override fun build(authSite: AuthSite, authDomainConfig: AuthDomainConfig, pathSegments: String, query: String?): HttpUrl{
        // The trailing slash leaves an empty last segment, which the next addPathSegments fills,
        // so an empty path still yields a base ending in "/".
        val cloudIdSegment = "ex/confluence/${authSite.cloudId}/"

        return authDomainConfig.apiPrivateURL.toString()
            .toHttpUrl().newBuilder()
            .addPathSegments(cloudIdSegment)
            .addPathSegments(pathSegments)
            .query(query)
            .build()
    }
}
