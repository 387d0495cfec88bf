/*
 * Keeps a copy of the last signed-in account that could be used, and `get` returns it.
 * Construction reads the account and its domain config synchronously and throws when either is
 * missing. On each later `get`, it fetches both again. When both are usable it replaces the cached
 * copy; otherwise it records a breadcrumb and returns the previous one, so callers keep a valid
 * account while the live state drops out.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth

import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi

open class SignedInAuthAccountProviderImpl(
    private val authApi: AuthApi,
    @LocalAccountId
    private val localId: String,
) : SignedInAuthAccountProvider {

    private var lastKnownSignedInAuthAccount: SignedInAuthAccount

    init {
        val authAccount = authApi.getAuthAccount(localId)!!
        // `toBlocking()` holds the constructing thread until the domain config arrives.
        val authDomainConfig = authApi.getDomainConfigForAccount(localId).toBlocking().value()!!
        lastKnownSignedInAuthAccount =
            SignedInAuthAccount(authAccount = authAccount, authDomainConfig = authDomainConfig)
    }

    override fun get(): SignedInAuthAccount {
        val currentAccount = authApi.getAuthAccount(localId)
        // Wrapped so that a failing config lookup counts as unusable and falls back to the cached
        // copy instead of throwing from `get`.
        val currentDomainConfig = kotlin.runCatching {
            authApi.getDomainConfigForAccount(localId).toBlocking().value()
        }.getOrNull()
        // The same checks as the `SignedInAuthAccount` constructor, so that constructor cannot
        // throw on the else path.
        if (!currentAccount.isValidSignedInAuthAccount() || currentDomainConfig == null) {
            Sawyer.safe.recordBreadcrumb("current account is not usable, using lastKnown",
                mapOf("account" to currentAccount.sanitized()))
        } else {
            this.lastKnownSignedInAuthAccount = SignedInAuthAccount(
                authAccount = currentAccount,
                authDomainConfig = currentDomainConfig
            )
        }
        return lastKnownSignedInAuthAccount
    }
}
