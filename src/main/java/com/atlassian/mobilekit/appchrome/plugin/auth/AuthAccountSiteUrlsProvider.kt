/*
 * Exposes the parsed site URLs of one account as a set, computed once at construction by
 * extractAllSiteUrls.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.mobilekit.appchrome.Provider
import com.atlassian.mobilekit.module.authentication.AuthApi

import java.net.URL

class AuthAccountSiteUrlsProvider(
    @LocalAccountId accountId: String,
    authAPI: AuthApi
) : Provider<Set<URL>> {
    override val provided: Set<URL> = extractAllSiteUrls(accountId, authAPI)
}
