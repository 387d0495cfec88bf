package com.atlassian.android.confluence.core.common.internal.site

import com.atlassian.mobilekit.module.authentication.config.model.AuthDomainConfig
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import okhttp3.HttpUrl

/**
 * An interface for building an absolute url using an authenticated site.
 */
interface SiteUrlBuilder {
    /**
     * Builds an absolute base url with the specified [authSite] and [authDomainConfig] and other
     * params passed in.
     */
    fun build(authSite: AuthSite, authDomainConfig: AuthDomainConfig,
              pathSegments: String, query: String?) : HttpUrl
}
