/*
 * Serves the site for the injected account and cloud id. Each get asks AuthSiteFinder afresh, and
 * the last site found is kept as a fallback for when the lookup returns null.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.android.confluence.scopes.CloudId
import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

class AuthSiteProviderImpl(
    private val authSiteFinder: AuthSiteFinder,
    @LocalAccountId private val localAccountId: String,
    @CloudId private val cloudId: String
) : AuthSiteProvider {

    private var lastKnownAuthSite: AuthSite

    init {
        // Construction throws if the site can't be found at that moment, which is what lets get
        // always have a fallback.
        lastKnownAuthSite = authSiteFinder.getSite(localAccountId, cloudId)!!
    }

    override fun get(): AuthSite {
        val currentSite = authSiteFinder.getSite(localAccountId, cloudId)
        return if (currentSite != null) {
            lastKnownAuthSite = currentSite
            currentSite
        } else {
            Sawyer.safe.recordBreadcrumb("current site is not usable, using lastKnown.", emptyMap())
            lastKnownAuthSite
        }
    }
}
