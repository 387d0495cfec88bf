/*
 * Tracks which account and site are current by keeping only their ids in a LoginStateStore and
 * resolving them back to full objects through AuthApi and AuthSiteFinder on every read, holding
 * the store's monitor around each lookup or update. It also keeps an AuthLoginConfiguration whose
 * error message maker is filled in by logouts, site closes and login or site-select errors, and
 * cleared once a caller confirms it used that exact configuration. The site depends on the
 * account: with no current account the site reads as null even if a site id is still stored.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import android.content.Context
import com.atlassian.mobilekit.appchrome.plugin.auth.LogoutUseCase
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.ErrorWithMessage
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectError
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLoginError
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

internal class DefaultLoginStateManager(
    private val loginStateStore: LoginStateStore,
    private val authApi: AuthApi,
    private val maybeLogoutUseCase: LogoutUseCase,
    private val authSiteFinder: AuthSiteFinder,
) : LoginStateManager {
    /**
     * Never mutated in place; each change replaces it with a copy, and these writes happen outside
     * the loginStateStore lock.
     */
    private var configuration: AuthLoginConfiguration = AuthLoginConfiguration()

    override var currentAccount: AuthAccount?
        get() =
            synchronized(loginStateStore) {
                // A missing id short-circuits to null; otherwise the account is looked up again on
                // each read.
                val currentAccountId = loginStateStore.currentAccountId ?: return null
                authApi.getAuthAccount(currentAccountId)
            }
        set(account) {
            synchronized(loginStateStore) {
                loginStateStore.currentAccountId = account?.localId
            }
        }

    override val authLoginConfiguration: AuthLoginConfiguration
        get() = configuration

    override var currentSite: AuthSite?
        get() =
            synchronized(loginStateStore) {
                // Re-entering the same monitor through currentAccount is allowed, and the site
                // lookup is keyed by that account's localId.
                val currentAccount = currentAccount ?: return null
                val currentSiteId = loginStateStore.currentSiteId
                return currentSiteId?.let { authSiteFinder.getSite(currentAccount.localId, it) }
            }
        set(site) {
            synchronized(loginStateStore) {
                loginStateStore.currentSiteId = site?.cloudId
            }
        }

    override fun confirmConfigurationWasUsed(
        usedConfiguration: AuthLoginConfiguration,
        configurationWasReset: Boolean,
    ) {
        // Data-class equality means the message is cleared only if nothing changed since the
        // caller read the configuration, so an error set in between survives.
        if (authLoginConfiguration == usedConfiguration) {
            configuration = authLoginConfiguration.copy(errorMessageMaker = null)
        }
    }

    override fun setSiteCloseType(
        cloudId: String,
        siteCloseType: SiteCloseType,
    ) {
        synchronized(loginStateStore) {
            // A close for any other site is ignored, including when no site is current, since a
            // null cloudId never equals the given one.
            if (cloudId != currentSite?.cloudId) return
            loginStateStore.currentSiteId = null
        }
        // The message is set only after the current site was actually cleared, and outside the
        // lock.
        if (siteCloseType is ErrorWithMessage) {
            setErrorMessage(siteCloseType.errorMessageMaker)
        }
    }

    override fun setUserLogoutType(
        accountId: String,
        userLogoutType: UserLogoutType,
    ) {
        synchronized(loginStateStore) {
            // Both ids are cleared together so no site id is left pointing at an absent account.
            if (accountId != currentAccount?.localId) return
            loginStateStore.currentAccountId = null
            loginStateStore.currentSiteId = null
        }
        if (userLogoutType is ErrorWithMessage) {
            setErrorMessage(userLogoutType.errorMessageMaker)
        }
    }

    override fun setError(error: UserLoginError) {
        when (error) {
            is UserLoginError.Error -> setErrorMessage(error.errorMessageMaker)
            else -> Unit
        }
    }

    override fun setError(error: SiteSelectError) {
        when (error) {
            is ErrorWithMessage -> setErrorMessage(error.errorMessageMaker)
            else -> Unit
        }

        // Runs for every SiteSelectError, including those that carry no message, after any message
        // has been recorded.
        maybeLogoutUseCase.execute(UserLogoutType.Canceled, null)
    }

    /**
     * Passing null clears the message while keeping the rest of the configuration.
     */
    private fun setErrorMessage(func: ((Context) -> String)?) {
        configuration =
            authLoginConfiguration.copy(
                errorMessageMaker = func,
            )
    }
}
