/*
 * Contract for a user-scope component, identified by its local account ID. It exposes optional
 * deep links for the site-ready and verify-email auth flows, cleaners keyed by a logout reason,
 * configurers, and the signed-in auth account provider.
 */
package com.atlassian.mobilekit.appchrome.plugin.auth.scopes

import android.net.Uri
import com.atlassian.android.confluence.scopes.LocalAccountId
import com.atlassian.android.confluence.scopes.SiteReadyAuthFlow
import com.atlassian.android.confluence.scopes.VerifyEmailAuthFlow
import com.atlassian.mobilekit.appchrome.Cleaner
import com.atlassian.mobilekit.appchrome.CloseReason
import com.atlassian.mobilekit.appchrome.Configurer
import com.atlassian.mobilekit.appchrome.Identifiable
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider

interface InternalUserComponent : Identifiable {
    @LocalAccountId
    fun localAccountId(): String
    /**
     * Identity is the local account ID, so user scopes are keyed per account.
     */
    override fun identifier() = localAccountId()

    /**
     * Both auth-flow links are nullable, so callers must handle a missing link.
     */
    @SiteReadyAuthFlow
    fun siteReadyDeepLink(): Uri?

    @VerifyEmailAuthFlow
    fun verifyEmailDeepLink(): Uri?

    fun cleaners(): Set<Cleaner<CloseReason<UserLogoutType>>>
    fun configurers(): Set<Configurer>

    fun signedInAuthAccountProvider(): SignedInAuthAccountProvider
}
