/*
 * Finds the sites an account can use for the current product. The account is fetched from AuthApi
 * by local id, the product entry whose id set equals ProductIdProvider's ids is picked, and that
 * entry's site list is then searched by cloud id or by URL host. Each call re-reads the account,
 * so a missing account, product or site list gives null or an empty list.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite
import java.net.MalformedURLException
import java.net.URL

class AuthSiteFinderImpl(
    private val authApi: AuthApi,
    private val productIdProvider: ProductIdProvider
) : AuthSiteFinder {
    override fun getSite(localAccountId: String, cloudId: String): AuthSite? {
        // Goes through getAllSites, so an unknown account or product gives null, and the first
        // site with a matching cloud id wins.
        return getAllSites(localAccountId)
            .find { site ->
                return@find site.cloudId == cloudId
            }
    }

    override fun getSiteByUrl(localAccountId: String, url: String): AuthSite? {
        val account = authApi.getAuthAccount(localAccountId)
        return if (account != null) getSiteByUrl(account, url) else null
    }

    override fun getSiteByUrl(authAccount: AuthAccount, url: String): AuthSite? {
        // Searches the sites of the product matched as in getAllSites; no matching product or a
        // null product or site list gives null.
        val productIds = productIdProvider.productIds
        val sites = authAccount.productList
            ?.find { it.productIds.toSet() == productIds }
            ?.siteList ?: return null

        return sites.firstOrNull { site ->
            try {
                // URL(url) is parsed again for each site, so a malformed url is logged once per
                // site and no site matches.
                site.isSiteUrlHostSameAs(URL(url))
            } catch (e: MalformedURLException) {
                Sawyer.unsafe.e(TAG, e, "Malformed currentSiteId")
                false
            }
        }
    }

    override fun getAllSites(localAccountId: String): List<AuthSite> {
        val account = authApi.getAuthAccount(localAccountId) ?: return emptyList()
        val productIds = productIdProvider.productIds

        return account.productList
            ?.find { it.productIds.toSet() == productIds }
            ?.siteList
            ?: emptyList()
    }

    private companion object {
        private const val TAG = "AuthSiteFinder"
    }
}
