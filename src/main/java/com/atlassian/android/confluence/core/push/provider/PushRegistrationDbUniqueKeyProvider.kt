package com.atlassian.android.confluence.core.push.provider

import com.atlassian.android.confluence.core.common.internal.site.Site
import com.atlassian.android.confluence.core.di.authenticated.AccountScope
import com.atlassian.mobilekit.appchrome.plugin.auth.SignedInAuthAccountProvider

@AccountScope
class PushRegistrationDbUniqueKeyProvider(
    private val signedInAuthAccountProvider: SignedInAuthAccountProvider,
    private val site: Site
) {

    /**
     * Identifies a push registration in the local db by the remote id of the signed in account
     * and the rest url of the site.
     */
    val pushRegistrationDbUniqueKey: PushRegistrationDbUniqueKey by lazy {
        // Computed once on first access and then reused, so a later change to the account or site
        // in this scope is not picked up.
        PushRegistrationDbUniqueKey(
                accountId = signedInAuthAccountProvider.get().remoteId,
                siteRegistrationBaseUrl = site.restUrl.toString()
        )
    }
}
