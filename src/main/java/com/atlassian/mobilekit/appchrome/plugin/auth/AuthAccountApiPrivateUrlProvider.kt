/*
 * Resolves the private API base URL for one account once, at construction, by waiting
 * synchronously on the account's domain config. A missing config or URL falls back to the fixed
 * default.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.authentication.AuthApi

import java.net.URL

class AuthAccountApiPrivateUrlProvider(
    @LocalAccountId accountId: String,
    authAPI: AuthApi
) : Provider<URL> {
    override val provided: URL = authAPI.getDomainConfigForAccount(accountId).toBlocking().value()
        ?.apiPrivateURL ?: URL("https://api-private.atlassian.com")
}
