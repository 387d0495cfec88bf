/*
 * Holds the signed-in account and selected site, both writable, plus the login configuration in
 * use. Callers report scope outcomes through it: logout types per local account id, close types
 * per cloud id, site-select and login errors, and whether a configuration came from a fallback
 * result.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.login

import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteCloseType
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.SiteSelectError
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLoginError
import com.atlassian.mobilekit.appchrome.plugin.auth.scopes.UserLogoutType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

interface LoginStateManager {
    var currentAccount: AuthAccount?
    var currentSite: AuthSite?

    val authLoginConfiguration: AuthLoginConfiguration

    fun setUserLogoutType(localAccountId: String, result: UserLogoutType)
    fun setSiteCloseType(cloudId: String, result: SiteCloseType)
    fun setError(error: SiteSelectError)
    fun setError(error: UserLoginError)
    fun confirmConfigurationWasUsed(configuration: AuthLoginConfiguration, isFallbackResult: Boolean)
}
