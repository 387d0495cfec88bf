package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

/**
 * Interface for finding sites
 */
interface AuthSiteFinder {

    /**
     * Given an account Id and a site Id, return the AuthSite
     */
    fun getSite(accountId: String, siteId: String): AuthSite?

    /**
     * Given an account Id and an site url, return the AuthSite
     */
    fun getSiteByUrl(accountId: String, url: String): AuthSite?

    /**
     * Given an account and a site url, return the AuthSite
     */
    fun getSiteByUrl(account: AuthAccount, url: String): AuthSite?

    /**
     * Given an account id, return all sites
     */
    fun getAllSites(accountId: String): List<AuthSite>
}
